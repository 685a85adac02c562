/*
 * Makes a job a coroutine context element stored under its companion Key, so context[Job] finds
 * it.
 */
package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A job in a coroutine context, found under its companion Key.
 */
interface Job : CoroutineContext.Element {
    /** The context key of a job. */
    companion object Key : CoroutineContext.Key<Job>

    /**
     * Every job reports the same key, so a context holds at most one job.
     */
    override val key: CoroutineContext.Key<*> get() = Key

    /** Whether the job is still active. */
    fun isActive(): Boolean

    /** The exception that cancelled the job. */
    fun getCancellationException(): CancellationException
}

package l3

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * A job in a coroutine context, found under the key s_2.b.
 */
interface T_2 : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = s_2.b

    /** Whether the job is still active. */
    fun a(): Boolean

    /** The exception that cancelled the job. */
    fun j(): CancellationException
}

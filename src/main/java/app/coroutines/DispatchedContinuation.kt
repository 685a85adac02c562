/*
 * Counts the ThreadContextElement entries of the wrapped continuation's context once, when it is
 * built, so that ThreadContext.update can skip all work when the count is 0.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ThreadContextElement

/**
 * Wraps the continuation that a dispatched task resumes; countOrElement counts the thread-context
 * elements of its context.
 */
class DispatchedContinuation<T>(@JvmField val continuation: Continuation<T>) : Continuation<T> by continuation {
    @JvmField
    val countOrElement: Any? = continuation.context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}

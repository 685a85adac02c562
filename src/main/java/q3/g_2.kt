package q3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ThreadContextElement

/**
 * Wraps the continuation e that a dispatched task resumes; g counts the thread-context elements
 * of its context.
 */
class g_2<T>(@JvmField val e: Continuation<T>) : Continuation<T> by e {
    @JvmField
    val g: Any? = e.context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}

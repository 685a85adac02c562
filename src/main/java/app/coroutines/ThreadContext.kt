/*
 * Pairs each thread-context element with the value it replaced, so that restore can undo update in
 * reverse order.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Installs and restores the thread-context elements of a coroutine context around a resume.
 */
object ThreadContext {
    /** The state update returns when the context has no thread-context elements. */
    @JvmField
    val NO_THREAD_ELEMENTS = Any()

    /**
     * Installs each thread-context element of the context and returns the old states to restore,
     * or NO_THREAD_ELEMENTS when countOrElement says there are none.
     */
    fun update(context: CoroutineContext, countOrElement: Any?): Any? {
        // countOrElement is the count that DispatchedContinuation computed, and 0 skips the fold
        // entirely.
        if (countOrElement == 0) return NO_THREAD_ELEMENTS
        val saved = ArrayList<Any?>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                // The list alternates elements and old states, so two elements give [e1, s1, e2,
                // s2].
                saved.add(element)
                saved.add(element.updateThreadContext(context))
            }
        }
        return saved
    }

    /** Restores the states update returned, last installed first. */
    @Suppress("UNCHECKED_CAST")
    fun restore(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        val saved = oldState as List<Any?>
        // With four entries, k takes 2 and then 0, so e2 is restored before e1.
        for (k in saved.size - 2 downTo 0 step 2) {
            (saved[k] as ThreadContextElement<Any?>).restoreThreadContext(context, saved[k + 1])
        }
    }
}

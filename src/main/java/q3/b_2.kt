package q3

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Installs and restores the thread-context elements of a coroutine context around a resume.
 */
object b_2 {
    /** The state o returns when the context has no thread-context elements. */
    @JvmField
    val d = Any()

    /**
     * Installs each thread-context element of the context and returns the old states to restore,
     * or d when countOrElement says there are none.
     */
    fun o(context: CoroutineContext, countOrElement: Any?): Any? {
        if (countOrElement == 0) return d
        val saved = ArrayList<Any?>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                saved.add(element)
                saved.add(element.updateThreadContext(context))
            }
        }
        return saved
    }

    /** Restores the states o returned, last installed first. */
    @Suppress("UNCHECKED_CAST")
    fun i(context: CoroutineContext, oldState: Any?) {
        if (oldState === d) return
        val saved = oldState as List<Any?>
        for (k in saved.size - 2 downTo 0 step 2) {
            (saved[k] as ThreadContextElement<Any?>).restoreThreadContext(context, saved[k + 1])
        }
    }
}

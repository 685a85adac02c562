package l3

import kotlin.coroutines.CoroutineContext

/**
 * The context key of a job; b is its one instance.
 */
class s_2 private constructor() : CoroutineContext.Key<T_2> {
    companion object {
        @JvmField
        val b = s_2()
    }
}

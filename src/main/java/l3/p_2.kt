package l3

/**
 * A completed state that failed with the exception a.
 */
open class p_2(@JvmField val a: Throwable)

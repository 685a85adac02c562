package l3

/**
 * Thrown when dispatching fails; a is the cause that gets reported.
 */
class A_2(@JvmField val a: Throwable) : RuntimeException(a)

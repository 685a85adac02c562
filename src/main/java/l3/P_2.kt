package l3

/**
 * A job state that is not yet complete: a() tells whether it is active, c() its node list, if any.
 */
interface P_2 {
    fun a(): Boolean

    fun c(): c0_2?
}

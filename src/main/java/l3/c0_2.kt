package l3

/**
 * The list of nodes an active job holds once it has more than one; it is its own list head.
 */
class c0_2 : q3.k_2(), P_2 {
    override fun a(): Boolean = true

    override fun c(): c0_2 = this
}

package q3

/**
 * Marks a node removed: it replaces the node's next link and wraps the next node a.
 */
class q_2(@JvmField val a: k_2)

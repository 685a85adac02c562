package l3

/**
 * A node held in a job's state; dispose removes it from that state.
 */
abstract class W_2 : q3.k_2(), E_2, P_2 {
    lateinit var job: a0_2

    final override fun a(): Boolean = true

    final override fun c(): c0_2? = null

    final override fun dispose() {
        val job = job
        while (true) {
            val state = a0_2.a.get(job)
            if (state !is W_2) {
                // The job keeps its nodes in a list: unlink this node from it
                if (state is P_2 && state.c() != null) {
                    while (true) {
                        val next = q3.k_2.a.get(this)
                        // Stop if this node is already marked removed or links to itself.
                        if (next is q3.q_2) return
                        if (next === this) return
                        next as q3.k_2
                        // The removal marker for the successor is cached on it and reused.
                        var removed = q3.k_2.c.get(next) as q3.q_2?
                        if (removed == null) {
                            removed = q3.q_2(next)
                            q3.k_2.c.set(next, removed)
                        }
                        do {
                            // Replacing this node's link with the marker removes it; e() is then
                            // called on the successor.
                            if (q3.k_2.a.compareAndSet(this, next, removed)) {
                                next.e()
                                return
                            }
                        } while (q3.k_2.a.get(this) === next)
                    }
                }
                return
            }
            // Some other single-node state is not ours to remove.
            if (state !== this) return
            // This node is the job's only state: replace it with the empty active state
            do {
                // Retried while the job's state is still this node.
                if (a0_2.a.compareAndSet(job, state, w_2.j)) return
            } while (a0_2.a.get(job) === state)
        }
    }

    open val parent: T_2 get() = job

    final override fun toString(): String = "${javaClass.simpleName}@${w_2.e(this)}[job@${w_2.e(job)}]"

    abstract fun j(): Boolean

    abstract fun k(cause: Throwable?)
}

package q3

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A node of a doubly linked ring list. The next link (through a) is a node, or a q_2 once this
 * node is removed; b reaches the previous node; c caches this node's own removal marker.
 */
open class k_2 {
    @Volatile
    @JvmField
    var next: Any? = this

    @Volatile
    @JvmField
    var prev: Any? = this

    @Volatile
    @JvmField
    var removedRef: Any? = null

    /**
     * Finishes unlinking the removed nodes before this one: each is skipped by linking its
     * predecessor straight to this node.
     */
    fun e() {
        while (true) {
            val removed = b.get(this) as k_2
            if (a.get(removed) !is q_2) return
            val before = b.get(removed) as k_2
            when (a.get(before)) {
                // The predecessor is removed too: step back to it first.
                is q_2 -> b.compareAndSet(this, removed, before)
                removed -> if (a.compareAndSet(before, removed, this)) b.compareAndSet(this, removed, before)
                // Already linked past the removed node.
                else -> return
            }
        }
    }

    companion object {
        @JvmField
        val a: AtomicReferenceFieldUpdater<k_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(k_2::class.java, Any::class.java, "next")

        @JvmField
        val b: AtomicReferenceFieldUpdater<k_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(k_2::class.java, Any::class.java, "prev")

        @JvmField
        val c: AtomicReferenceFieldUpdater<k_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(k_2::class.java, Any::class.java, "removedRef")
    }
}

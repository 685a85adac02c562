/*
 * Holds the links and atomic updaters of a ring list whose nodes are removed without locks. A node
 * is removed by swapping its next link for a Removed marker. helpRemovePrev, called on the
 * successor, then repairs the links around it.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A node of a doubly linked ring list. The next link (through NEXT) is a node, or a Removed
 * once this node is removed; PREV reaches the previous node; REMOVED_REF caches this
 * node's own removal marker.
 */
open class LockFreeLinkedListNode {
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
    fun helpRemovePrev() {
        while (true) {
            val removed = PREV.get(this) as LockFreeLinkedListNode
            // The loop stops once the predecessor is not marked removed, so only a run of removed
            // nodes directly before this one is repaired.
            if (NEXT.get(removed) !is Removed) return
            val before = PREV.get(removed) as LockFreeLinkedListNode
            when (NEXT.get(before)) {
                // The predecessor is removed too: step back to it first.
                is Removed -> PREV.compareAndSet(this, removed, before)
                // The predecessor still points at the removed node, so it is swung to this node
                // and this node's prev is moved back to it. For ring A, R, B with R removed, this
                // ends with A.next = B and B.prev = A.
                removed -> if (NEXT.compareAndSet(before, removed, this)) PREV.compareAndSet(this, removed, before)
                // Already linked past the removed node.
                else -> return
            }
        }
    }

    companion object {
        @JvmField
        val NEXT: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "next")

        @JvmField
        val PREV: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "prev")

        @JvmField
        val REMOVED_REF: AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "removedRef")
    }
}

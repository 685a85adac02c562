/*
 * Lets a node remove itself from its job without locks. If the job holds a node list, dispose
 * unlinks this node by putting a Removed marker in its next link. If this node is the job's whole
 * state, dispose swaps the state back to the empty active one. Each path retries its
 * compare-and-set until it wins or the value it expected has changed.
 */
package app.coroutines

import kotlinx.coroutines.DisposableHandle

/**
 * A node held in a job's state; dispose removes it from that state.
 */
abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    /**
     * This must be set before dispose, toString or parent runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    final override fun isActive(): Boolean = true

    final override fun nodeList(): NodeList? = null

    final override fun dispose() {
        val job = job
        while (true) {
            val state = JobSupport.STATE.get(job)
            if (state !is JobNode) {
                // The job keeps its nodes in a list: unlink this node from it
                if (state is Incomplete && state.nodeList() != null) {
                    while (true) {
                        val next = NEXT.get(this)
                        // Stop if this node is already marked removed or links to itself.
                        if (next is Removed) return
                        if (next === this) return
                        // Any next link that is neither a Removed nor this node is taken to be a
                        // list node, and the cast throws otherwise.
                        next as LockFreeLinkedListNode
                        // The removal marker for the successor is cached on it and reused.
                        var removed = REMOVED_REF.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            REMOVED_REF.set(next, removed)
                        }
                        do {
                            // Replacing this node's link with the marker removes it; helpRemovePrev() is then
                            // called on the successor.
                            if (NEXT.compareAndSet(this, next, removed)) {
                                next.helpRemovePrev()
                                return
                            }
                        } while (NEXT.get(this) === next)
                    }
                }
                // Any other state holds no link to this node, so dispose does nothing. That
                // includes the empty active state and states that are not Incomplete.
                return
            }
            // Some other single-node state is not ours to remove.
            if (state !== this) return
            // This node is the job's only state: replace it with the empty active state
            do {
                // Retried while the job's state is still this node.
                if (JobSupport.STATE.compareAndSet(job, state, Coroutines.EMPTY_ACTIVE)) return
            } while (JobSupport.STATE.get(job) === state)
        }
    }

    /**
     * Defaults to the owning job, so reading it also requires job to be set.
     */
    open val parent: Job get() = job

    final override fun toString(): String = "${javaClass.simpleName}@${Coroutines.hexAddress(this)}[job@${Coroutines.hexAddress(job)}]"

    abstract fun j(): Boolean

    abstract fun k(cause: Throwable?)
}

/*
 * Keeps a job's state in one volatile field, which STATE updates by compare-and-set, as
 * JobNode.dispose does.
 */
package app.coroutines

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A job whose state is changed atomically through STATE: the empty active state
 * Coroutines.EMPTY_ACTIVE, a single node, a node list, or any other state.
 */
open class JobSupport : Job {
    @Volatile
    @JvmField
    var state: Any? = Coroutines.EMPTY_ACTIVE

    /**
     * Only an Incomplete state that reports itself active counts. Any other value, including null,
     * makes the job inactive.
     */
    override fun isActive(): Boolean = (state as? Incomplete)?.isActive() == true

    override fun getCancellationException(): CancellationException = CancellationException("Job was cancelled")

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "state")
    }
}

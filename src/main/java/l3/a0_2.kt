package l3

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A job whose state is changed atomically through a: the empty active state w_2.j, a single node,
 * a node list, or any other state.
 */
open class a0_2 : T_2 {
    @Volatile
    @JvmField
    var state: Any? = w_2.j

    override fun a(): Boolean = (state as? P_2)?.a() == true

    override fun j(): CancellationException = CancellationException("Job was cancelled")

    companion object {
        @JvmField
        val a: AtomicReferenceFieldUpdater<a0_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(a0_2::class.java, Any::class.java, "state")
    }
}

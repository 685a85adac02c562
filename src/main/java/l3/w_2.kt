package l3

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shared states and helpers of the job and dispatch code.
 */
object w_2 {
    /** The empty active state of a job with no nodes. */
    @JvmField
    val j: P_2 = object : P_2 {
        override fun a(): Boolean = true

        override fun c(): c0_2? = null

        override fun toString(): String = "Empty{Active}"
    }

    /**
     * Hands an exception to the context's CoroutineExceptionHandler, or else to the current
     * thread's uncaught-exception handler.
     */
    fun g(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }

    /** Modes 1 and 2 are cancellable: a cancelled job overrides the result. */
    fun i(mode: Int): Boolean = mode == 1 || mode == 2

    /**
     * A completion that resumes without dispatch keeps the thread state it replaced and restores
     * it itself; T() tells whether the caller must restore it instead.
     */
    interface UndispatchedCompletion {
        fun save(context: CoroutineContext, oldValue: Any?)

        fun T(): Boolean
    }

    /** Finds the undispatched completion among the continuation's callers and hands it the old state. */
    fun p(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? {
        var frame = continuation as? CoroutineStackFrame
        while (frame != null) {
            if (frame is UndispatchedCompletion) {
                frame.save(context, oldValue)
                return frame
            }
            frame = frame.callerFrame
        }
        return null
    }

    /** The identity hash of o in hex, as toString shows addresses. */
    fun e(o: Any): String = Integer.toHexString(System.identityHashCode(o))
}

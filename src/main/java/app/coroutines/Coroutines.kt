/*
 * Gathers what the dispatch and job code share: the initial empty active job state, exception
 * reporting and the cancellable-mode test. It also holds the lookup that lets a resuming
 * continuation hand its saved thread state to a completion further up its stack.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shared states and helpers of the job and dispatch code.
 */
object Coroutines {
    /** The empty active state of a job with no nodes. */
    @JvmField
    val EMPTY_ACTIVE: Incomplete = object : Incomplete {
        override fun isActive(): Boolean = true

        override fun nodeList(): NodeList? = null

        override fun toString(): String = "Empty{Active}"
    }

    /**
     * Hands an exception to the context's CoroutineExceptionHandler, or else to the current
     * thread's uncaught-exception handler.
     */
    fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler is found by its key in the given context, so only a handler installed in
        // that context is used.
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
        val thread = Thread.currentThread()
        // When no handler was set on the thread, Java's getter returns the thread's group, so the
        // current thread normally still has a handler.
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }

    /** Modes 1 and 2 are cancellable: a cancelled job overrides the result. */
    fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2

    /**
     * A completion that resumes without dispatch keeps the thread state it replaced and restores
     * it itself; allowsRestore() tells whether the caller must restore it instead.
     */
    interface UndispatchedCompletion {
        fun save(context: CoroutineContext, oldValue: Any?)

        fun allowsRestore(): Boolean
    }

    /** Finds the undispatched completion among the continuation's callers and hands it the old state. */
    fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? {
        // The walk starts at the continuation itself and moves through its caller frames. A
        // continuation that is not a stack frame ends the walk at once with null.
        var frame = continuation as? CoroutineStackFrame
        while (frame != null) {
            if (frame is UndispatchedCompletion) {
                // Only the first matching frame up the chain receives the old state.
                frame.save(context, oldValue)
                return frame
            }
            frame = frame.callerFrame
        }
        return null
    }

    /** The identity hash of o in hex, as toString shows addresses. */
    fun hexAddress(o: Any): String = Integer.toHexString(System.identityHashCode(o))
}

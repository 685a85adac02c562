/*
 * Resumes a stored continuation on whatever thread runs this task. run takes the state from
 * takeState and turns it into a success, a failure, or, in cancellable modes with an inactive job,
 * a cancellation. It resumes the continuation with its thread context installed. Subclasses supply
 * the continuation through delegate, which must be a DispatchedContinuation, and the state through
 * takeState. A DispatchException is reported with its own cause, and any other throwable is
 * reported as fatal.
 */
package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * mode tells whether job cancellation can override the result.
 */
abstract class DispatchedTask<in T>(
    @JvmField var mode: Int
) : Task(0L, false) {

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    open fun onCancelled(e: CancellationException?) {}

    /**
     * Returns the exception carried by a failed state, or null.
     */
    open fun exceptionOf(o: Any?): Throwable? = (o as? CompletedExceptionally)?.cause

    /**
     * An unchecked cast: a wrong type fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> valueOf(o: Any?): T = o as T

    /**
     * Reports an exception thrown while running this task.
     */
    fun handleFatalException(e: Throwable?) {
        // The thrown exception becomes the cause of a CoroutinesInternalError whose message names
        // this task.
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            e)
        Coroutines.handleException(delegate().context, reason)
    }

    abstract fun delegate(): Continuation<T>

    abstract fun takeState(): Any?

    override fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = delegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            // Installs the continuation's thread context for the duration of the resume
            val threadState = ThreadContext.update(context, delegate.countOrElement)
            // With no thread elements installed there is nothing to hand over, so no completion is
            // searched for and completion stays null.
            val completion = if (threadState !== ThreadContext.NO_THREAD_ELEMENTS) Coroutines.updateUndispatchedCompletion(continuation, context, threadState) else null
            try {
                val resumeContext = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = exceptionOf(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && Coroutines.isCancellableMode(mode)) resumeContext[Job] else null
                // A job that is no longer active wins over a successful state: onCancelled runs, then
                // the continuation resumes with the cancellation cause.
                if (job != null && !job.isActive()) {
                    // On this branch exception is null, so cancellation replaces a successful
                    // value: in mode 1 with an inactive job, the value taken from the state is
                    // discarded.
                    val cause = job.getCancellationException()
                    onCancelled(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(valueOf(state)))
                }
            } finally {
                // The thread context is restored when no completion was made, or when
                // the completion allows it.
                if (completion == null || completion.allowsRestore()) {
                    ThreadContext.restore(context, threadState)
                }
            }
        } catch (e: DispatchException) {
            // The wrapper's cause is what gets reported, through the context's handler, and this
            // case is not treated as fatal.
            Coroutines.handleException(delegate().context, e.cause)
        } catch (e: Throwable) {
            // Nothing works -- report fatal error
            handleFatalException(e)
        }
    }
}

package l3

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * c is the mode that w_2.i checks to decide whether job cancellation can override the result.
 */
abstract class C_2<in T>(
    @JvmField var c: Int
) : s3.j_2(0L, false) {

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    open fun c(e: CancellationException?) {}

    /**
     * Returns the exception carried by a failed state, or null.
     */
    open fun f(o: Any?): Throwable? = (o as? p_2)?.a

    /**
     * An unchecked cast: a wrong type fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> g(o: Any?): T = o as T

    /**
     * Reports an exception thrown while running this task.
     */
    fun i(e: Throwable?) {
        val reason = Z2.a_2(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            e)
        w_2.g(d().context, reason)
    }

    abstract fun d(): Continuation<T>

    abstract fun j(): Any?

    override fun run() {
        try {
            @Suppress("UNCHECKED_CAST")
            val delegate = d() as q3.g_2<T>
            val continuation = delegate.e
            val context = continuation.context
            // Installs the continuation's thread context for the duration of the resume
            val threadState = q3.b_2.o(context, delegate.g)
            val completion = if (threadState !== q3.b_2.d) w_2.p(continuation, context, threadState) else null
            try {
                val resumeContext = continuation.context
                val state = j() // NOTE: Must take state in any case, even if cancelled
                val exception = f(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && w_2.i(c)) resumeContext.get(s_2.b) as T_2? else null
                // A job that is no longer active wins over a successful state: c(cause) runs, then
                // the continuation resumes with the cancellation cause.
                if (job != null && !job.a()) {
                    val cause = job.j()
                    c(cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(g(state)))
                }
            } finally {
                // The thread context is restored when no completion was made, or when
                // completion.T() allows it.
                if (completion == null || completion.T()) {
                    q3.b_2.i(context, threadState)
                }
            }
        } catch (e: A_2) {
            w_2.g(d().context, e.a)
        } catch (e: Throwable) {
            // Nothing works -- report fatal error
            i(e)
        }
    }
}

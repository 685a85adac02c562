/*
 * Exercises DispatchedTask.run through a TestTask that has a fixed state and a delegate wrapping a
 * Recorder continuation. The tests check the ways run resumes: with the state, or with the
 * exception inside CompletedExceptionally. A cancellable mode gets a CancellationException when
 * the job is no longer active. The context's thread-local elements are installed for the resume,
 * and errors thrown during it go to the context's CoroutineExceptionHandler.
 */
package app.coroutines

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchedTaskTest {
    /**
     * onResume runs before the result is stored, so a throwing onResume leaves result null and
     * shows how run handles the error.
     */
    private class Recorder(override val context: CoroutineContext, val onResume: () -> Unit = {}) : Continuation<String> {
        var result: Result<String>? = null
        override fun resumeWith(result: Result<String>) {
            onResume()
            this.result = result
        }
    }

    private class TestTask(mode: Int, val continuation: Recorder, val state: Any?) : DispatchedTask<String>(mode) {
        var cancelledWith: CancellationException? = null
        override fun delegate(): Continuation<String> = DispatchedContinuation(continuation)
        override fun takeState(): Any? = state
        override fun onCancelled(e: CancellationException?) { cancelledWith = e }
    }

    /**
     * Setting STATE directly to a plain value marks the job finished without running any of its
     * completion code.
     */
    private fun finishedJob() = JobSupport().also { JobSupport.STATE.set(it, "completed") }

    @Test
    fun resumesWithTheStateOrItsFailure() {
        val ok = Recorder(EmptyCoroutineContext)
        TestTask(0, ok, "done").run()
        assertEquals(Result.success("done"), ok.result)

        val failure = IOException("lost")
        val failed = Recorder(EmptyCoroutineContext)
        TestTask(1, failed, CompletedExceptionally(failure)).run()
        assertSame(failure, failed.result!!.exceptionOrNull())
    }

    @Test
    fun aJobNoLongerActiveCancelsACancellableMode() {
        val job = finishedJob()
        // Recorder(job) uses the job itself as the coroutine context, which is how run finds it.
        val cancellable = TestTask(1, Recorder(job), "done")
        cancellable.run()
        assertTrue(cancellable.continuation.result!!.exceptionOrNull() is CancellationException)
        // onCancelled receives the same exception the continuation is resumed with.
        assertSame(cancellable.cancelledWith, cancellable.continuation.result!!.exceptionOrNull())

        // Mode 0 resumes with the state even though the job has finished, and never calls
        // onCancelled.
        val atomic = TestTask(0, Recorder(job), "done")
        atomic.run()
        assertEquals(Result.success("done"), atomic.continuation.result)
        assertNull(atomic.cancelledWith)

        // An active job leaves the result alone.
        val active = TestTask(2, Recorder(JobSupport()), "done")
        active.run()
        assertEquals(Result.success("done"), active.continuation.result)
    }

    @Test
    fun theThreadContextIsInstalledDuringTheResumeAndRestoredAfter() {
        val local = ThreadLocal<String>()
        var seen: String? = null
        val recorder = Recorder(local.asContextElement("inside")) { seen = local.get() }
        TestTask(0, recorder, "done").run()
        assertEquals("inside", seen)
        // After run the thread-local is back to its earlier value, null here.
        assertNull(local.get())
    }

    @Test
    fun aThrowInsideGoesToTheContextsExceptionHandler() {
        val reported = ArrayList<Throwable>()
        val handler = CoroutineExceptionHandler { _, e -> reported.add(e) }
        val bug = IllegalStateException("bug")
        TestTask(0, Recorder(handler) { throw bug }, "done").run()
        // An ordinary throw reaches the handler wrapped in CoroutinesInternalError with the
        // throwable as its cause, while a DispatchException is unwrapped and its cause is reported
        // unchanged.
        assertTrue(reported.single() is CoroutinesInternalError)
        assertSame(bug, reported.single().cause)

        val cause = IOException("dispatch")
        TestTask(0, Recorder(handler) { throw DispatchException(cause) }, "done").run()
        assertSame(cause, reported.last())
    }
}

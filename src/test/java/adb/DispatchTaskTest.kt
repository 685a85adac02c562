/*
 * Runs DispatchTask with hand-built sessions and surfaces and checks kinds 1 and 2. Surface counts
 * calls to a(), and Session answers m() with a fixed flag and records k() messages, so the test
 * can see which surfaces were touched and what was logged.
 */
package adb

import K.W_2
import K.n_2
import org.junit.Assert.assertEquals
import org.junit.Test
import x.k0_2

class DispatchTaskTest {
    private class Surface : W_2 {
        var closed = 0
        override fun a() { closed++ }
    }

    private class Session(val may: Boolean, vararg surfaces: W_2) : k0_2() {
        val log = ArrayList<String>()
        init { q = surfaces.toList() }
        override fun m(): Boolean = may
        override fun k(message: String) { log.add(message) }
    }

    @Test
    fun kindOneHandsTheValueToItsTarget() {
        val got = ArrayList<Int>()
        DispatchTask(n_2 { got.add(it) }, 7, 1).run()
        assertEquals(listOf(7), got)
    }

    @Test
    fun valueFiveClosesTheSurfacesOfSessionsThatAllowIt() {
        val open = Surface()
        val alsoOpen = Surface()
        val kept = Surface()
        val closing = Session(true, open, alsoOpen)
        val refusing = Session(false, kept)
        val sessions = linkedSetOf<k0_2>(closing, refusing)

        // Value 4 with kind 2 touches no surface; only value 5 does, and only for sessions whose
        // m() is true, each of which logs one message.
        DispatchTask(sessions, 4, 2).run()
        assertEquals(listOf(0, 0, 0), listOf(open.closed, alsoOpen.closed, kept.closed))

        DispatchTask(sessions, 5, 2).run()
        assertEquals(listOf(1, 1, 0), listOf(open.closed, alsoOpen.closed, kept.closed))
        assertEquals(listOf("Close DeferrableSurfaces for CameraDevice error."), closing.log)
        assertEquals(emptyList<String>(), refusing.log)
    }
}

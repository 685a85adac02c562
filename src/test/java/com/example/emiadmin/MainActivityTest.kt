/*
 * Checks MainActivity's channels against a Robolectric activity. installApk must commit a
 * PackageInstaller session that finishes successfully, and bad or absent paths must give error
 * codes and open no session. Unknown methods must answer notImplemented, and listening on the ADB
 * event channel must set the manager's sink until cancel clears it.
 */
package com.example.emiadmin

import android.content.pm.PackageInstaller
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity.
     */
    private val app = startApp()

    @Test
    fun installApkCommitsASessionHoldingTheFile() {
        val finished = ArrayList<Boolean>()
        val installer = app.packageManager.packageInstaller
        installer.registerSessionCallback(object : PackageInstaller.SessionCallback() {
            override fun onCreated(sessionId: Int) {}
            override fun onBadgingChanged(sessionId: Int) {}
            override fun onActiveChanged(sessionId: Int, active: Boolean) {}
            override fun onProgressChanged(sessionId: Int, progress: Float) {}
            override fun onFinished(sessionId: Int, success: Boolean) { finished.add(success) }
        })
        // Any non-empty content serves, since only the session's outcome is checked.
        val apk = File.createTempFile("app", ".apk").apply { writeBytes(ByteArray(1000) { it.toByte() }) }

        val reply = app.call(MainActivity.APK_CHANNEL, "installApk", mapOf("filePath" to apk.path))
        // Runs anything posted to the main looper after the reply, such as session callbacks,
        // before finished is read.
        idleMain()

        assertTrue(reply.done)
        assertNull(reply.code)
        // The session succeeds only if its write stream was closed before commit.
        assertEquals(listOf(true), finished)
    }

    @Test
    fun installApkErrors() {
        // An empty map has no filePath and gives INVALID_ARGUMENT; a file that does not exist
        // gives INSTALL_FAILED with the path in its message.
        assertEquals("INVALID_ARGUMENT", app.call(MainActivity.APK_CHANNEL, "installApk", mapOf()).code)
        val missing = app.call(MainActivity.APK_CHANNEL, "installApk", mapOf("filePath" to "/no/such/file.apk"))
        assertEquals("INSTALL_FAILED", missing.code)
        assertTrue(missing.message!!.contains("/no/such/file.apk"))
        assertTrue(app.packageManager.packageInstaller.allSessions.isEmpty())
        assertTrue(app.call(MainActivity.APK_CHANNEL, "uninstallApk").notImplemented)
    }

    @Test
    fun eventChannelListenSetsTheSinkAndCancelClearsIt() {
        val events = Events()
        app.messenger.listen(MainActivity.ADB_EVENTS, null, events)
        assertSame(events, app.adbWirelessManager.eventSink)
        app.messenger.cancel(MainActivity.ADB_EVENTS, null)
        assertNull(app.adbWirelessManager.eventSink)
    }

    @Test
    fun unknownAdbMethodIsNotImplemented() {
        assertTrue(app.call(MainActivity.ADB_CHANNEL, "reboot").notImplemented)
    }
}

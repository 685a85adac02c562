/*
 * Runs the ADB method channel end to end against an AdbDevice on loopback whose pairing code is
 * 482913. Each test starts a fresh app, calls channel methods and checks the reply's done flag,
 * error code and value, plus the manager's connection field. The After hook closes the device so
 * its ports are released between tests. Together the cases fix the order the channel needs: pair,
 * then connect, then setupDeviceOwner or disconnect.
 */
package adb

import com.example.emiadmin.MainActivity.Companion.ADB_CHANNEL
import com.example.emiadmin.call
import com.example.emiadmin.startApp
import device.AdbDevice
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ADB channel against the device stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class AdbChannelTest {
    private val device = AdbDevice(0, 0, "482913")
    private val app = startApp()

    @After
    fun stopDevice() = device.close()

    private fun pair(code: String) =
        app.call(ADB_CHANNEL, "pairDevice", mapOf("host" to "127.0.0.1", "port" to device.pairingPort, "code" to code))

    private fun connect(port: Int = device.connectionPort) =
        app.call(ADB_CHANNEL, "connectDevice", mapOf("host" to "127.0.0.1", "port" to port.toLong()))

    private fun setupDeviceOwner(component: String) =
        app.call(ADB_CHANNEL, "setupDeviceOwner", mapOf("component" to component))

    @Test
    fun pairDeviceSucceedsWithTheRightCodeOnly() {
        // A wrong code fails with PAIR_FAILED without stopping the device from accepting the right
        // code straight after.
        val wrong = pair("000000")
        assertEquals("PAIR_FAILED", wrong.code)
        val right = pair("482913")
        assertTrue(right.done)
        assertNull(right.code)
    }

    @Test
    fun connectDeviceNeedsPairingFirst() {
        // Connecting before pairing is refused with PAIR_REQUIRED and leaves no connection object
        // behind.
        assertEquals("PAIR_REQUIRED", connect().code)
        assertNull(app.adbWirelessManager.connection)
        pair("482913")
        val connected = connect()
        assertTrue(connected.done)
        assertNull(connected.code)
        assertNotNull(app.adbWirelessManager.connection)
    }

    @Test
    fun connectDeviceToAPortWhereNothingListensFails() {
        // Binding port 0 and closing the socket at once yields a port that was free a moment ago,
        // so the connect attempt finds no listener.
        val free = ServerSocket(0).use { it.localPort }
        assertEquals("CONNECT_FAILED", connect(free).code)
    }

    @Test
    fun setupDeviceOwnerRepliesWithTheDeviceOutput() {
        assertEquals("NOT_CONNECTED", setupDeviceOwner("com.example.emiadmin/.Admin").code)
        pair("482913")
        connect()
        // A quote in the name must survive the shell quoting.
        val reply = setupDeviceOwner("com.example.emiadmin/.Admin'Receiver")
        assertNull(reply.code)
        // The reply value is also the assertion message, so a failure shows the full device
        // output.
        assertTrue(reply.value as String, (reply.value as String).startsWith(
            "Success: Device owner set to package com.example.emiadmin/.Admin'Receiver\n"))
    }

    @Test
    fun disconnectDropsTheConnection() {
        pair("482913")
        connect()
        val reply = app.call(ADB_CHANNEL, "disconnect")
        assertTrue(reply.done)
        assertNull(reply.code)
        assertNull(app.adbWirelessManager.connection)
        // After disconnect, setupDeviceOwner is refused just as it is before any connection was
        // made.
        assertEquals("NOT_CONNECTED", setupDeviceOwner("com.example.emiadmin/.Admin").code)
    }
}

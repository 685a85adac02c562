/*
 * Checks ADB device discovery through NsdManager under Robolectric, where the test itself calls
 * the registered discovery and resolve listeners to act out services appearing and vanishing.
 * Events on ADB_EVENTS are collected by an Events sink. idleMain runs the main looper so that
 * events posted there arrive before the asserts. The cases cover found and lost events, a failed
 * start, replacing and stopping a scan, and a cancelled event stream.
 */
package adb

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.example.emiadmin.Events
import com.example.emiadmin.MainActivity.Companion.ADB_CHANNEL
import com.example.emiadmin.MainActivity.Companion.ADB_EVENTS
import com.example.emiadmin.Reply
import com.example.emiadmin.call
import com.example.emiadmin.idleMain
import com.example.emiadmin.messenger
import com.example.emiadmin.startApp
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Discovery through Robolectric's NsdManager; the test plays the network. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {
    /**
     * The shadow keys its listeners by this service type, so listeners() only sees scans
     * registered for it.
     */
    private val type = "_adb-tls-connect._tcp."
    private val app = startApp()
    private val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)

    /**
     * !! fails the test when no scan has registered a listener for the type.
     */
    private fun listeners() = nsd.getDiscoveryListeners(type)!!

    private fun service(name: String) = NsdServiceInfo().apply { serviceName = name; serviceType = type }

    @Test
    fun foundAndLostDevicesGoOutAsEvents() {
        val events = Events()
        app.messenger.listen(ADB_EVENTS, null, events)
        val reply = app.call(ADB_CHANNEL, "startScan")
        assertTrue(reply.done)
        assertNull(reply.code)
        assertTrue(app.adbWirelessManager.discovering.get())

        val listener = listeners().single()
        val phone = service("adb-phone")
        listener.onServiceFound(phone)
        // The test answers the resolve request the manager made for the found service; host and
        // port in the event come from this resolved info.
        val resolved = service("adb-phone").apply { host = InetAddress.getByName("127.0.0.1"); port = 37111 }
        nsd.getResolveListeners(phone)!!.single().onServiceResolved(resolved)
        idleMain()
        // Only one event is present after both steps, so onServiceFound alone sends nothing and
        // the resolved service yields the single found event.
        assertEquals(listOf(mapOf("type" to "found", "name" to "adb-phone", "host" to "127.0.0.1", "port" to 37111)), events.received)

        listener.onServiceLost(phone)
        idleMain()
        // A lost event carries only the name, and the count of two shows nothing else was sent.
        assertEquals(mapOf("type" to "lost", "name" to "adb-phone"), events.received.last())
        assertEquals(2, events.received.size)
    }

    @Test
    fun failedDiscoveryStartRepliesScanFailed() {
        val reply = Reply()
        // The listener is built directly with its own Reply, so the failure path runs without a
        // real scan; discovering is set first so the test can see the failure clear it.
        val listener = NsdDiscoveryListener(app.adbWirelessManager, reply)
        app.adbWirelessManager.discovering.set(true)
        listener.onStartDiscoveryFailed(type, NsdManager.FAILURE_INTERNAL_ERROR)
        idleMain()
        assertEquals("SCAN_FAILED", reply.code)
        assertEquals("Discovery start failed: ${NsdManager.FAILURE_INTERNAL_ERROR}", reply.message)
        assertFalse(app.adbWirelessManager.discovering.get())
    }

    @Test
    fun stopScanStopsTheListenerAndASecondScanReplacesTheFirst() {
        app.call(ADB_CHANNEL, "startScan")
        val first = app.adbWirelessManager.discoveryListener
        app.call(ADB_CHANNEL, "startScan")
        // After a second startScan exactly one listener is registered, and it is the manager's
        // current one rather than the first.
        assertSame(app.adbWirelessManager.discoveryListener, listeners().single())
        assertFalse(first === listeners().single())

        val reply = app.call(ADB_CHANNEL, "stopScan")
        assertTrue(reply.done)
        assertNull(reply.code)
        // isNullOrEmpty accepts both a dropped entry for the type and an empty list.
        assertTrue(nsd.getDiscoveryListeners(type).isNullOrEmpty())
        assertNull(app.adbWirelessManager.discoveryListener)
    }

    @Test
    fun noSinkNoEvents() {
        app.call(ADB_CHANNEL, "startScan")
        val events = Events()
        app.messenger.listen(ADB_EVENTS, null, events)
        // Cancelling the stream before any service event leaves no sink, so the later lost event
        // has to be dropped.
        app.messenger.cancel(ADB_EVENTS, null)
        listeners().single().onServiceLost(service("adb-phone"))
        idleMain()
        assertTrue(events.received.isEmpty())
    }
}

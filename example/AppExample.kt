/*
 * Plays the Dart side of the app's channels inside a JVM test and prints each outcome instead of
 * asserting it. Every method-channel reply passes through show, which turns it into one line. Scan
 * events reach the sink that was registered on ADB_EVENTS before any call. The ADB calls all run
 * while the local device object is open, and disconnect comes last before it closes. The scan is
 * then driven by hand through the shadow NsdManager's listeners.
 */
package com.example.emiadmin

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import device.AdbDevice
import io.flutter.plugin.common.EventChannel
import java.io.File
import java.net.InetAddress
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts MainActivity under Robolectric and plays the Dart side over its channels, printing each
 * reply and event: an APK install, pairing, connecting and setting the device owner on the device
 * stand-in on loopback, then a scan in which the example plays the network.
 */
@RunWith(RobolectricTestRunner::class)
class AppExample {
    /**
     * A not-implemented reply is checked first, then an error code. Only when neither is set is
     * the reply printed as a success, so a success carrying null prints "success null".
     */
    private fun show(label: String, reply: Reply) = println(
        "$label -> " + when {
            reply.notImplemented -> "not implemented"
            reply.code != null -> "error ${reply.code}: ${reply.message}"
            else -> "success ${reply.value}"
        }
    )

    @Test
    fun run() {
        val app = startApp()
        // The sink is registered first because the found and lost tasks send nothing while the
        // manager has no sink.
        app.messenger.listen(MainActivity.ADB_EVENTS, null, object : EventChannel.EventSink {
            override fun success(event: Any?) = println("event: $event")
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = println("event error: $errorCode")
            override fun endOfStream() = println("events ended")
        })

        // The APK is a temporary file of 64 zero bytes, and it is passed by its path under
        // filePath.
        val apk = File.createTempFile("example", ".apk").apply { writeBytes(ByteArray(64)) }
        show("installApk", app.call(MainActivity.APK_CHANNEL, "installApk", mapOf("filePath" to apk.path)))

        AdbDevice(0, 0, "246810").use { device ->
            val host = "127.0.0.1"
            // This connect is made before pairing, so its reply shows how the channel answers a
            // device that is not yet paired.
            show("connectDevice before pairing", app.call(MainActivity.ADB_CHANNEL, "connectDevice", mapOf("host" to host, "port" to device.connectionPort)))
            // The pairing code sent is the same string the device object was built with.
            show("pairDevice", app.call(MainActivity.ADB_CHANNEL, "pairDevice", mapOf("host" to host, "port" to device.pairingPort, "code" to "246810")))
            show("connectDevice", app.call(MainActivity.ADB_CHANNEL, "connectDevice", mapOf("host" to host, "port" to device.connectionPort)))
            show("setupDeviceOwner", app.call(MainActivity.ADB_CHANNEL, "setupDeviceOwner", mapOf("component" to "com.example.emiadmin/.AdminReceiver")))
            show("disconnect", app.call(MainActivity.ADB_CHANNEL, "disconnect"))
        }

        show("startScan", app.call(MainActivity.ADB_CHANNEL, "startScan"))
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        // single() throws unless startScan registered exactly one discovery listener for this
        // service type.
        val listener = nsd.getDiscoveryListeners("_adb-tls-connect._tcp.")!!.single()
        val phone = NsdServiceInfo().apply { serviceName = "adb-phone"; serviceType = "_adb-tls-connect._tcp." }
        listener.onServiceFound(phone)
        // The resolved info supplies the loopback host and port 37111 that the found event
        // carries, and single() again requires exactly one resolve request.
        nsd.getResolveListeners(phone)!!.single().onServiceResolved(
            NsdServiceInfo().apply { serviceName = "adb-phone"; host = InetAddress.getByName("127.0.0.1"); port = 37111 })
        // The found and lost events are posted to the main looper, so it is idled before each next
        // step for them to print.
        idleMain()
        listener.onServiceLost(phone)
        idleMain()
        // stopScan comes last, after the lost event has been delivered.
        show("stopScan", app.call(MainActivity.ADB_CHANNEL, "stopScan"))
    }
}

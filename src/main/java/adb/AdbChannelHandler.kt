/*
 * Routes Flutter method-channel calls either to APK installation or to wireless ADB operations,
 * depending on the type value fixed at construction. Type 0 handles only installApk: it calls the
 * activity directly and answers the result at once. Any other type reads a map of arguments and
 * works on the activity's AdbWirelessManager to pair, connect, set up device owner, scan over NSD
 * and disconnect. Connect, pair and setup launch tasks on the manager's IO scope and hand each
 * task the result to answer later. A scan hands the result to its discovery listener.
 */
package adb

import android.net.nsd.NsdManager
import android.util.Log
import com.example.emiadmin.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch

/**
 * The type decides the whole behaviour of this handler: 0 serves the installApk channel, and every
 * other value serves the ADB channel.
 */
class AdbChannelHandler(val activity: MainActivity, val type: Int) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (type) {
            0 -> {
                if (call.method == "installApk") {
                    val filePath = call.argument<String>("filePath")
                    if (filePath == null) {
                        result.error("INVALID_ARGUMENT", "filePath is required", null)
                        return
                    }
                    try {
                        activity.installApk(filePath)
                        result.success(null)
                    } catch (e: Exception) {
                        Log.e("ApkInstaller", "installApk failed: ${e.message}", e)
                        result.error("INSTALL_FAILED", e.message ?: "Unknown error", null)
                    }
                } else {
                    result.notImplemented()
                }
            }
            else -> {
                val manager = activity.adbWirelessManager
                // When the arguments are null or not a map, an empty map stands in, so the key
                // lookups below never run on null.
                val args = call.arguments as? Map<*, *> ?: emptyMap<String, Any>()
                when (call.method) {
                    "setupDeviceOwner" -> {
                        val component = args["component"] as String
                        val conn = manager.connection
                        if (conn == null) {
                            result.error("NOT_CONNECTED", "Not connected to a device", null)
                            return
                        }
                        // The result goes to the task together with the connection that was
                        // checked above, so this branch returns without replying.
                        manager.scope.launch { SetDeviceOwnerTask(manager, conn, component, result, null).invoke(this, null) }
                    }
                    "connectDevice" -> {
                        val host = args["host"] as String
                        // The port may arrive as any Number type from the channel codec and is
                        // narrowed to Int here.
                        val port = (args["port"] as Number).toInt()
                        manager.scope.launch { ConnectAdbTask(manager, host, port, result, null).invoke(this, null) }
                    }
                    "pairDevice" -> {
                        val host = args["host"] as String
                        val port = (args["port"] as Number).toInt()
                        val code = args["code"] as String
                        manager.scope.launch { PairAdbTask(manager, host, port, code, result, null).invoke(this, null) }
                    }
                    "startScan" -> {
                        // Any earlier scan is stopped first, so only one listener is registered
                        // with NsdManager at a time.
                        manager.stopScan()
                        val listener = NsdDiscoveryListener(manager, result)
                        // The listener is stored before discovery starts so stopScan can find it.
                        // It is cleared again if discoverServices throws.
                        manager.discoveryListener = listener
                        try {
                            manager.nsdManager.discoverServices(
                                "_adb-tls-connect._tcp.",
                                NsdManager.PROTOCOL_DNS_SD,
                                listener
                            )
                        } catch (e: Exception) {
                            manager.discoveryListener = null
                            result.error("SCAN_FAILED", e.message, null)
                        }
                    }
                    "stopScan" -> {
                        manager.stopScan()
                        result.success(null)
                    }
                    "disconnect" -> {
                        // Errors from closing are ignored, and the connection is cleared either
                        // way, so later setupDeviceOwner calls answer NOT_CONNECTED.
                        runCatching { manager.connection?.close() }
                        manager.connection = null
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }
}

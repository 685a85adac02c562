/*
 * Connects the Flutter engine to native code. When the engine is set up, one AdbWirelessManager is
 * built, then two method channels are bound to AdbChannelHandler with modes 0 and 1 and an event
 * channel to AdbStreamHandler, all over the engine's binary messenger. installApk writes an APK
 * file into a full-install PackageInstaller session and commits it, and the outcome comes back as
 * an ACTION_INSTALL_STATUS broadcast limited to this package.
 */
package com.example.emiadmin

import adb.AdbChannelHandler
import adb.AdbStreamHandler
import adb.AdbWirelessManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import java.io.File

/**
 * Registers the APK install channel, the ADB channel and the ADB event channel with the engine.
 */
class MainActivity : FlutterActivity() {
    /**
     * lateinit: reading it before configureFlutterEngine has run throws, and the tests read its
     * connection and discovery fields directly.
     */
    lateinit var adbWirelessManager: AdbWirelessManager

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Created first: the handlers read it on every call.
        adbWirelessManager = AdbWirelessManager(this)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        // One handler class serves both method channels: 0 for the APK channel and 1 for the ADB
        // channel.
        MethodChannel(messenger, APK_CHANNEL).setMethodCallHandler(AdbChannelHandler(this, 0))
        MethodChannel(messenger, ADB_CHANNEL).setMethodCallHandler(AdbChannelHandler(this, 1))
        EventChannel(messenger, ADB_EVENTS).setStreamHandler(AdbStreamHandler(this))
    }

    /** Writes the APK into a package installer session and commits it; throws when the file can't be read. */
    fun installApk(filePath: String) {
        // Read before a session is made, so a bad path leaves no session behind.
        val bytes = File(filePath).readBytes()
        val installer = packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        val sessionId = installer.createSession(params)
        // use closes the session when the block ends, including when a write throws.
        installer.openSession(sessionId).use { session ->
            session.openWrite("base.apk", 0, bytes.size.toLong()).use { out ->
                out.write(bytes)
                // fsync forces the written bytes to storage before the stream closes and the
                // session is committed.
                session.fsync(out)
            }
            // Using the session id as the request code gives each install its own PendingIntent
            // instead of one that later installs overwrite; FLAG_MUTABLE lets the installer add
            // its status extras.
            val status = PendingIntent.getBroadcast(
                this, sessionId, Intent(ACTION_INSTALL_STATUS).setPackage(packageName), PendingIntent.FLAG_MUTABLE
            )
            session.commit(status.intentSender)
        }
    }

    companion object {
        const val APK_CHANNEL = "com.example.emiadmin/apk"
        const val ADB_CHANNEL = "com.example.emiadmin/adb"
        const val ADB_EVENTS = "com.example.emiadmin/adb_events"
        const val ACTION_INSTALL_STATUS = "com.example.emiadmin.INSTALL_STATUS"
    }
}

/*
 * Test helpers that start MainActivity under Robolectric and reach its channels through the stub
 * BinaryMessenger held by the activity's engine. call sends one method and polls until a Reply
 * reports done. Events collects what an event channel sends, and keeps only the code of an error.
 */
package com.example.emiadmin

import android.os.Looper
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Plays the Dart side of the app's channels: calls methods, keeps replies and events. */
class Reply : MethodChannel.Result {
    /**
     * Volatile because call polls it in a loop; each callback sets it last, so once it reads true
     * the other fields are already filled.
     */
    @Volatile var done = false
    var value: Any? = null
    var code: String? = null
    var message: String? = null
    var notImplemented = false

    override fun success(result: Any?) { value = result; done = true }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { code = errorCode; message = errorMessage; done = true }
    override fun notImplemented() { notImplemented = true; done = true }
}

class Events : EventChannel.EventSink {
    val received = ArrayList<Any?>()
    override fun success(event: Any?) { received.add(event) }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { received.add(errorCode) }
    override fun endOfStream() {}
}

fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

val MainActivity.messenger get() = flutterEngine!!.dartExecutor.binaryMessenger

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Calls [method] on [channel] and runs the main looper until the reply arrives (20 s at most). */
fun MainActivity.call(channel: String, method: String, arguments: Map<String, Any?>? = null): Reply {
    val reply = Reply()
    messenger.invokeMethod(channel, method, arguments, reply)
    val deadline = System.currentTimeMillis() + 20000
    // Idling runs work queued on the main looper, where a handler may post its reply; after 20 s
    // the reply is returned with done still false.
    while (!reply.done && System.currentTimeMillis() < deadline) {
        idleMain()
        Thread.sleep(5)
    }
    return reply
}

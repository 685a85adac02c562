// Stand-in for the Flutter engine's messenger (the engine is not served by any registry here):
// it keeps the handlers that channels register by name, and lets the Dart side's part (the
// example and the tests) call a method on a named channel and listen to an event channel.
package io.flutter.plugin.common

/**
 * Flutter's BinaryMessenger is an interface that sends encoded bytes; here plain values reach the
 * handler directly, on the caller's thread.
 */
class BinaryMessenger {
    val methodHandlers = HashMap<String, MethodChannel.MethodCallHandler>()
    val streamHandlers = HashMap<String, EventChannel.StreamHandler>()

    /** Dart side: calls [method] on [channel]; the handler replies through [result]. */
    fun invokeMethod(channel: String, method: String, arguments: Any?, result: MethodChannel.Result) {
        val handler = methodHandlers[channel] ?: return result.notImplemented()
        handler.onMethodCall(MethodCall(method, arguments), result)
    }

    /** Dart side: starts listening to the event channel [channel]. */
    fun listen(channel: String, arguments: Any?, sink: EventChannel.EventSink) {
        streamHandlers.getValue(channel).onListen(arguments, sink)
    }

    /** Dart side: stops listening to the event channel [channel]. */
    fun cancel(channel: String, arguments: Any?) {
        streamHandlers.getValue(channel).onCancel(arguments)
    }
}

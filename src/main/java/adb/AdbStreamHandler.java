/*
 * Connects a Flutter event channel to the activity's wireless ADB manager. While a Dart listener
 * is subscribed, the manager holds its event sink, and cancelling drops it. The activity must
 * already have its manager assigned before either callback runs, or the callback throws an
 * uninitialized-property exception.
 */
package adb;

import kotlin.jvm.internal.Intrinsics;

import com.example.emiadmin.MainActivity;

import io.flutter.plugin.common.EventChannel;

public final class AdbStreamHandler implements EventChannel.StreamHandler {

    public final MainActivity activity;

    public AdbStreamHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * After cancel, the manager has no sink to send to until the next listen supplies one.
     */
    @Override // io.flutter.plugin.common.EventChannel.StreamHandler
    public final void onCancel(Object arguments) {
        AdbWirelessManager adbWirelessManager = this.activity.adbWirelessManager;
        if (adbWirelessManager != null) {
            adbWirelessManager.eventSink = null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adbWirelessManager");
            throw null;
        }
    }

    @Override // io.flutter.plugin.common.EventChannel.StreamHandler
    public final void onListen(Object arguments, EventChannel.EventSink eventSink) {
        AdbWirelessManager adbWirelessManager = this.activity.adbWirelessManager;
        if (adbWirelessManager != null) {
            adbWirelessManager.eventSink = eventSink;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adbWirelessManager");
            throw null;
        }
    }
}

/*
 * Runs one of two main-thread replies chosen by kind, casting target and value to the types that
 * kind needs. One reply completes a channel result with a value, and the other sends a lost event
 * for a service.
 */
package adb;

import android.net.nsd.NsdServiceInfo;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Main-thread reply whose target and value depend on kind.
 */
public final class ValueDispatchTask implements Runnable {

    public final int kind;

    public final Object target;

    public final Object value;

    public ValueDispatchTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 25 is matched by name, so every other kind takes the default branch and casts
        // target to the manager; a result passed there throws ClassCastException.
        switch (this.kind) {
            case 25:
                // Kind 25: target is a channel result and value the shell output it succeeds with.
                ((MethodChannel.Result) this.target).success(this.value);
                return;
            default:
                // Kind 26: target is the manager and value a lost service, sent to its sink if any.
                EventChannel.EventSink sink = ((AdbWirelessManager) this.target).eventSink;
                if (sink != null) {
                    HashMap<String, Object> event = new HashMap<>();
                    event.put("type", "lost");
                    // A lost event carries only the type and the service name, with no host or
                    // port.
                    event.put("name", ((NsdServiceInfo) this.value).getServiceName());
                    sink.success(event);
                }
                return;
        }
    }
}

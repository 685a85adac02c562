/*
 * Holds the manager, a resolved host address and the service info. When run, it builds one found
 * event map from them and sends it to the manager's sink.
 */
package adb;

import android.net.nsd.NsdServiceInfo;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

/**
 * Main-thread task; kind 8 sends a found and resolved service to the manager's sink, if any.
 */
public final class ServiceFoundTask implements Runnable {

    public final AdbWirelessManager manager;

    public final String hostAddress;

    public final NsdServiceInfo info;

    public final int kind;

    public ServiceFoundTask(AdbWirelessManager manager, String hostAddress, NsdServiceInfo info, int kind) {
        this.manager = manager;
        this.hostAddress = hostAddress;
        this.info = info;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventChannel.EventSink sink = this.manager.eventSink;
        // The sink is read when the task runs, not when it was created, so the event is dropped if
        // the sink is null by then.
        if (sink != null) {
            HashMap<String, Object> event = new HashMap<>();
            event.put("type", "found");
            event.put("name", this.info.getServiceName());
            // The host comes from the separate hostAddress string, while the name and port come
            // from the service info.
            event.put("host", this.hostAddress);
            event.put("port", this.info.getPort());
            sink.success(event);
        }
    }
}

/*
 * Receives network service discovery callbacks for one discovery run and relays them to the
 * manager. It keeps the manager's discovering flag in step with start, stop and start failure,
 * resolves each found service, and hands lost services to a task on mainHandler. The Flutter
 * result it holds is answered either when discovery starts or when starting fails.
 */
package adb;

import kotlin.jvm.internal.Intrinsics;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import io.flutter.plugin.common.MethodChannel;

public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {

    public final AdbWirelessManager manager;

    public final MethodChannel.Result result;

    public NsdDiscoveryListener(AdbWirelessManager adbWirelessManager, MethodChannel.Result result) {
        this.manager = adbWirelessManager;
        this.result = result;
    }

    /**
     * Replies with ResultReplyTask kind 3, which falls to its default branch and sends success
     * with null.
     */
    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onDiscoveryStarted(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        AdbWirelessManager adbWirelessManager = this.manager;
        adbWirelessManager.discovering.set(true);
        adbWirelessManager.mainHandler.post(new ResultReplyTask(3, this.result));
    }

    /**
     * Stopping only clears the flag; no reply is sent, because the result was answered when
     * discovery started.
     */
    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onDiscoveryStopped(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        this.manager.discovering.set(false);
    }

    /**
     * Each found service gets its own NsdResolveCallback, because the platform rejects a resolve
     * listener that is still in use.
     */
    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onServiceFound(NsdServiceInfo service) {
        Intrinsics.checkNotNullParameter(service, "service");
        AdbWirelessManager adbWirelessManager = this.manager;
        NsdResolveCallback nsdResolveCallback = new NsdResolveCallback(adbWirelessManager);
        adbWirelessManager.nsdManager.resolveService(service, nsdResolveCallback);
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onServiceLost(NsdServiceInfo service) {
        Intrinsics.checkNotNullParameter(service, "service");
        AdbWirelessManager adbWirelessManager = this.manager;
        adbWirelessManager.mainHandler.post(new ValueDispatchTask(26, adbWirelessManager, service));
    }

    /**
     * The flag is reset and the error code goes to DispatchTask kind 0, which answers the result
     * with SCAN_FAILED.
     */
    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        AdbWirelessManager adbWirelessManager = this.manager;
        adbWirelessManager.discovering.set(false);
        adbWirelessManager.mainHandler.post(new DispatchTask(this.result, errorCode, 0));
    }

    /**
     * Stop failures are ignored, which leaves the discovering flag unchanged.
     */
    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
    }
}

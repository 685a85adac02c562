/*
 * Resolves each found service to a textual host address and posts a ServiceFoundTask with the
 * manager, the address and the service info to mainHandler. Failed resolutions, and services
 * without a host address, are dropped with no report.
 */
package adb;

import kotlin.jvm.internal.Intrinsics;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;

public final class NsdResolveCallback implements NsdManager.ResolveListener {

    public final AdbWirelessManager manager;

    public NsdResolveCallback(AdbWirelessManager adbWirelessManager) {
        this.manager = adbWirelessManager;
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onResolveFailed(NsdServiceInfo info, int errorCode) {
        Intrinsics.checkNotNullParameter(info, "info");
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onServiceResolved(NsdServiceInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        InetAddress host = info.getHost();
        // Both the InetAddress and its string form are checked, since either may be null.
        if (host != null) {
            String hostAddress = host.getHostAddress();
            if (hostAddress != null) {
                AdbWirelessManager adbWirelessManager = this.manager;
                adbWirelessManager.mainHandler.post(new ServiceFoundTask(adbWirelessManager, hostAddress, info, 8));
            }
        }
    }
}

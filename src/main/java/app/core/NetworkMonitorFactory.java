package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class NetworkMonitorFactory {

    /**
     * Builds a real NetworkMonitor only if the caller or this app holds ACCESS_NETWORK_STATE.
     * Otherwise it returns NoOpCallback.
     */
    public ActionCallback2 createNetworkMonitor(Context context, ActionCallback2.NetworkChangeListener listener) {
        if (context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            return new NetworkMonitor(context, listener);
        }
        else {
            return new NoOpCallback();
        }
    }
}

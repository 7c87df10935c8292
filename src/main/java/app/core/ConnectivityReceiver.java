/*
 * Broadcast receiver that skips its first delivery and afterwards, while DynamicConfigManager2 is
 * not yet initialized and reports the network available, asks DynamicConfigManager to re-query
 * dynamic configuration. Otherwise it only logs or does nothing.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;

public class ConnectivityReceiver extends BroadcastReceiver {
    public boolean initialized = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // the first broadcast received is ignored
        if (!initialized) {
            // The flag belongs to this instance, so each new receiver object skips its own first
            // broadcast.
            initialized = true;
            return;
        }
        if (DynamicConfigManager2.initialized) {
            MTPApi.LOGGER.info("NetBroadcastReceiver", "network restore but close networkmonitor");
            return;
        } else if (DynamicConfigManager2.isNetworkAvailable(context)) {
            MTPApi.LOGGER.info("NetBroadcastReceiver", "network restore connected queryDynamicConfig");
            DynamicConfigManager.getDefault().queryDynamicConfig("dynamicsdk netchange");
        }
    }
}

/*
 * Reads network availability and network type from NetworkUtils, logs each value, and stores it in
 * the shared Properties values.
 */
package app.core;

import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;

public class NetworkModule {
    private static final String LogTag = "NetworkModule";

    public static void refreshAvailability() {
        boolean available = NetworkUtils.isNetworkAvailable();
        KLog.info(LogTag, "networkAvailable: %b", available);
        Properties.networkAvailable.set(available);
    }

    public static void refreshNetworkType() {
        String netWorkType = NetworkUtils.getNetWorkType();
        KLog.info(LogTag, "networkType: %s", netWorkType);
        Properties.networkType.set(netWorkType);
    }

    /**
     * Neither refresh depends on the other, so the order only decides which property changes
     * first.
     */
    public static void refreshAll() {
        refreshAvailability();
        refreshNetworkType();
    }
}

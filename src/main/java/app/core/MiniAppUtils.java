package app.core;

import android.os.Build;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

public class MiniAppUtils {
    /**
     * True on API 22 and below. The check runs under the class lock and logs only when true.
     */
    public static synchronized boolean isLowerThanTargetApi() {
        boolean z = false;
        synchronized (MiniAppUtils.class) {
            if (Build.VERSION.SDK_INT <= 22) {
                z = true;
            }
            if (z) {
                KLog.info("MiniAppUtils", "isDeviceLowerThanTargetAPI true");
            }
        }
        return z;
    }

    public static synchronized boolean isOnBlackList() {
        boolean z = false;
        synchronized (MiniAppUtils.class) {
            // Reads the dynamic-config switch, treating a missing key as false. It assumes
            // ServiceCenter returns a non-null module.
            boolean z2 = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_disable_miniapp_request", false);
            if (z2) {
                KLog.info("MiniAppUtils", "isDeviceOnBlackList true");
            }
            z = z2;
        }
        return z;
    }
}

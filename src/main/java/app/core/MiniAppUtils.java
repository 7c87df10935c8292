/*
 * Two static checks, each synchronized on the class, that log only when their answer is true. One
 * asks whether the device's API level is at most 22; the other reads a dynamic-config flag.
 */
package app.core;

import android.os.Build;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

public class MiniAppUtils {
    public static synchronized boolean isLowerThanTargetApi() {
        boolean lowerThanTarget = false;
        synchronized (MiniAppUtils.class) {
            // The bound is inclusive: an SDK_INT of 22 gives true and 23 gives false.
            if (Build.VERSION.SDK_INT <= 22) {
                lowerThanTarget = true;
            }
            if (lowerThanTarget) {
                KLog.info("MiniAppUtils", "isDeviceLowerThanTargetAPI true");
            }
        }
        return lowerThanTarget;
    }

    public static synchronized boolean isOnBlackList() {
        boolean onBlackList = false;
        synchronized (MiniAppUtils.class) {
            // Defaults to false, so a missing key counts as not blacklisted.
            boolean requestDisabled = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_disable_miniapp_request", false);
            if (requestDisabled) {
                KLog.info("MiniAppUtils", "isDeviceOnBlackList true");
            }
            onBlackList = requestDisabled;
        }
        return onBlackList;
    }
}

/*
 * Decides whether an activity's window should get hardware acceleration and sets the window flag
 * when it should. enableWindowAccelerateIfNeed acts only on API 18. It also needs SamsungUtils not
 * to report hardware rendering as broken, and neither the window attributes nor the activity's
 * manifest info may already carry the hardware-accelerated flag.
 */
package com.duowan.ark.util.system;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.util.KLog;

/**
 * Re-enables hardware acceleration on a window when the device needs it rechecked.
 */
public class HardwareAcceleratedUtils {

    public static final String TAG = "HardwareAcceleratedUtils";
    /**
     * True only on API level 18; on any other level enableWindowAccelerateIfNeed never changes the
     * window.
     */
    public static final boolean NEED_RECHECK = Build.VERSION.SDK_INT == 18;

    public static final void enableWindowAccelerateIfNeed(Activity activity) {
        KLog.info(TAG, "hasHardwareAcceleration:%b", hasHardwareAcceleration(activity));
        if (NEED_RECHECK && activity != null && //
                !shouldDisableHardwareAccelerate() && !hasHardwareAcceleration(activity)) {
            KLog.info(TAG, "enable");
            // Passing the flag as both value and mask sets only this bit and keeps the other
            // window flags as they are.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    public static final boolean hasHardwareAcceleration(Activity activity) {
        Window window = activity.getWindow();
        // The window's own flag is checked first; only if it is absent is the activity's manifest
        // setting read from the package manager.
        if (window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0) {
            KLog.info(TAG, "flags enable");
            return true;
        }
        try {
            PackageManager pm = activity.getPackageManager();
            ActivityInfo activityInfo = pm.getActivityInfo(
                    activity.getComponentName(), 0);
            if ((activityInfo.flags
                    & ActivityInfo.FLAG_HARDWARE_ACCELERATED) != 0) {
                KLog.info(TAG, "ActivityInfo enable");
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            KLog.error(TAG, "getActivityInfo(self) should not fail");
        }
        // Reached when neither source carries the flag or the activity info lookup failed.
        return false;
    }

    public static final boolean shouldDisableHardwareAccelerate() {
        return SamsungUtils.isHardwareRenderBroken();
    }


}

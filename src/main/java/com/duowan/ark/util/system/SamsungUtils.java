/*
 * Detects API and manufacturer combinations where hardware rendering is treated as broken and
 * switches a given view to a software layer on them. isHardwareRenderBroken covers Samsung on API
 * 18, and shouldDisableHardwareRenderInLayer widens that to every device on API 21.
 */
package com.duowan.ark.util.system;

import android.os.Build;
import android.view.View;

import com.duowan.ark.util.KLog;

public class SamsungUtils {

    public static final String TAG = "SamsungUtils";

    public static void closedHardwareRenderIfNeed(View webView) {
        if (webView == null) {
            return;
        }
        // setLayerType exists only from Honeycomb on, so the call is guarded by this check.
        boolean checkSDK = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
        if (shouldDisableHardwareRenderInLayer() && checkSDK) {
            // An exception from setLayerType is logged and swallowed, and the view's layer type
            // stays as it was.
            try {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                KLog.info(TAG, "set web view layer type to software");
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
    }


    public static boolean shouldDisableHardwareRenderInLayer() {
        boolean is21 = Build.VERSION.SDK_INT == 21;
        return isHardwareRenderBroken() || is21;
    }

    public static boolean isHardwareRenderBroken() {
        // Exact, case-sensitive comparison; the null check keeps a missing manufacturer from
        // throwing.
        boolean isSamsung = Build.MANUFACTURER != null && Build.MANUFACTURER.equals("samsung");
        boolean is18 = Build.VERSION.SDK_INT == 18;
        return isSamsung && is18;
    }
}

/*
 * Reports the display width and height in pixels. On API 17 and above each method asks the default
 * display through the WindowManager, and otherwise it falls back to the resources' display
 * metrics. The two methods repeat the same lookup and differ only in which dimension they return.
 */
package com.dallevex.hybrid.flutter.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayHelper {
    public static int getMetriceWidth(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = null;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                // Both dimensions must be positive, so metrics left at zero fall through to the
                // resource value instead of returning 0.
                if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
                    return metrics.widthPixels;
                }
            }
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getMetriceHeight(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = null;
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                if (metrics.widthPixels > 0 && metrics.heightPixels > 0) {
                    return metrics.heightPixels;
                }
            }
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

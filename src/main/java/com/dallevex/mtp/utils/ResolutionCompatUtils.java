package com.dallevex.mtp.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 按设计稿宽度（360dp）统一屏幕密度：density = 屏幕宽度像素 / 360
 */
public class ResolutionCompatUtils {

    public static final float DESIGN_WIDTH_DP = 360f;

    public static float sCompatDensity;
    public static float sCompatScaledDensity;

    public static void initCompatDensity(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        float fontScale = metrics.scaledDensity / metrics.density;
        sCompatDensity = Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH_DP;
        sCompatScaledDensity = sCompatDensity * fontScale;
        apply(metrics);
    }

    public static void updateActivityDensity(Activity activity) {
        if (activity != null && sCompatDensity > 0) {
            apply(activity.getResources().getDisplayMetrics());
        }
    }

    public static void apply(DisplayMetrics metrics) {
        metrics.density = sCompatDensity;
        metrics.scaledDensity = sCompatScaledDensity;
        metrics.densityDpi = (int) (sCompatDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}

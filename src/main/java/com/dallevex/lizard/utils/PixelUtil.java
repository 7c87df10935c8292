/*
 * Converts between dp, sp and pixel units and reads screen size and orientation. The dp
 * conversions use the system Resources density, while sp2px uses the scaledDensity from React
 * Native's window display metrics, so the two can differ.
 */
package com.dallevex.lizard.utils;

import com.facebook.react.uimanager.DisplayMetricsHolder;

import android.content.res.Configuration;
import android.content.res.Resources;

import app.core.MathUtils2;

/**
 * Resolves px, dp, etc.
 */
public class PixelUtil {

    /**
     * 获取像素
     *
     * @param dp dp单位
     * @return 像素
     */
    public static int dp2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The cast truncates toward zero: 10dp at density 2.75 gives 27.5, which becomes 27.
        return (int) (dp * density);
    }

    public static float px2dp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return px / MathUtils2.safeDivisor(density, 1f);
    }

    /**
     * 获取像素
     *
     * @param sp sp单位
     * @return 像素
     */
    public static int sp2px(float sp) {
        float density = DisplayMetricsHolder.getWindowDisplayMetrics().scaledDensity;
        // Unlike dp2px this rounds up: 14sp at scaledDensity 2.75 gives 38.5, which becomes 39.
        return (int) Math.ceil(sp * density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

/*
 * Records the screen density as a DPI value when init is given a Context, and answers the other
 * device queries with fixed values.
 */
package com.dallevex.rngame.jni;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 获取设备信息
 */

public class Device {

    /**
     * Stays 0 until init succeeds; a null context, window manager or display leaves it unchanged.
     */
    public static int sDpi = 0;

    public static void init(Context context) {
        if (context == null) {
            return;
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display d = wm.getDefaultDisplay();
            if (d != null) {
                d.getMetrics(metrics);
                // Android's baseline density is 160 DPI, so a density of 2.0 gives 320 and 1.5
                // gives 240; the cast truncates any fraction.
                sDpi = (int)(metrics.density * 160f);
            }
        }
    }

    public static int getDPI() {
        return sDpi;
    }

    public static float[] getDeviceMotionValue() {
        return new float[9];
    }

    public static void setKeepScreenOn(boolean value) {
    }

    public static void vibrate(float duration) {}

    public static void setAccelerometerInterval(float interval) {}

    public static void enableAccelerometer() {}

    public static void disableAccelerometer() {}

    public static float getBatteryLevel() {
        return 1.0f;
    }

    /**
     * Get device model
     *
     * @return Device model
     */
    public static String getDeviceModel() {
        return "android";
    }

    public static int getNetworkType() {
        return 2;
    }

    public static int getDeviceRotation() {
        return 0;
    }

}

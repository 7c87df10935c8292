package app.core;

import android.content.res.Resources;
import android.util.Log;

/**
 * Static helpers: debug-gated logging to Log.e, position maths for a list that wraps around, and
 * dp-to-pixel conversion using the system display density.
 */
public class BvpUtils {
    public static boolean debugMode = false;

    public static void log(String info) {
        if (isDebugMode()) {
            log(BVP, info);
        }
    }

    public static void log(String tag, String info) {
        if (isDebugMode()) {
            Log.e(tag, info);
        }
    }

    public static int getOriginalPosition(final int size) {
        // Returns the largest multiple of size not above 500, so it maps to real position 0. For
        // size 3, 500 % 3 = 2 gives 498. A size of 0 throws ArithmeticException here.
        return 500 - 500 % size;
    }

    public static int getRealPosition(final int position, int size) {
        if (size == 0) {
            return 0;
        }
        // Adding size first keeps one step below zero in range. For position -1 and size 3, (-1 +
        // 3) % 3 = 2. For 498 and size 3, the result is 0.
        return (position + size) % size;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        BvpUtils.debugMode = debugMode;
    }
    private static final String BVP = "BVP";

    /**
     * dp转为px
     */
    public static int dp2px(float dpVal) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

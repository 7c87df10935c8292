// Stand-in for the Phoenix media picker's DoubleUtils (library not served): guards against repeated taps.
package com.guoxiaoxing.phoenix.picker.util;

import android.os.SystemClock;

public final class DoubleUtils {

    private static final long INTERVAL_MS = 800;
    private static long sLastClickTime;

    private DoubleUtils() {
    }

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}

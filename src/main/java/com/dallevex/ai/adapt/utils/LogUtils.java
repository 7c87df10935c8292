package com.dallevex.ai.adapt.utils;

import android.util.Log;

/**
 * The detectors' log: debug lines only while logging is on, errors always.
 */
public class LogUtils {
    private static final String TAG = "HYDetect";
    private static boolean sIsLoggable = false;

    public static void setIsLoggable(boolean isLoggable) {
        sIsLoggable = isLoggable;
    }

    public static boolean isLoggable() {
        return sIsLoggable;
    }

    public static void d(String format, Object... args) {
        if (sIsLoggable) {
            Log.d(TAG, args.length == 0 ? format : String.format(format, args));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

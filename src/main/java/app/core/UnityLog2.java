package app.core;

import android.util.Log;

import com.dallevex.unity.ILogger;

/**
 * Logging of the unity module: through the logger the host hands over in UnityManager.init, or
 * android.util.Log until it has.
 */
public final class UnityLog2 {

    private static volatile ILogger sLogger;

    private UnityLog2() {
    }

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static void debug(String tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.d(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.i(tag, msg);
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.w(tag, msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.e(tag, msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void a(String tag, String msg) {
        info(tag, msg);
    }

    public static void c(String tag, String msg) {
        info(tag, msg);
    }
}

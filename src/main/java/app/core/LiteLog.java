package app.core;

import android.util.Log;

public class LiteLog {
    public static void log(Object value) {
        logDebug("LiteInitial", value);
    }

    public static void logDebug(String tag, Object value) {
        // Debug and info calls only call toString and never write to the log; a null value throws
        // even so. Error output goes to Log.e only in debug builds.
        if (LiteConfig.isDebug())
            value.toString();
    }

    public static void logInfo(String tag, Object value) {
        if (LiteConfig.isDebug())
            value.toString();
    }

    public static void logError(String tag, Object value) {
        if (LiteConfig.isDebug())
            Log.e(tag, value.toString());
    }
}

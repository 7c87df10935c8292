/*
 * Logging helpers that act only when ArkValue reports a debuggable build. log routes to logDebug
 * with a fixed tag.
 */
package app.core;

import android.util.Log;

import com.duowan.ark.ArkValue;

public class LiteLog {
    public static void log(Object value) {
        logDebug("LiteInitial", value);
    }

    public static void logDebug(String tag, Object value) {
        if (ArkValue.debuggable())
            value.toString();
    }

    public static void logInfo(String tag, Object value) {
        if (ArkValue.debuggable())
            value.toString();
    }

    /**
     * In a debuggable build, value must be non-null, because toString is called on it.
     */
    public static void logError(String tag, Object value) {
        if (ArkValue.debuggable())
            Log.e(tag, value.toString());
    }
}

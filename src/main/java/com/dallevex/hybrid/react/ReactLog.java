/*
 * Routes logging through one replaceable ILogger held in a static field. The static debug, error,
 * info and print methods each forward their arguments unchanged to whatever logger is current, so
 * a call to setLogger changes the output of every later call, process-wide. The default,
 * ANDROID_LOGGER, writes to android.util.Log.
 */
package com.dallevex.hybrid.react;

import android.util.Log;

import androidx.annotation.NonNull;

public final class ReactLog {

    /**
     * Default logger; it emits only through Log.e.
     */
    public static final ILogger ANDROID_LOGGER = new ILogger() {
        @Override
        public void print(int priority, @NonNull String tag, @NonNull String msg) {
            // VERBOSE, DEBUG, INFO and WARN fall through to the break and are dropped; ERROR,
            // ASSERT and any other priority value go to Log.e.
            switch (priority) {
                case Log.VERBOSE:
                case Log.DEBUG:
                case Log.INFO:
                case Log.WARN:
                    break;
                default:
                    Log.e(tag, msg);
                    break;
            }
        }

        @Override
        public void error(String tag, String format, Object... args) {
            // With Java varargs, a call such as error("T", "x=%d", 5) passes a non-null array, so
            // "[RN]x=5" is logged under tag T. Only an explicit null args array logs the format
            // raw, without the prefix.
            String msg = format;
            if (args != null) {
                msg = String.format("[RN]" + format, args);
            }
            Log.e(tag, msg);
        }

        @Override
        public void info(String tag, String format, Object... args) {
            String msg = format;
            if (args != null) {
                msg = String.format("[RN]" + format, args);
            }

        }

        @Override
        public void debug(String tag, String format, Object... args) {
            String msg = format;
            if (args != null) {
                msg = String.format("[RN]" + format, args);
            }

        }
    };

    /**
     * Public and non-final, so it can also be reassigned directly, bypassing setLogger.
     */
    public static ILogger sLogger = ANDROID_LOGGER;

    public static void setLogger(@NonNull ILogger logger) {
        sLogger = logger;
    }

    public static void debug(String tag, String format, Object... args) {
        sLogger.debug(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        sLogger.error(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        sLogger.info(tag, format, args);
    }

    public static void print(int priority, String tag, String msg) {
        sLogger.print(priority, tag, msg);
    }

    /**
     * Contract that any replacement logger passed to setLogger must implement.
     */
    public interface ILogger {

        void debug(String tag, String format, Object... args);

        void error(String tag, String format, Object... args);

        void info(String tag, String format, Object... args);

        void print(int priority, @NonNull String tag, @NonNull String msg);

    }

}

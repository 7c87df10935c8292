/*
 * Subclasses supply the five abstract level methods, and the static error, info, debug, verbose
 * and warn methods dispatch to e, i, d, v and w on the shared logger.
 */
package app.core;

/**
 * Static logging bridge: forwards to the callback set with setLoggerCallback, or does nothing if none is set.
 */
abstract public class LogCallback {

    /**
     * Shared by every caller and null until setLoggerCallback is called; setting null again
     * silences all static calls.
     */
    public static LogCallback logger = null;

    public static void setLoggerCallback(LogCallback callback) {
        logger = callback;
    }

    public abstract void e(String tag, String message);

    public abstract void i(String tag, String message);

    public abstract void d(String tag, String message);

    public abstract void v(String tag, String message);

    public abstract void w(String tag, String message);

    public static void error(String tag, String message) {
        // Reading the field once into a local means a concurrent reset to null between the check
        // and the call cannot cause a NullPointerException.
        LogCallback instance = logger;
        if (null != instance) {
            instance.e(tag, message);
        }
    }

    public static void info(String tag, String message) {
        LogCallback instance = logger;
        if (null != instance) {
            instance.i(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        LogCallback instance = logger;
        if (null != instance) {
            instance.d(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        LogCallback instance = logger;
        if (null != instance) {
            instance.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        LogCallback instance = logger;
        if (null != instance) {
            instance.w(tag, message);
        }
    }
}

/*
 * Static facade that forwards tagged debug, info, warning and error messages to one shared
 * ILogImpl, created by LogFactory when the class loads; any message is dropped while that logger
 * is null.
 */
package app.core;

import com.dallevex.anchor.gles.log.ILogImpl;

public class AppLog {

    /**
     * Public and mutable, so assigning null here turns every method below into a no-op.
     */
    public static ILogImpl logger = LogFactory.createLogger();

    public static void debug(String tag, String message) {
        if (logger == null) {
            return;
        }
        logger.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (logger == null) {
            return;
        }
        logger.i(tag, message);
    }

    public static void error(String tag, String message) {
        if (logger == null) {
            return;
        }
        logger.e(tag, message);
    }

    public static void warn(String tag, String message) {
        if (logger == null) {
            return;
        }
        logger.w(tag, message);
    }
}

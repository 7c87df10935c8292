/*
 * Static front for a single IMintLogger set through setLogger. Every method forwards its tag,
 * message, throwable or format arguments to the matching logger call and does nothing while no
 * logger is set. Calls made before setLogger are dropped, not queued.
 */
package app.core;

import com.dallevex.mint.common.logutils.IMintLogger;

public class LogHelper2 {
    /**
     * Null until setLogger runs, and every method checks it before each call.
     */
    public static IMintLogger logger;

    /**
     * Passing null turns all logging off again.
     */
    public static void setLogger(IMintLogger iMintLogger) {
        logger = iMintLogger;
    }

    /**
     * Passes the throwable on with the message so the logger receives both.
     */
    public static void errorThrowable(String msg, Throwable throwable) {
        if (logger != null) {
            logger.error(msg, throwable);
        }
    }

    public static void errorText(String msg) {
        if (logger != null) {
            logger.error(msg);
        }
    }

    public static void info(Object tag, String msg) {
        if (logger != null) {
            logger.info(tag, msg);
        }
    }

    public static void infoText(String msg) {
        if (logger != null) {
            logger.info(msg);
        }
    }

    public static void warn(Object tag, String msg) {
        if (logger != null) {
            logger.warn(tag, msg);
        }
    }

    public static void debug(Object tag, String msg) {
        if (logger != null) {
            logger.debug(tag, msg);
        }
    }

    public static void error(Object tag, String msg) {
        if (logger != null) {
            logger.error(tag, msg);
        }
    }

    /**
     * Format and args are forwarded unformatted; the logger does the formatting.
     */
    public static void debugFormat(Object tag, String format, Object... args) {
        if (logger != null) {
            logger.debug(tag, format, args);
        }
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        if (logger != null) {
            logger.info(tag, format, args);
        }
    }

    /**
     * There is no plain verbose method, only this format variant.
     */
    public static void verboseFormat(Object tag, String format, Object... args) {
        if (logger != null) {
            logger.verbose(tag, format, args);
        }
    }

    public static void warnFormat(Object tag, String format, Object... args) {
        if (logger != null) {
            logger.warn(tag, format, args);
        }
    }

    public static void errorFormat(Object tag, String format, Object... args) {
        if (logger != null) {
            logger.error(tag, format, args);
        }
    }
}

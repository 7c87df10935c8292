package app.core;

import com.dallevex.mint.common.logutils.IMintLogger;

/**
 * Static facade over an IMintLogger; until setLogger is called every method here is a silent
 * no-op, so early log calls are dropped rather than failing.
 */
public class LogHelper2 {
    public static IMintLogger logger;

    /**
     * Replaces the shared logger for all callers; passing null turns logging off again.
     */
    public static void setLogger(IMintLogger iMintLogger) {
        logger = iMintLogger;
    }

    public static void errorThrowable(String str, Throwable th) {
        if (logger != null) {
            logger.error(str, th);
        }
    }

    public static void errorText(String str) {
        if (logger != null) {
            logger.error(str);
        }
    }

    public static void info(Object obj, String str) {
        if (logger != null) {
            logger.info(obj, str);
        }
    }

    public static void infoText(String str) {
        if (logger != null) {
            logger.info(str);
        }
    }

    public static void warn(Object obj, String str) {
        if (logger != null) {
            logger.warn(obj, str);
        }
    }

    public static void debug(Object obj, String str) {
        if (logger != null) {
            logger.debug(obj, str);
        }
    }

    public static void error(Object obj, String str) {
        if (logger != null) {
            logger.error(obj, str);
        }
    }

    /**
     * The format arguments are passed through unchanged; the injected logger decides how to format
     * them.
     */
    public static void debugFormat(Object obj, String str, Object... objArr) {
        if (logger != null) {
            logger.debug(obj, str, objArr);
        }
    }

    public static void infoFormat(Object obj, String str, Object... objArr) {
        if (logger != null) {
            logger.info(obj, str, objArr);
        }
    }

    public static void verboseFormat(Object obj, String str, Object... objArr) {
        if (logger != null) {
            logger.verbose(obj, str, objArr);
        }
    }

    public static void warnFormat(Object obj, String str, Object... objArr) {
        if (logger != null) {
            logger.warn(obj, str, objArr);
        }
    }

    public static void errorFormat(Object obj, String str, Object... objArr) {
        if (logger != null) {
            logger.error(obj, str, objArr);
        }
    }
}

package com.duowan.auk.util;

import android.util.Log;

import com.duowan.ark.util.KLog;

/**
 * SDK 层的日志入口：设置了 ILogger 时交给它，否则写到 KLog
 */
public class L {

    private static volatile ILogger sLogger;

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static ILogger getLogger() {
        return sLogger;
    }

    public static String getLogPath() {
        ILogger logger = sLogger;
        return logger != null ? logger.getLogPath() : "";
    }

    public static void flushToDisk() {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.flushToDisk();
        } else {
            KLog.flushToDisk();
        }
    }

    public static void verbose(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.verbose(tag, msg);
        } else {
            KLog.verbose(tag, msg);
        }
    }

    public static void verbose(Object tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.verbose(tag, format, args);
        } else {
            KLog.verbose(tag, format, args);
        }
    }

    public static void verbose(String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.verbose(msg);
        } else {
            KLog.verbose(msg);
        }
    }

    public static void debug(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.debug(tag, msg);
        } else {
            KLog.debug(tag, msg);
        }
    }

    public static void debug(Object tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.debug(tag, format, args);
        } else {
            KLog.debug(tag, format, args);
        }
    }

    public static void debug(String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.debug(msg);
        } else {
            KLog.debug(msg);
        }
    }

    public static void debug(Object tag, Throwable t) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.debug(tag, t);
        } else {
            KLog.debug(tag, t);
        }
    }

    public static void debug(String msg, Throwable t) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.debug(msg, t);
        } else {
            KLog.debug(KLog.DEFAULT_TAG, msg, t);
        }
    }

    public static void info(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.info(tag, msg);
        } else {
            KLog.info(tag, msg);
        }
    }

    public static void info(Object tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.info(tag, format, args);
        } else {
            KLog.info(tag, format, args);
        }
    }

    public static void info(String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.info(msg);
        } else {
            KLog.info(msg);
        }
    }

    public static void warn(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.warn(tag, msg);
        } else {
            KLog.warn(tag, msg);
        }
    }

    public static void warn(Object tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.warn(tag, format, args);
        } else {
            KLog.warn(tag, format, args);
        }
    }

    public static void warn(String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.warn(msg);
        } else {
            KLog.warn(msg);
        }
    }

    public static void error(Object tag, String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, msg);
        } else {
            KLog.error(tag, msg);
        }
    }

    public static void error(Object tag, String format, Object... args) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, format, args);
        } else {
            KLog.error(tag, format, args);
        }
    }

    public static void error(String msg) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(msg);
        } else {
            KLog.error(msg);
        }
    }

    public static void error(Object tag, Throwable t) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, t);
        } else {
            KLog.error(tag, t);
        }
    }

    public static void error(String msg, Throwable t) {
        ILogger logger = sLogger;
        if (logger != null) {
            logger.error(msg, t);
        } else {
            KLog.error(KLog.DEFAULT_TAG, msg, t);
        }
    }

    /**
     * 不经过 ILogger，直接写到 KLog
     */
    public static void infoK(Object tag, String msg) {
        KLog.info(tag, msg);
    }

    public static void errorK(Object tag, String msg) {
        KLog.error(tag, msg);
    }

    /**
     * 只输出到控制台
     */
    public static void infoC(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void errorC(String tag, String msg) {
        Log.e(tag, msg);
    }
}

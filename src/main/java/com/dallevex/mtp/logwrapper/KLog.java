package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.util.Log;

/**
 * mtp 的日志入口：按级别输出到 android.util.Log；日志目录和文件前缀供 LogProxy 查找日志文件
 */
public class KLog {

    public static final String DEFAULT_TAG = "KLog";

    public static String logFilePrefix = "mtp";
    public static volatile String sLogDir = "";
    public static volatile int sLogLevel = Log.VERBOSE;
    public static volatile boolean sLogEnabled = true;

    public static void init(Context context, String logDir) {
        sLogDir = logDir;
    }

    public static String getLogDir() {
        return sLogDir;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static boolean isLogLevelEnabled(int level) {
        return sLogEnabled && level >= sLogLevel;
    }

    /**
     * android.util.Log 没有缓冲，无需刷盘
     */
    public static void flush() {
    }

    public static void flushToDisk() {
    }

    public static void uncaughtException(Throwable t) {
        log(Log.ASSERT, DEFAULT_TAG, "uncaught exception", t);
    }

    public static void verbose(String msg) {
        log(Log.VERBOSE, DEFAULT_TAG, msg, null);
    }

    public static void verbose(Object tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void verbose(Object tag, String msg, Throwable t) {
        log(Log.VERBOSE, tag, msg, t);
    }

    public static void verbose(Object tag, Throwable t) {
        log(Log.VERBOSE, tag, "", t);
    }

    public static void debug(String msg) {
        log(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void debug(Object tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format(format, args), null);
    }

    public static void debug(Object tag, String msg, Throwable t) {
        log(Log.DEBUG, tag, msg, t);
    }

    public static void debug(Object tag, Throwable t) {
        log(Log.DEBUG, tag, "", t);
    }

    public static void info(String msg) {
        log(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public static void info(Object tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format(format, args), null);
    }

    public static void info(Object tag, String msg, Throwable t) {
        log(Log.INFO, tag, msg, t);
    }

    public static void info(Object tag, Throwable t) {
        log(Log.INFO, tag, "", t);
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format(format, args), null);
    }

    public static void warn(String msg) {
        log(Log.WARN, DEFAULT_TAG, msg, null);
    }

    public static void warn(Object tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format(format, args), null);
    }

    public static void warn(Object tag, String msg, Throwable t) {
        log(Log.WARN, tag, msg, t);
    }

    public static void warn(Object tag, Throwable t) {
        log(Log.WARN, tag, "", t);
    }

    public static void error(String msg) {
        log(Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public static void error(Object tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format(format, args), null);
    }

    public static void error(Object tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    public static void fatal(String msg) {
        log(Log.ASSERT, DEFAULT_TAG, msg, null);
    }

    public static void fatal(Object tag, String msg) {
        log(Log.ASSERT, tag, msg, null);
    }

    public static void fatal(Object tag, String format, Object... args) {
        log(Log.ASSERT, tag, format(format, args), null);
    }

    public static void fatal(Object tag, String msg, Throwable t) {
        log(Log.ASSERT, tag, msg, t);
    }

    public static void fatal(Object tag, Throwable t) {
        log(Log.ASSERT, tag, "", t);
    }

    public static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void log(int level, Object tag, String msg, Throwable t) {
        if (!isLogLevelEnabled(level)) {
            return;
        }
        String tagName = tag instanceof String ? (String) tag : tag == null ? DEFAULT_TAG : tag.getClass().getSimpleName();
        String text = msg == null ? "" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(level, tagName, text);
    }
}

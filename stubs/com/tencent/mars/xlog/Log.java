// Stand-in for Tencent Mars xlog's Java front (com.tencent.mars.xlog.Log), whose native appender no
// registry serves: messages go to android.util.Log when the console log is open, at or above the level.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public interface LogImp {
    }

    public static volatile int sLevel = LEVEL_VERBOSE;
    public static volatile boolean sConsoleLogOpen = true;
    public static volatile int sAppenderMode;
    public static volatile boolean sFsProtMode;
    public static volatile LogImp sLogImp;

    public static void setLogImp(LogImp imp) {
        sLogImp = imp;
    }

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static int getLogLevel() {
        return sLevel;
    }

    public static void setConsoleLogOpen(boolean open) {
        sConsoleLogOpen = open;
    }

    public static void setAppenderMode(int mode) {
        sAppenderMode = mode;
    }

    public static void setFsProtMode(boolean enable) {
        sFsProtMode = enable;
    }

    public static void appenderClose() {
    }

    public static void appenderFlush(boolean isSync) {
    }

    public static void e(String tag, String msg) {
        print(LEVEL_ERROR, tag, msg);
    }

    public static void e(String tag, String format, Object... args) {
        print(LEVEL_ERROR, tag, format(format, args));
    }

    public static void w(String tag, String msg) {
        print(LEVEL_WARNING, tag, msg);
    }

    public static void w(String tag, String format, Object... args) {
        print(LEVEL_WARNING, tag, format(format, args));
    }

    public static void i(String tag, String msg) {
        print(LEVEL_INFO, tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        print(LEVEL_INFO, tag, format(format, args));
    }

    public static void d(String tag, String msg) {
        print(LEVEL_DEBUG, tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        print(LEVEL_DEBUG, tag, format(format, args));
    }

    public static void f(String tag, String format, Object... args) {
        print(LEVEL_FATAL, tag, format(format, args));
    }

    public static void hyLogV(String tag, long traceId, String format, Object... args) {
        print(LEVEL_VERBOSE, tag, traceId + " " + format(format, args));
    }

    public static void hyLogD(String tag, long traceId, String format, Object... args) {
        print(LEVEL_DEBUG, tag, traceId + " " + format(format, args));
    }

    public static void hyLogI(String tag, long traceId, String format, Object... args) {
        print(LEVEL_INFO, tag, traceId + " " + format(format, args));
    }

    public static void hyLogW(String tag, long traceId, String format, Object... args) {
        print(LEVEL_WARNING, tag, traceId + " " + format(format, args));
    }

    public static void hyLogE(String tag, long traceId, String format, Object... args) {
        print(LEVEL_ERROR, tag, traceId + " " + format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        print(LEVEL_ERROR, tag, format(format, args) + "\n" + android.util.Log.getStackTraceString(tr));
    }

    static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    static void print(int level, String tag, String msg) {
        if (!sConsoleLogOpen || level < sLevel || level >= LEVEL_NONE) {
            return;
        }
        android.util.Log.println(Math.min(android.util.Log.ASSERT, level + android.util.Log.VERBOSE), tag, msg == null ? "" : msg);
    }
}

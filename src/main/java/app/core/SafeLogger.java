/*
 * Static wrappers over the xlog Log class for debug, info, warn and error output, each with plain,
 * formatted and, for info and error, tagless forms. Every call is wrapped so that an
 * UnsatisfiedLinkError, raised when the native library cannot be used, is dropped silently. Any
 * other exception or error from xlog still reaches the caller. The class holds no state, so calls
 * need no setup and no ordering.
 */
package app.core;

import com.tencent.mars.xlog.Log;

/**
 * 对 xlog 日志的封装，xlog 原生库不可用时忽略 UnsatisfiedLinkError。
 */
public final class SafeLogger {

    /**
     * 带 tag 的调试日志
     */
    public static void debug(String tag, String msg) {
        try {
            // A missing native library makes the message vanish with no fallback output.
            Log.d(tag, msg);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 带格式化的调试日志
     */
    public static void debugFormat(String tag, String format, Object... args) {
        try {
            // The format string and args go to xlog unchanged; formatting happens inside xlog.
            Log.d(tag, format, args);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 无 tag 的错误日志
     */
    public static void errorNoTag(String msg) {
        try {
            // An empty string serves as the tag.
            Log.e("", msg);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 错误日志
     */
    public static void error(String tag, String msg) {
        try {
            Log.e(tag, msg);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 带 tag 的错误日志（附加 {@link Throwable} 异常输出）
     */
    public static void errorWithThrowable(String TAG, String errorMessage, Throwable e) {
        try {
            // The message goes in the format slot, with null as the format arguments, and the
            // throwable's stack trace is printed alongside it.
            com.tencent.mars.xlog.Log.printErrStackTrace(TAG, e, errorMessage, null);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 带格式化的错误日志
     */
    public static void errorFormat(String tag, String format, Object... args) {
        try {
            Log.e(tag, format, args);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 无 tag 的信息日志
     */
    public static void infoNoTag(String msg) {
        try {
            // Same empty-tag convention as errorNoTag.
            Log.i("", msg);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 信息日志
     */
    public static void info(String tag, String msg) {
        try {
            Log.i(tag, msg);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 带格式化的信息日志
     */
    public static void infoFormat(String tag, String format, Object... args) {
        try {
            Log.i(tag, format, args);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 警告日志
     */
    public static void warn(String tag, String msg) {
        try {
            Log.w(tag, msg);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * 带格式化的警告日志
     */
    public static void warnFormat(String tag, String format, Object... args) {
        // Like the other methods, this one swallows only an UnsatisfiedLinkError from xlog.
        try {
            Log.w(tag, format, args);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }
}

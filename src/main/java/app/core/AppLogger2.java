/*
 * Routes log calls to one pluggable ILog held in a static field, so code can log before or without
 * a logger being installed. With no logger, debug, warn and info calls are dropped, while the
 * error calls fall back to the Android system log. Exceptions thrown during each call are caught
 * here rather than passed to the caller.
 */
package app.core;

import android.util.Log;

import com.duowan.kiwi.alphavideo.log.ILog;

import java.util.Locale;

public class AppLogger2 {
    /**
     * Public and static, so both setLogger and direct assignment replace it for every caller in
     * the process.
     */
    public static ILog logger;

    public static void setLogger(ILog log) {
        logger = log;
    }

    public static void debug(String tag, String content) {
        try {
            if (logger != null) {
                logger.debug(tag, content);
            }
        } catch (Exception ignore) {
        }
    }

    public static void warn(String tag, String content) {
        try {
            if (logger != null) {
                logger.warn(tag, content);
            }
        } catch (Exception ignore) {
        }
    }

    public static void info(String tag, String content) {
        try {
            if (logger != null) {
                logger.info(tag, content);
            }
        } catch (Exception ignore) {
        }
    }

    public static void infoFormat(String tag, String format, Object... args) {
        try {
            // Formatting runs before the null check and always uses Locale.ENGLISH, so
            // infoFormat(tag, "%.2f", 1.5) gives "1.50" whatever the device locale; a bad format
            // string only prints a stack trace.
            String content = String.format(Locale.ENGLISH, format, args);
            if (logger != null) {
                logger.info(tag, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void error(String tag, String content) {
        try {
            if (logger != null) {
                logger.error(tag, content);
            } else { // 打印日志的接口未设置时，把error日志在控制台里打印出来
                Log.e(tag, content);
            }
        } catch (Exception ignored) {
        }
    }

    public static void errorFormat(String tag, String format, Object... args) {
        try {
            String content = String.format(Locale.ENGLISH, format, args);
            if (logger != null) {
                logger.error(tag, content);
            } else { // 打印日志的接口未设置时，把error日志在控制台里打印出来
                Log.e(tag, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

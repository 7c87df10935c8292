/*
 * Declares an empty Logger interface and a check that passes a NullPointerException to
 * DebugCrashUtil.crashWithThrowable when the logger is null.
 */
package com.duowan.ark.thread.pool;

import app.core.DebugCrashUtil;

public class LogUtil {

    static {
        new Logger() {
        };
    }

    public interface Logger {
    }

    public static void requireLogger(Logger logger) {

        if (null == logger) {
            DebugCrashUtil.crashWithThrowable("LogUtil", new NullPointerException("Logger can not be null"));
        }
    }

}

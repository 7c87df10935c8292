/*
 * Logger that writes only ERROR messages to Android's log under a fixed tag. A message must first
 * pass two global gates in BundleLoggerConfig: logging must be enabled and its level must reach
 * minLevel. Every other level can pass both gates and is then dropped by the switch.
 */
package app.core;

import android.util.Log;

import ctrip.android.bundle.log.Logger;

/**
 * 按tag输出错误日志的Logger实现
 */
public class TagLogger implements Logger {
    public final String tag;

    public TagLogger(final String tag) {
        this.tag = tag;
    }

    /**
     * Uses the class's simple name as the tag.
     */
    public TagLogger(final Class<?> clazz) {
        this(clazz.getSimpleName());
    }

    @Override
    public void logWithThrowable(final String msg,
                                 final LogLevel logLevel, final Throwable t) {
        // Both gates run before the switch, so disabled logging never reaches Log.
        if (!BundleLoggerConfig.enabled) return;
        if (logLevel.getLevel() < BundleLoggerConfig.minLevel.getLevel()) return;

        switch (logLevel) {
            case ERROR:
                Log.e(tag, msg, t);
                break;
            default:
                break;
        }
    }

    @Override
    public void logMessage(final String msg, final LogLevel logLevel) {
        if (!BundleLoggerConfig.enabled) return;
        if (logLevel.getLevel() < BundleLoggerConfig.minLevel.getLevel()) return;
        switch (logLevel) {
            case ERROR:
                Log.e(tag, msg);
                break;
            default:
                break;
        }
    }
}

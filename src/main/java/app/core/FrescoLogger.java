/*
 * Forwards Fresco's logging to KLog and tags every message as [Fresco|tag]. Debug output, from d
 * and from log, is written only in debuggable builds. The other levels always reach KLog whatever
 * minLevel is; minLevel is only reported back through getMinimumLoggingLevel and isLoggable.
 */
package app.core;

import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.facebook.common.logging.LoggingDelegate;

public class FrescoLogger implements LoggingDelegate {

    /**
     * Starts at Log.WARN; isLoggable accepts levels at or above it, because Android's Log
     * constants rise with severity.
     */
    public int minLevel = Log.WARN;

    public final String formatTag(String tag) {
        // A null tag becomes [Fresco|].
        return String.format("[Fresco|%s]", (tag == null) ? "" : tag);
    }

    @Override
    public void d(String tag, String msg) {
        if (ArkValue.debuggable()){
            KLog.debug(formatTag(tag), msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        KLog.error(formatTag(tag), msg);
    }

    @Override
    public int getMinimumLoggingLevel() {
        return minLevel;
    }

    @Override
    public void i(String tag, String msg) {
        KLog.info(formatTag(tag), msg);
    }

    @Override
    public boolean isLoggable(int level) {
        return minLevel <= level;
    }

    @Override
    public void log(int priority, String tag, String msg) {
        // priority is ignored, and every message here goes out at debug level.
        if (ArkValue.debuggable()){
            KLog.debug(formatTag(tag), msg);
        }
    }

    @Override
    public void setMinimumLoggingLevel(int level) {
        minLevel = level;
    }

    @Override
    public void v(String tag, String msg) {
        KLog.verbose(formatTag(tag), msg);
    }

    @Override
    public void w(String tag, String msg) {
        KLog.warn(formatTag(tag), msg);
    }

    @Override
    public void wtf(String tag, String msg) {
        // wtf maps to the error level.
        KLog.error(formatTag(tag), msg);
    }

    @Override
    public void e(String tag, String message, Throwable tr) {
        KLog.error(formatTag(tag), message, tr);
    }

    @Override
    public void i(String tag, String message, Throwable tr) {
        KLog.info(formatTag(tag), message, tr);
    }

    @Override
    public void v(String tag, String message, Throwable tr) {
        KLog.verbose(formatTag(tag), message, tr);
    }

    @Override
    public void w(String tag, String message, Throwable tr) {
        KLog.warn(formatTag(tag), message, tr);
    }

    @Override
    public void wtf(String tag, String message, Throwable tr) {
        // This overload passes only the message to KLog.error, without tr.
        KLog.error(formatTag(tag), message);
    }

    @Override
    public void d(String tag, String message, Throwable tr) {
        if (ArkValue.debuggable()){
            KLog.debug(formatTag(tag), message, tr);
        }
    }
}

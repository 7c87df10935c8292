/*
 * Forwards each ILiveSDKLogger call to the matching KLog method with its arguments unchanged, and
 * reports KLogMgr's log directory as the log path.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.dallevex.live.sdk.log.ILiveSDKLogger;

/**
 * Log implementation backed by KLog
 */
public class KLogLogger2 implements ILiveSDKLogger {
    /**
     * The debug overloads pass messages on only while ArkValue.debuggable() is true and drop them
     * otherwise. The info, verbose, warn and error methods below forward every call
     * unconditionally.
     */
    @Override
    public void debug(String format) {
        if (ArkValue.debuggable()) {
            KLog.debug(format);
        }
    }

    @Override
    public void debug(Object caller, String format, Object... args) {
        if (ArkValue.debuggable()) {
            KLog.debug(caller, format, args);
        }
    }

    @Override
    public void debug(Object caller, String format) {
        if (ArkValue.debuggable()) {
            KLog.debug(caller, format);
        }
    }

    @Override
    public void debug(String format, Throwable error) {
        if (ArkValue.debuggable()) {
            KLog.debug(format, error);
        }
    }

    @Override
    public void info(Object caller, String format, Object... args) {
        KLog.info(caller, format, args);
    }

    @Override
    public void info(String format) {
        KLog.info(format);
    }

    @Override
    public void info(Object caller, String format) {
        KLog.info(caller, format);
    }

    @Override
    public void verbose(Object caller, String format, Object... args) {
        KLog.verbose(caller, format, args);
    }

    @Override
    public void verbose(String format) {
        KLog.verbose(format);
    }

    @Override
    public void verbose(Object caller, String format) {
        KLog.verbose(caller, format);
    }

    @Override
    public void warn(Object caller, String format, Object... args) {
        KLog.warn(caller, format, args);
    }

    @Override
    public void warn(String format) {
        KLog.warn(format);
    }

    @Override
    public void warn(Object caller, String format) {
        KLog.warn(caller, format);
    }

    @Override
    public void error(Object caller, String format, Object... args) {
        KLog.error(caller, format, args);
    }

    @Override
    public void error(String format, Throwable error) {
        KLog.error(format, error);
    }

    @Override
    public void error(String format) {
        KLog.error(format);
    }

    @Override
    public void error(Object caller, String format) {
        KLog.error(caller, format);
    }

    /**
     * Returns whatever directory KLogMgr holds; this logger does not choose or create it.
     */
    @Override
    public String getLogPath() {
        return KLogMgr.getLogDir();
    }

}

package com.duowan.ark.util;

import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 日志入口：每个级别都接受 (tag, msg)、(tag, format, args)、(msg)、(tag, throwable)、(tag, msg, throwable)。
 * 调用转给 {@link #init(IKLog)} 装入的实现（KLogMgr 装入文件日志），装入之前写到 android.util.Log。
 */
public class KLog {
    public static final String DEFAULT_TAG = "KLog";

    private static volatile IKLog sLog = new SysLog();

    public static void init(IKLog log) {
        if (log != null) {
            sLog = log;
        }
    }

    public static void verbose(Object tag, String msg) {
        sLog.verbose(tag, msg);
    }

    public static void verbose(Object tag, String format, Object... args) {
        sLog.verbose(tag, format, args);
    }

    public static void verbose(String msg) {
        sLog.verbose(msg);
    }

    public static void verbose(Object tag, Throwable t) {
        sLog.verbose(tag, t);
    }

    public static void verbose(Object tag, String msg, Throwable t) {
        sLog.verbose(tag, msg, t);
    }

    public static void debug(Object tag, String msg) {
        sLog.debug(tag, msg);
    }

    public static void debug(Object tag, String format, Object... args) {
        sLog.debug(tag, format, args);
    }

    public static void debug(String msg) {
        sLog.debug(msg);
    }

    public static void debug(Object tag, Throwable t) {
        sLog.debug(tag, t);
    }

    public static void debug(Object tag, String msg, Throwable t) {
        sLog.debug(tag, msg, t);
    }

    public static void info(Object tag, String msg) {
        sLog.info(tag, msg);
    }

    public static void info(Object tag, String format, Object... args) {
        sLog.info(tag, format, args);
    }

    public static void info(String msg) {
        sLog.info(msg);
    }

    public static void info(Object tag, Throwable t) {
        sLog.info(tag, t);
    }

    public static void info(Object tag, String msg, Throwable t) {
        sLog.info(tag, msg, t);
    }

    public static void warn(Object tag, String msg) {
        sLog.warn(tag, msg);
    }

    public static void warn(Object tag, String format, Object... args) {
        sLog.warn(tag, format, args);
    }

    public static void warn(String msg) {
        sLog.warn(msg);
    }

    public static void warn(Object tag, Throwable t) {
        sLog.warn(tag, t);
    }

    public static void warn(Object tag, String msg, Throwable t) {
        sLog.warn(tag, msg, t);
    }

    public static void error(Object tag, String msg) {
        sLog.error(tag, msg);
    }

    public static void error(Object tag, String format, Object... args) {
        sLog.error(tag, format, args);
    }

    public static void error(String msg) {
        sLog.error(msg);
    }

    public static void error(Object tag, Throwable t) {
        sLog.error(tag, t);
    }

    public static void error(Object tag, String msg, Throwable t) {
        sLog.error(tag, msg, t);
    }

    public static void fatal(Object tag, String msg) {
        sLog.fatal(tag, msg);
    }

    public static void fatal(Object tag, String format, Object... args) {
        sLog.fatal(tag, format, args);
    }

    public static void fatal(String msg) {
        sLog.fatal(msg);
    }

    public static void fatal(Object tag, Throwable t) {
        sLog.fatal(tag, t);
    }

    public static void fatal(Object tag, String msg, Throwable t) {
        sLog.fatal(tag, msg, t);
    }

    /**
     * priority 取 android.util.Log 的级别常量
     */
    public static void log(int priority, Object tag, String msg, Throwable t, boolean newLine) {
        sLog.log(priority, tag, msg, t, newLine);
    }

    public static void logEmptyMsg() {
        sLog.logEmptyMsg();
    }

    public static long getPauseDelay() {
        return sLog.getPauseDelay();
    }

    public static void setPauseDelay(long time) {
        sLog.setPauseDelay(time);
    }

    public static void setLogEnable(boolean enable) {
        sLog.setLogEnable(enable);
    }

    public static boolean isLogEnable() {
        return sLog.isLogEnable();
    }

    public static void setLogLevel(int level) {
        sLog.setLogLevel(level);
    }

    public static int getLogLevel() {
        return sLog.getLogLevel();
    }

    public static boolean isLogLevelEnabled(int level) {
        return sLog.isLogLevelEnabled(level);
    }

    public static void setLineNumEnabled(boolean enabled) {
        sLog.setLineNumEnabled(enabled);
    }

    public static boolean isLineNumEnabled() {
        return sLog.isLineNumEnabled();
    }

    public static void setSysLogEnabled(boolean enabled) {
        sLog.setSysLogEnabled(enabled);
    }

    public static void resetLogPath(String logPath) {
        sLog.resetLogPath(logPath);
    }

    public static void flushToDisk() {
        sLog.flushToDisk();
    }

    public static void setMaxFileCount(int count) {
        sLog.setMaxFileCount(count);
    }

    public static void setTag(String tag) {
        sLog.setTag(tag);
    }

    public static void uncaughtException(Throwable ex) {
        sLog.uncaughtException(ex);
    }

    public static void setIsStorageExist(boolean exist) {
        sLog.setIsStorageExist(exist);
    }

    public static void resetRoot(File root) {
        sLog.resetRoot(root);
    }

    public static void pause() {
        sLog.pause();
    }

    public static void resume() {
        sLog.resume();
    }

    public static String getUELogName() {
        return sLog.getUELogName();
    }

    public static String getFullUELogName() {
        return sLog.getFullUELogName();
    }

    public static List<File> getLogFiles(int period) {
        return sLog.getLogFiles(period);
    }

    /**
     * tag 为字符串时原样使用，为对象时取其类名
     */
    static String tagOf(Object tag) {
        if (tag == null) {
            return DEFAULT_TAG;
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    /**
     * 格式与参数不匹配时保留原格式串，日志不因此抛异常
     */
    static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (Throwable t) {
            return format + "--ShitFormatterDetected,mayLostParams--";
        }
    }

    /**
     * 未装入文件日志时的实现：按级别写到 android.util.Log
     */
    static class SysLog implements IKLog {
        private boolean mEnable = true;
        private int mLevel = Log.VERBOSE;
        private long mPauseDelay;
        private boolean mLineNum;
        private String mTag = DEFAULT_TAG;

        @Override
        public void log(int priority, Object tag, String msg, Throwable t, boolean newLine) {
            if (!isLogLevelEnabled(priority)) {
                return;
            }
            String text = msg == null ? "" : msg;
            if (t != null) {
                text = text + '\n' + Log.getStackTraceString(t);
            }
            Log.println(Math.min(Math.max(priority, Log.VERBOSE), Log.ASSERT), tagOf(tag), text);
        }

        private void log(int priority, Object tag, String format, Object[] args) {
            if (isLogLevelEnabled(priority)) {
                log(priority, tag, format(format, args), null, false);
            }
        }

        @Override
        public void debug(Object tag, String msg) {
            log(Log.DEBUG, tag, msg, null, false);
        }

        @Override
        public void debug(Object tag, String format, Object... args) {
            log(Log.DEBUG, tag, format, args);
        }

        @Override
        public void debug(String msg) {
            log(Log.DEBUG, mTag, msg, null, false);
        }

        @Override
        public void debug(Object tag, Throwable tr) {
            log(Log.DEBUG, tag, null, tr, false);
        }

        @Override
        public void debug(Object tag, String msg, Throwable t) {
            log(Log.DEBUG, tag, msg, t, false);
        }

        @Override
        public void verbose(Object tag, String msg) {
            log(Log.VERBOSE, tag, msg, null, false);
        }

        @Override
        public void verbose(Object tag, String format, Object... args) {
            log(Log.VERBOSE, tag, format, args);
        }

        @Override
        public void verbose(String msg) {
            log(Log.VERBOSE, mTag, msg, null, false);
        }

        @Override
        public void verbose(Object tag, Throwable tr) {
            log(Log.VERBOSE, tag, null, tr, false);
        }

        @Override
        public void verbose(Object tag, String msg, Throwable t) {
            log(Log.VERBOSE, tag, msg, t, false);
        }

        @Override
        public void info(Object tag, String msg) {
            log(Log.INFO, tag, msg, null, false);
        }

        @Override
        public void info(Object tag, String format, Object... args) {
            log(Log.INFO, tag, format, args);
        }

        @Override
        public void info(String msg) {
            log(Log.INFO, mTag, msg, null, false);
        }

        @Override
        public void info(Object tag, Throwable tr) {
            log(Log.INFO, tag, null, tr, false);
        }

        @Override
        public void info(Object tag, String msg, Throwable t) {
            log(Log.INFO, tag, msg, t, false);
        }

        @Override
        public void warn(Object tag, String msg) {
            log(Log.WARN, tag, msg, null, false);
        }

        @Override
        public void warn(Object tag, String format, Object... args) {
            log(Log.WARN, tag, format, args);
        }

        @Override
        public void warn(String msg) {
            log(Log.WARN, mTag, msg, null, false);
        }

        @Override
        public void warn(Object tag, Throwable tr) {
            log(Log.WARN, tag, null, tr, false);
        }

        @Override
        public void warn(Object tag, String msg, Throwable t) {
            log(Log.WARN, tag, msg, t, false);
        }

        @Override
        public void error(Object tag, String msg) {
            log(Log.ERROR, tag, msg, null, false);
        }

        @Override
        public void error(Object tag, String format, Object... args) {
            log(Log.ERROR, tag, format, args);
        }

        @Override
        public void error(String msg) {
            log(Log.ERROR, mTag, msg, null, false);
        }

        @Override
        public void error(Object tag, Throwable t) {
            log(Log.ERROR, tag, null, t, false);
        }

        @Override
        public void error(Object tag, String msg, Throwable t) {
            log(Log.ERROR, tag, msg, t, false);
        }

        @Override
        public void fatal(Object tag, String msg) {
            log(Log.ASSERT, tag, msg, null, false);
        }

        @Override
        public void fatal(Object tag, String format, Object... args) {
            log(Log.ASSERT, tag, format, args);
        }

        @Override
        public void fatal(String msg) {
            log(Log.ASSERT, mTag, msg, null, false);
        }

        @Override
        public void fatal(Object tag, Throwable t) {
            log(Log.ASSERT, tag, null, t, false);
        }

        @Override
        public void fatal(Object tag, String msg, Throwable t) {
            log(Log.ASSERT, tag, msg, t, false);
        }

        @Override
        public void logEmptyMsg() {
            log(Log.INFO, mTag, "", null, false);
        }

        @Override
        public long getPauseDelay() {
            return mPauseDelay;
        }

        @Override
        public void setPauseDelay(long time) {
            mPauseDelay = time;
        }

        @Override
        public void setLogEnable(boolean ifLog) {
            mEnable = ifLog;
        }

        @Override
        public boolean isLogEnable() {
            return mEnable;
        }

        @Override
        public void setLogLevel(int logLevel) {
            mLevel = logLevel;
        }

        @Override
        public int getLogLevel() {
            return mLevel;
        }

        @Override
        public boolean isLogLevelEnabled(int level) {
            return mEnable && level >= mLevel;
        }

        @Override
        public void setLineNumEnabled(boolean isEnableLineNum) {
            mLineNum = isEnableLineNum;
        }

        @Override
        public boolean isLineNumEnabled() {
            return mLineNum;
        }

        @Override
        public void setSysLogEnabled(boolean sysLogEnabled) {
            mEnable = sysLogEnabled;
        }

        @Override
        public void resetLogPath(String logPath) {
        }

        @Override
        public void flushToDisk() {
        }

        @Override
        public void setMaxFileCount(int count) {
        }

        @Override
        public void setTag(String tag) {
            if (tag != null) {
                mTag = tag;
            }
        }

        @Override
        public void uncaughtException(Throwable ex) {
            log(Log.ASSERT, mTag, "uncaught exception", ex, false);
        }

        @Override
        public void setIsStorageExist(boolean isStorageExist) {
        }

        @Override
        public void resetRoot(File root) {
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public String getUELogName() {
            return "";
        }

        @Override
        public String getFullUELogName() {
            return "";
        }

        @Override
        public List<File> getLogFiles(int period) {
            return Collections.emptyList();
        }
    }
}

/*
 * Wraps the Mars xlog logger behind static methods. init runs the XLogConfig through checkConfig,
 * pushes its file size, file count, protection mode and API level into Xlog, opens the appender
 * and, only when the native library loaded, installs Xlog as the Log implementation. The
 * synchronized init and the sInited flag let startup succeed at most once per process; later calls
 * return false. The per-level methods forward a tag, trace id and message to Log, and the
 * remaining setters adjust level, appender mode and file limits after startup.
 */
package com.dallevex.mtp.xlog;

import android.os.Build;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import app.core.XLogConfig;

/**
 * xlog client
 */
public final class XLogClient {
    public static final String TAG = "XLogClient";

    /**
     * Levels rise in severity from 0 to 6; checkConfig accepts exactly this inclusive range, so
     * LEVEL_NONE (6) is valid and LEVEL_ALL is another name for 0.
     */
    public static final int LEVEL_VERBOSE = 0;//ALL
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;
    public static final int LEVEL_ALL = LEVEL_VERBOSE;//ALL


    /**
     * Only 0 and 1 pass the mode test in checkConfig; any other mode makes init return false.
     */
    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    /**
     * Set only at the end of a successful init and never reset here, so a second init is refused
     * even with a different config.
     */
    public static boolean sInited = false;


    /*
     * level 	=           :verbose  |      debug |       info |         warn |        error |  fatal | none
     *        	function    :LevelVerbose |	LevelDebug |	LevelInfo |	    LevelWarn |	    LevelError | LevelFatal
     */
    public static synchronized boolean init(XLogConfig config) {
        if (sInited) {
            Log.e(TAG,"has init, return");
            return false;
        }

        if (!checkConfig(config)) {
            Log.e(TAG,"check config false, return");
            return false;
        }

        Log.setConsoleLogOpen(config.consoleLogOpen);
        Xlog.setMaxFileSize(config.maxFileSize);
        Xlog.setMaxFileCount(config.maxFileCount);
        Xlog.setFsProtMode(config.fsProtMode);
        Xlog.setApiLevel(config.apiLevel);

        Xlog.appenderOpen(config.level, config.mode, config.cacheDir, config.logDir, config.namePrefix, null);//no public key
        // When the native library failed to load, Log keeps its default implementation, yet init
        // still sets sInited and returns true.
        if (Xlog.loadLibSuccess) {
            Log.setLogImp(new Xlog());
        }
        sInited = true;
        return true;
    }

    /**
     * Returns true only if config is non-null, level is in 0..6, mode is 0 or 1, logDir and
     * namePrefix are non-null, and maxFileSize and maxFileCount are both zero or more. For
     * example, level 7 or mode 2 fails. cacheDir is not checked, and each failure logs its reason
     * before returning.
     */
    public static boolean checkConfig(XLogConfig config) {
        if (config == null) {
            Log.e(TAG,"xlog config is null, return");
            return false;
        }
        if (!(config.level >= LEVEL_VERBOSE && config.level <= LEVEL_NONE)) {
            Log.e(TAG,"xlog config level is wrong, return");
            return false;
        }

        if (!(config.mode >= AppednerModeAsync
                && config.mode <= AppednerModeSync)) {
            Log.e(TAG,"xlog config mode is wrong, return");
            return false;
        }

        if (config.logDir == null) {
            Log.e(TAG,"xlog config logDir is null, return");
            return false;
        }


        if (config.namePrefix == null) {
            Log.e(TAG,"xlog config namePrefix is null, return");
            return false;
        }

        if (config.maxFileSize < 0) {
            Log.e(TAG,"xlog config maxFileSize<0, return");
            return false;
        }

        if (config.maxFileCount < 0) {
            Log.e(TAG,"xlog config maxFileCount<0, return");
            return false;
        }


        return true;
    }

    /**
     * Reopens the appender without the checks that init applies, and does nothing when the native
     * library did not load.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix) {
        if (Xlog.loadLibSuccess) {
            Xlog.appenderOpen(level, mode, cacheDir, logDir, namePrefix, null);
        }
    }

    public static void appenderClose() {
        Log.appenderClose();
    }

    public static void appenderFlush(boolean isSync) {
        Log.appenderFlush(isSync);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        Log.printErrStackTrace(tag, tr, format, args);
    }

    /**
     * This and the other overloads without arguments forward null in place of the format
     * arguments.
     */
    public static void v(String tag, long traceId, String msg) {
        v(tag, traceId, msg, null);
    }


    public static void v(String tag, long traceId, String msg, Object... args) {
        Log.hyLogV(tag, traceId, msg, args);
    }

    public static void d(String tag, long traceId, String msg) {
        d(tag, traceId, msg, null);
    }


    public static void d(String tag, long traceId, String msg, Object... args) {
        Log.hyLogD(tag, traceId, msg, args);
    }

    public static void i(String tag, long traceId, String msg) {
        i(tag, traceId, msg, null);
    }

    public static void i(String tag, long traceId, String msg, Object... args) {
        Log.hyLogI(tag, traceId, msg, args);
    }

    public static void w(String tag, long traceId, String msg) {
        w(tag, traceId, msg, null);
    }

    public static void w(String tag, long traceId, String msg, Object... args) {
        Log.hyLogW(tag, traceId, msg, args);
    }

    public static void e(String tag, long traceId, String msg) {
        e(tag, traceId, msg, null);
    }

    public static void e(String tag, long traceId, String msg, Object... args) {
        Log.hyLogE(tag, traceId, msg, args);
    }

    /**
     * The fatal level takes no trace id and goes through Log.f instead of a hyLog method.
     */
    public static void f(String tag, String msg) {
        f(tag, msg, null);
    }

    public static void f(String tag, String msg, Object... args) {
        Log.f(tag, msg, args);
    }

    public static void setLogLevel(int loglevel) {
        // From API 21 (LOLLIPOP) the level is set directly. On older releases an
        // UnsatisfiedLinkError from the native side is caught and its stack trace printed, so the
        // level change is skipped instead of crashing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.setLevel(loglevel);
        } else {
            try {
                Log.setLevel(loglevel);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
    }

    public static int getLogLevel() {
        return Log.getLogLevel();
    }

    public static void setAppenderMode(int mode) {
        Log.setAppenderMode(mode);
    }

    public static void setFsProt(boolean enable) {
        Log.setFsProtMode(enable);
    }

    public static void setConsoleLogOpen(boolean enable) {
        Log.setConsoleLogOpen(enable);
    }

    public static void setMaxFileCount(int count) {
        Xlog.setMaxFileCount(count);
    }

    public static void setMaxFileSize(long size) {
        Xlog.setMaxFileSize(size);
    }

}

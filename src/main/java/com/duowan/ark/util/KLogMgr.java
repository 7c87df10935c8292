/*
 * Sets up file logging for the app and exposes static controls over it. init resolves a log root
 * directory under the app's external files area, with fallbacks, and then InitLog configures the
 * logwrapper library with that directory, a 4 MB file size and time-based file names. InitLog also
 * hands KLog an IKLog whose methods forward to the library. The static helpers below call KLog.
 * init must run before InitLog, getLogDir or any logging, because sLogRootDir stays null until
 * then. setsIsSnapshot sets sIsSnapshot and sLogFilesCount, which control how formatting failures
 * are handled and how many log files are kept or listed.
 */
package com.duowan.ark.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.dallevex.mtp.logwrapper.KLogCfg;

import java.io.File;
import java.util.List;

import app.core.DebugCrashUtil;

/**
 * 封装logwrapper的实现
 */
public class KLogMgr {
    public static final String TAG = "KLogMgr";

    /**
     * Size of each log file in megabytes; InitLog multiplies it by 1024*1024, so 4 becomes 4194304
     * bytes.
     */
    public static final int MAX_FILE_SIZE = 4;
    /**
     * File count that setsIsSnapshot writes into sLogFilesCount and passes on as KLog's maximum
     * file count.
     */
    public static final int SNAPSHOT_DELETE_FILE_THRESHOLD = 40;
    public static final int NONE_SNAPSHOT_DELETE_FILE_THRESHOLD = 40;

    /**
     * When true, a formatted log call whose formatting throws crashes through DebugCrashUtil
     * instead of logging a fallback line. It is volatile because logging threads read it while
     * setsIsSnapshot writes it.
     */
    public static volatile boolean sIsSnapshot = false;
    /**
     * Used both as the number of newest files to list and to skip redundant setMaxFileCount calls.
     * It stays 0 until setsIsSnapshot sets it to 40.
     */
    public static int sLogFilesCount;

    /**
     * Set only by init, so InitLog and getLogDir throw NullPointerException if called before init.
     */
    public static File sLogRootDir = null;

    /**
     * Set to true at the start of init, so only the first init call resolves the directory and
     * configures logging.
     */
    public static volatile boolean sIsLogPathInited = false;

    /**
     * init the log
     */
    public static void InitLog(final Context context) {
        // Config is built from sLogRootDir, whose absolute path becomes the file prefix, so init
        // must already have set it.
        KLogCfg cfg = new KLogCfg();
        cfg.setMaxFileSize(MAX_FILE_SIZE * 1024 * 1024);
        cfg.setFileNameStyle(KLogCfg.LogFileNameStyle.fileNameByTime);
        cfg.setLogPrefix(sLogRootDir.getAbsolutePath());
        com.dallevex.mtp.logwrapper.KLog.init(context, cfg);

        // The anonymous IKLog passes each call straight to the logwrapper library, mostly its KLog
        // class. getLogFiles goes to LogProxy instead, and the pause-delay and line-number
        // accessors read or write the library's static fields directly.
        KLog.init(new IKLog() {
            @Override
            public void verbose(Object logTag, String msg) {
                com.dallevex.mtp.logwrapper.KLog.verbose(logTag, msg);
            }

            @Override
            public void info(Object logTag, String msg) {
                com.dallevex.mtp.logwrapper.KLog.info(logTag, msg);
            }

            @Override
            public void debug(Object logTag, String msg) {
                com.dallevex.mtp.logwrapper.KLog.debug(logTag, msg);
            }

            @Override
            public void warn(Object logTag, String msg) {
                com.dallevex.mtp.logwrapper.KLog.warn(logTag, msg);
            }

            @Override
            public void error(Object logTag, String msg) {
                com.dallevex.mtp.logwrapper.KLog.error(logTag, msg);
            }

            @Override
            public void fatal(Object logTag, String msg) {
                com.dallevex.mtp.logwrapper.KLog.fatal(logTag, msg);
            }

            @Override
            public void verbose(Object logTag, String format, Object... args) {
                // The formatted variants catch any Throwable from formatting or logging, such as a
                // "%d" format given a String argument. In snapshot mode the failure becomes a
                // crash. Otherwise the raw format string is logged with a marker suffix and the
                // arguments are dropped, so a bad format string never throws out to the caller.
                try {
                    com.dallevex.mtp.logwrapper.KLog.verbose(logTag, format, args);
                } catch (Throwable t) {
                    if (sIsSnapshot) {
                        DebugCrashUtil.crashWithThrowable("LintAutoFix", t);
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(logTag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void info(Object logTag, String format, Object... args) {
                // Same handling as verbose. The fallback line for info, debug, warn and error is
                // written through verbose, while fatal below falls back at fatal level.
                try {
                    com.dallevex.mtp.logwrapper.KLog.info(logTag, format, args);
                } catch (Throwable t) {
                    if (sIsSnapshot) {
                        DebugCrashUtil.crashWithThrowable("LintAutoFix", t);
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(logTag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void debug(Object logTag, String format, Object... args) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.debug(logTag, format, args);
                } catch (Throwable t) {
                    if (sIsSnapshot) {
                        DebugCrashUtil.crashWithThrowable("LintAutoFix", t);
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(logTag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void warn(Object logTag, String format, Object... args) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.warn(logTag, format, args);
                } catch (Throwable t) {
                    if (sIsSnapshot) {
                        DebugCrashUtil.crashWithThrowable("LintAutoFix", t);
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(logTag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void error(Object logTag, String format, Object... args) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.error(logTag, format, args);
                } catch (Throwable t) {
                    if (sIsSnapshot) {
                        DebugCrashUtil.crashWithThrowable("LintAutoFix", t);
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.verbose(logTag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void fatal(Object logTag, String format, Object... args) {
                try {
                    com.dallevex.mtp.logwrapper.KLog.fatal(logTag, format, args);
                } catch (Throwable t) {
                    if (sIsSnapshot) {
                        DebugCrashUtil.crashWithThrowable("LintAutoFix", t);
                    } else {
                        com.dallevex.mtp.logwrapper.KLog.fatal(logTag, format + "--ShitFormatterDetected,mayLostParams--");
                    }
                }
            }

            @Override
            public void verbose(Object logTag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.verbose(logTag, t);
            }

            @Override
            public void info(Object logTag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.info(logTag, t);
            }

            @Override
            public void debug(Object logTag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.debug(logTag, t);
            }

            @Override
            public void warn(Object logTag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.warn(logTag, t);
            }

            @Override
            public void error(Object logTag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.error(logTag, t);
            }

            @Override
            public void fatal(Object logTag, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.fatal(logTag, t);
            }

            @Override
            public void verbose(Object logTag, String msg, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.verbose(logTag, msg, t);
            }

            @Override
            public void info(Object logTag, String msg, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.info(logTag, msg, t);
            }

            @Override
            public void debug(Object logTag, String msg, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.debug(logTag, msg, t);
            }

            @Override
            public void warn(Object logTag, String msg, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.warn(logTag, msg, t);
            }

            @Override
            public void error(Object logTag, String msg, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.error(logTag, msg, t);
            }

            @Override
            public void fatal(Object logTag, String msg, Throwable t) {
                com.dallevex.mtp.logwrapper.KLog.fatal(logTag, msg, t);
            }

            @Override
            public void resetRoot(File root) {
                com.dallevex.mtp.logwrapper.KLog.resetRoot(root);
            }

            @Override
            public List<File> getLogFiles(int count) {
                // Asks LogProxy for the count newest log files; KLogMgr passes sLogFilesCount
                // here.
                return com.dallevex.mtp.logwrapper.LogProxy.getNewestLogFiles(count);
            }

            @Override
            public String getFullUELogName() {
                return com.dallevex.mtp.logwrapper.KLog.getFullUELogName();
            }

            @Override
            public void verbose(String msg) {
                com.dallevex.mtp.logwrapper.KLog.verbose(msg);
            }

            @Override
            public void info(String info) {
                com.dallevex.mtp.logwrapper.KLog.info(info);
            }

            @Override
            public void debug(String msg) {
                com.dallevex.mtp.logwrapper.KLog.debug(msg);
            }

            @Override
            public void warn(String msg) {
                com.dallevex.mtp.logwrapper.KLog.warn(msg);
            }

            @Override
            public void error(String msg) {
                com.dallevex.mtp.logwrapper.KLog.error(msg);
            }

            @Override
            public void fatal(String msg) {
                com.dallevex.mtp.logwrapper.KLog.fatal(msg);
            }

            @Override
            public void setLineNumEnabled(boolean lineNumEnabled) {
                com.dallevex.mtp.logwrapper.KLog.setLineNumEnabled(lineNumEnabled);
            }

            @Override
            public void setPauseDelay(long pauseDelay) {
                // The delay lives in the library's public static sPauseDelay field, which
                // getPauseDelay below reads back.
                com.dallevex.mtp.logwrapper.KLog.sPauseDelay = pauseDelay;
            }


            @Override
            public void setSysLogEnabled(boolean sysLogEnabled) {
                com.dallevex.mtp.logwrapper.KLog.setSysLogEnabled(sysLogEnabled);
            }

            @Override
            public void logEmptyMsg() {
                com.dallevex.mtp.logwrapper.KLog.logEmptyMsg();
            }

            @Override
            public void setLogEnable(boolean logEnable) {
                com.dallevex.mtp.logwrapper.KLog.setLogEnabled(logEnable);
            }

            @Override
            public void setLogLevel(int logLevel) {
                com.dallevex.mtp.logwrapper.KLog.setLogLevel(logLevel);
            }


            @Override
            public boolean isLogLevelEnabled(int logLevel) {
                return com.dallevex.mtp.logwrapper.KLog.isLogLevelEnabled(logLevel);
            }

            @Override
            public void log(int priority, Object tag, String msg, Throwable tr, boolean sysLogEnabled) {
                com.dallevex.mtp.logwrapper.KLog.log(priority, tag, msg, tr, sysLogEnabled);
            }

            @Override
            public void setMaxFileCount(int maxFileCount) {
                com.dallevex.mtp.logwrapper.KLog.setMaxFileCount(maxFileCount);
            }

            @Override
            public boolean isLineNumEnabled() {
                // Reads the library's static sLineNumEnabled field directly rather than calling a
                // method.
                return com.dallevex.mtp.logwrapper.KLog.sLineNumEnabled;
            }

            @Override
            public void setTag(String tag) {
                com.dallevex.mtp.logwrapper.KLog.setTag(tag);
            }


            @Override
            public void uncaughtException(Throwable e) {
                com.dallevex.mtp.logwrapper.KLog.uncaughtException(e);
            }

            @Override
            public String getUELogName() {
                return com.dallevex.mtp.logwrapper.KLog.getUELogName();
            }

            @Override
            public int getLogLevel() {
                return com.dallevex.mtp.logwrapper.KLog.getLogLevel();
            }

            @Override
            public void flushToDisk() {
                com.dallevex.mtp.logwrapper.KLog.flushToDisk();
            }

            @Override
            public void setIsStorageExist(boolean isSDCardExist) {
                com.dallevex.mtp.logwrapper.KLog.setIsStorageExist(isSDCardExist);
            }

            @Override
            public long getPauseDelay() {
                return com.dallevex.mtp.logwrapper.KLog.sPauseDelay;
            }

            @Override
            public boolean isLogEnable() {
                return com.dallevex.mtp.logwrapper.KLog.isLogEnable();
            }


            @Override
            public void resetLogPath(String logPath) {
                com.dallevex.mtp.logwrapper.KLog.resetLogPath(logPath);
            }

            @Override
            public void resume() {
                com.dallevex.mtp.logwrapper.KLog.resume();
            }

            @Override
            public void pause() {
                com.dallevex.mtp.logwrapper.KLog.pause();
            }
        });
    }

    public static boolean isIsLogPathInited() {
        return sIsLogPathInited;
    }

    /**
     * Synchronized on the class, as setsIsSnapshot is, so concurrent callers wait and then see the
     * flag already set.
     */
    public static synchronized void init(Context context) {
        if (sIsLogPathInited) {
            new RuntimeException("trace_duplicate_init");
            return;
        }

        // Set before the path is resolved, so init counts as done even when the fallbacks below
        // are needed.
        sIsLogPathInited = true;

        try {
            // getExternalFilesDir("") gives the app's own external files directory. If it returns
            // null because storage is unavailable, getAbsolutePath throws NullPointerException and
            // the catch builds the same /Android/data/<package>/files/logs layout by hand.
            String externalFilePath = context.getExternalFilesDir("").getAbsolutePath();
            sLogRootDir = new File(externalFilePath + File.separator + "logs");
        } catch (Exception e) {
            try {
                // Below API 29 the base comes from Environment.getExternalStorageDirectory(), a
                // method deprecated in API 29. From 29 on, a fixed /sdcard prefix is used instead.
                if (Build.VERSION.SDK_INT < 29) {
                    sLogRootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files/logs");
                } else {
                    sLogRootDir = new File("/sdcard/Android/data/" + context.getPackageName() + "/files/logs");
                }
            } catch (Exception e1) {
                // Last resort if that lookup also throws: the fixed path, for example
                // /sdcard/Android/data/com.example.app/files/logs.
                sLogRootDir = new File("/sdcard/Android/data/" + context.getPackageName() + "/files/logs");
            }
        }

        // Configuration runs only now, because InitLog reads sLogRootDir.
        InitLog(context);
    }

    /**
     * Only flushes buffered log output to disk; nothing else is torn down here.
     */
    public static void close() {
        flushToDisk();
    }

    /**
     * Throws NullPointerException if init has not run yet.
     */
    public static String getLogDir() {
        return sLogRootDir.getAbsolutePath();
    }

    /**
     * Returns what follows the first colon of a process name. "com.app:push" gives "push", "a:b:c"
     * gives "b:c", "com.app" and "com.app:" give "", and null gives null.
     */
    public static String getProcessNameTail(String processName) {
        if (processName == null) {
            return null;
        }
        if ((processName != null) && (processName.contains(":")) && !processName.endsWith(":")) {
            return processName.substring(processName.indexOf(":") + 1);
        }
        return "";
    }
    /**
     * Returns KLog's self log name
     */
    public static String getUELogName() {
        return KLog.getUELogName();
    }

    /**
     * Returns the full Self Log name
     */
    public static String getFullUELogName() {
        return KLog.getFullUELogName();
    }

    /**
     * @return xlogFiles sorted in descending time order
     */
    public static List<File> getRenamedXLogFilesSortedByTimeDESC() {
        // The number of files listed is sLogFilesCount, which is 0 until setsIsSnapshot sets it to
        // 40.
        return KLog.getLogFiles(sLogFilesCount);
    }


    /**
     * Returns KLog's self's current log level
     */
    public static int getLogLevel() {
        return KLog.getLogLevel();
    }

    /**
     * Returns the current log switch, which indicates whether KLog's log is enable
     */
    public static boolean isLogEnable() {
        return KLog.isLogEnable();
    }

    /**
     * Check if the current log level is enabled
     */
    public static boolean isLogLevelEnabled(int logLevel) {
        return KLog.isLogLevelEnabled(logLevel);
    }

    /**
     * Define the system log switch
     */
    public static void setSysLogEnabled(boolean sysLogEnabled) {
        KLog.setSysLogEnabled(sysLogEnabled);
    }

    /**
     * Define the line num switch of the log
     */
    public static void setLineNumEnabled(boolean lineNumEnabled) {
        KLog.setLineNumEnabled(lineNumEnabled);
    }

    /**
     * Define the maximum number of files output by KLog's log.
     */
    public static void setMaxFileCount(int maxFileCount) {
        // Ignores non-positive counts and any count equal to sLogFilesCount, which is not updated
        // here. After setsIsSnapshot has run, setMaxFileCount(40) is skipped, while
        // setMaxFileCount(10) is forwarded every time it is called.
        if (maxFileCount <= 0 || maxFileCount == sLogFilesCount) return;

        KLog.setMaxFileCount(maxFileCount);
    }

    /**
     * Define the log tag or name for the log
     */
    public static void setLogTag(String logTag) {
        KLog.setTag(logTag);
    }

    /**
     * Define the log switch
     */
    public static void setLogEnable(boolean logEnable) {
        KLog.setLogEnable(logEnable);
    }

    /**
     * Define the pause delay of the log
     */
    public static void setsPauseDelay(int pauseDelay) {
        // The int delay is widened to long for IKLog's setPauseDelay.
        KLog.setPauseDelay(pauseDelay);
    }

    /**
     * Define the current log level
     */
    public static void setLogLevel(int logLevel) {
        KLog.setLogLevel(logLevel);
    }

    /**
     * Whatever the argument, the file count becomes 40 and is pushed to KLog. This shares the
     * class lock with init.
     */
    public static synchronized void setsIsSnapshot(boolean isSnapshot) {
        KLogMgr.sIsSnapshot = isSnapshot;
        sLogFilesCount = SNAPSHOT_DELETE_FILE_THRESHOLD;
        KLog.setMaxFileCount(sLogFilesCount);
    }

    public static void flushToDisk() {
        KLog.flushToDisk();
    }

    public static void uncaughtException(Throwable e) {
        KLog.uncaughtException(e);
    }
}

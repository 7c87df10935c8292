package com.dallevex.mtp.logwrapper;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * mtp 的日志入口：按级别输出到 android.util.Log；日志目录和文件前缀供 LogProxy 查找日志文件
 */
public class KLog {

    public static final String DEFAULT_TAG = "KLog";

    public static String logFilePrefix = "mtp";
    public static volatile String sLogDir = "";
    public static volatile int sLogLevel = Log.VERBOSE;
    public static volatile boolean sLogEnabled = true;
    public static volatile boolean sLineNumEnabled = false;
    public static volatile long sPauseDelay = 0;
    private static volatile boolean sSysLogEnabled = true;
    private static volatile boolean sStorageExist = true;
    private static volatile boolean sPaused = false;
    private static volatile int sMaxFileCount = 0;
    private static KLogCfg sCfg = new KLogCfg();
    private static File sFile;
    private static Writer sWriter;

    public static void init(Context context, String logDir) {
        sLogDir = logDir;
    }

    /**
     * 文件日志：cfg.logPrefix 为日志目录，文件按 cfg 的命名方式和大小上限滚动
     */
    public static void init(Context context, KLogCfg cfg) {
        sCfg = cfg;
        resetLogPath(cfg.logPrefix);
    }

    public static synchronized void resetLogPath(String logPath) {
        closeFile();
        sLogDir = logPath == null ? "" : logPath;
    }

    public static void resetRoot(File root) {
        resetLogPath(root.getAbsolutePath());
    }

    public static String getUELogName() {
        return "uncaught_exception";
    }

    public static String getFullUELogName() {
        return getUELogName() + ".txt";
    }

    public static void setLineNumEnabled(boolean enabled) {
        sLineNumEnabled = enabled;
    }

    public static void setSysLogEnabled(boolean enabled) {
        sSysLogEnabled = enabled;
    }

    public static boolean isLogEnable() {
        return sLogEnabled;
    }

    public static int getLogLevel() {
        return sLogLevel;
    }

    public static void logEmptyMsg() {
        log(Log.INFO, DEFAULT_TAG, "", null);
    }

    /**
     * 新建日志文件时只保留最新的 count 个（0 不限）
     */
    public static void setMaxFileCount(int count) {
        sMaxFileCount = count;
    }

    /**
     * 日志文件名的前缀
     */
    public static void setTag(String tag) {
        if (tag != null) {
            logFilePrefix = tag;
        }
    }

    public static void setIsStorageExist(boolean exist) {
        sStorageExist = exist;
    }

    /**
     * 暂停写文件（仍输出到 android.util.Log），resume 后继续
     */
    public static void pause() {
        flushToDisk();
        sPaused = true;
    }

    public static void resume() {
        sPaused = false;
    }

    public static String getLogDir() {
        return sLogDir;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static boolean isLogLevelEnabled(int level) {
        return sLogEnabled && level >= sLogLevel;
    }

    public static void flush() {
        flushToDisk();
    }

    public static synchronized void flushToDisk() {
        try {
            if (sWriter != null) {
                sWriter.flush();
            }
        } catch (IOException e) {
            closeFile();
        }
    }

    public static void uncaughtException(Throwable t) {
        log(Log.ASSERT, DEFAULT_TAG, "uncaught exception", t);
        flushToDisk();
        if (sLogDir == null || sLogDir.isEmpty() || !sStorageExist) {
            return;
        }
        try (Writer writer = new FileWriter(new File(sLogDir, getFullUELogName()), true)) {
            writer.write(lineTime() + '\n' + Log.getStackTraceString(t) + '\n');
        } catch (IOException e) {
            Log.e(DEFAULT_TAG, "write " + getFullUELogName() + " failed", e);
        }
    }

    public static void verbose(String msg) {
        log(Log.VERBOSE, DEFAULT_TAG, msg, null);
    }

    public static void verbose(Object tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format(format, args), null);
    }

    public static void verbose(Object tag, String msg, Throwable t) {
        log(Log.VERBOSE, tag, msg, t);
    }

    public static void verbose(Object tag, Throwable t) {
        log(Log.VERBOSE, tag, "", t);
    }

    public static void debug(String msg) {
        log(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void debug(Object tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format(format, args), null);
    }

    public static void debug(Object tag, String msg, Throwable t) {
        log(Log.DEBUG, tag, msg, t);
    }

    public static void debug(Object tag, Throwable t) {
        log(Log.DEBUG, tag, "", t);
    }

    public static void info(String msg) {
        log(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public static void info(Object tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format(format, args), null);
    }

    public static void info(Object tag, String msg, Throwable t) {
        log(Log.INFO, tag, msg, t);
    }

    public static void info(Object tag, Throwable t) {
        log(Log.INFO, tag, "", t);
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format(format, args), null);
    }

    public static void warn(String msg) {
        log(Log.WARN, DEFAULT_TAG, msg, null);
    }

    public static void warn(Object tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format(format, args), null);
    }

    public static void warn(Object tag, String msg, Throwable t) {
        log(Log.WARN, tag, msg, t);
    }

    public static void warn(Object tag, Throwable t) {
        log(Log.WARN, tag, "", t);
    }

    public static void error(String msg) {
        log(Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public static void error(Object tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format(format, args), null);
    }

    public static void error(Object tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    public static void fatal(String msg) {
        log(Log.ASSERT, DEFAULT_TAG, msg, null);
    }

    public static void fatal(Object tag, String msg) {
        log(Log.ASSERT, tag, msg, null);
    }

    public static void fatal(Object tag, String format, Object... args) {
        log(Log.ASSERT, tag, format(format, args), null);
    }

    public static void fatal(Object tag, String msg, Throwable t) {
        log(Log.ASSERT, tag, msg, t);
    }

    public static void fatal(Object tag, Throwable t) {
        log(Log.ASSERT, tag, "", t);
    }

    public static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }

    public static void log(int level, Object tag, String msg, Throwable t) {
        log(level, tag, msg, t, sSysLogEnabled);
    }

    /**
     * 写日志文件；sysLogEnabled 时同时输出到 android.util.Log
     */
    public static void log(int level, Object tag, String msg, Throwable t, boolean sysLogEnabled) {
        if (!isLogLevelEnabled(level)) {
            return;
        }
        String tagName = tag instanceof String ? (String) tag : tag == null ? DEFAULT_TAG : tag.getClass().getSimpleName();
        String text = msg == null ? "" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        if (sLineNumEnabled) {
            text = callerLine() + text;
        }
        if (sysLogEnabled) {
            Log.println(level, tagName, text);
        }
        writeFile(level, tagName, text);
    }

    private static synchronized void writeFile(int level, String tag, String text) {
        if (sPaused || !sStorageExist || sLogDir == null || sLogDir.isEmpty()) {
            return;
        }
        try {
            if (sWriter == null || sFile.length() >= sCfg.maxFileSize) {
                closeFile();
                new File(sLogDir).mkdirs();
                sFile = newLogFile();
                sWriter = new BufferedWriter(new FileWriter(sFile, true));
                trimLogFiles();
            }
            sWriter.write(lineTime() + ' ' + "??VDIWEA".charAt(Math.min(Math.max(level, 0), 7)) + '/' + tag + ": " + text + '\n');
            if (sCfg.syncMode == KLogCfg.LogSyncMode.syncMode || level >= Log.ERROR) {
                sWriter.flush();
            }
        } catch (IOException e) {
            closeFile();
            Log.e(DEFAULT_TAG, "write log file failed", e);
        }
    }

    /**
     * 文件名：前缀-日期（按时间命名时精确到秒）.xlog；写满的同名文件改名保留
     */
    private static File newLogFile() {
        long now = System.currentTimeMillis();
        String name = logFilePrefix;
        if (sCfg.fileNameStyle != KLogCfg.LogFileNameStyle.fileNameNotByDate) {
            String pattern = sCfg.fileNameStyle == KLogCfg.LogFileNameStyle.fileNameByTime ? "MM-dd_HH-mm-ss" : "MM-dd";
            name = name + '-' + new SimpleDateFormat(pattern, Locale.US).format(new Date(now));
        }
        File file = new File(sLogDir, name + ".xlog");
        if (file.length() >= sCfg.maxFileSize) {
            file.renameTo(new File(sLogDir, name + '_' + now + ".xlog"));
        }
        return file;
    }

    private static void trimLogFiles() {
        List<File> files = LogProxy.getRenamedLogFiles();
        if (sMaxFileCount <= 0 || files == null || files.size() <= sMaxFileCount) {
            return;
        }
        Collections.sort(files, new LogProxy.XLogComparator());
        for (File file : files.subList(sMaxFileCount, files.size())) {
            if (!file.equals(sFile)) {
                file.delete();
            }
        }
    }

    private static void closeFile() {
        try {
            if (sWriter != null) {
                sWriter.close();
            }
        } catch (IOException ignored) {
        }
        sWriter = null;
        sFile = null;
    }

    private static String lineTime() {
        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /**
     * 调用处的文件和行号（跳过日志类自身）
     */
    private static String callerLine() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (!e.getClassName().contains("KLog")) {
                return "(" + e.getFileName() + ":" + e.getLineNumber() + ") ";
            }
        }
        return "";
    }
}

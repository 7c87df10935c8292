/*
 * Forwards log lines to the shared LogPrinter at one of five numeric levels. Lines arrive either
 * through the per-level helpers or as a JSON UnityLog record whose logLevel selects the helper.
 * Exceptions thrown while printing are caught and their stack trace is printed instead of reaching
 * the caller.
 */
package com.dallevex.unity.utils;

import android.text.TextUtils;

import com.duowan.U3D.UnityLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.core.LogPrinter;

public class UnityLogWriter {
    // 日志级别
    public static final int LEVEL_VERBOSE = 1;
    /**
     * These values from 1 to 5 are also the logLevel numbers expected in the JSON records.
     */
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;

    public static void logVerbose(String tag, String msg) {
        writeLog(LEVEL_VERBOSE, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        writeLog(LEVEL_DEBUG, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        writeLog(LEVEL_INFO, tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        writeLog(LEVEL_WARN, tag, msg);
    }

    public static void logError(String tag, String msg) {
        writeLog(LEVEL_ERROR, tag, msg);
    }

    public static void writeLog(int level, String tag, String msg) {
        try {
            LogPrinter.instance.print(level, tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFromJson(String logStr) {
        // Null or empty input is ignored.
        if (TextUtils.isEmpty(logStr)) {
            return;
        }
        Gson gson = new Gson();
        UnityLog log = null;
        try {
            Type type = new TypeToken<UnityLog>() {}.getType();
            // Malformed JSON, or JSON that parses to null, returns silently without logging
            // anything.
            log = gson.fromJson(logStr, type);
        } catch (Exception e) {
            return;
        }
        if (log == null) {
            return;
        }
        // Levels outside 1 to 5 match no case, so a record with logLevel 0 or 6 writes nothing.
        switch (log.logLevel) {
            case LEVEL_VERBOSE:
                logVerbose(log.logTag, log.log);
                break;
            case LEVEL_DEBUG:
                logDebug(log.logTag, log.log);
                break;
            case LEVEL_INFO:
                logInfo(log.logTag, log.log);
                break;
            case LEVEL_WARN:
                logWarn(log.logTag, log.log);
                break;
            case LEVEL_ERROR:
                logError(log.logTag, log.log);
                break;
        }
    }
}

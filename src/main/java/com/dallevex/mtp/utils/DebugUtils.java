package com.dallevex.mtp.utils;

import android.os.Looper;

import com.dallevex.mtp.api.MTPApi;

/**
 * debug 包下把问题直接抛出，release 包只记日志
 */
public class DebugUtils {

    public static volatile boolean sDebuggable = false;

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug(null, format, args);
    }

    public static void crashIfDebug(Throwable t, String format, Object... args) {
        String msg = args == null || args.length == 0 ? format : String.format(format, args);
        MTPApi.LOGGER.error("DebugUtils", msg, t);
        if (sDebuggable) {
            throw new RuntimeException(msg, t);
        }
    }

    public static void crashIfNotInMainThreadDebug(String format, Object... args) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            crashIfDebug(format, args);
        }
    }
}

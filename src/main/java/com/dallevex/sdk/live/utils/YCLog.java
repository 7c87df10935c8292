package com.dallevex.sdk.live.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Media SDK log: writes through android.util.Log. obj is the tag when it is a String, else its
 * class's simple name; the fmt forms format with String.format.
 */
public class YCLog {

    public static String tagOf(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        return obj == null ? "YCLog" : obj.getClass().getSimpleName();
    }

    public static String format(String fmt, Object... args) {
        try {
            return args == null || args.length == 0 ? fmt : String.format(fmt, args);
        } catch (Exception e) {
            return fmt;
        }
    }

    public static void verbose(Object obj, String msg) {
        Log.v(tagOf(obj), String.valueOf(msg));
    }

    public static void verbose(Object obj, String fmt, Object... args) {
        Log.v(tagOf(obj), String.valueOf(format(fmt, args)));
    }

    public static void debug(Object obj, String msg) {
        Log.d(tagOf(obj), String.valueOf(msg));
    }

    public static void debug(Object obj, String fmt, Object... args) {
        Log.d(tagOf(obj), String.valueOf(format(fmt, args)));
    }

    public static void info(Object obj, String msg) {
        Log.i(tagOf(obj), String.valueOf(msg));
    }

    public static void info(Object obj, String fmt, Object... args) {
        Log.i(tagOf(obj), String.valueOf(format(fmt, args)));
    }

    public static void warn(Object obj, String msg) {
        Log.w(tagOf(obj), String.valueOf(msg));
    }

    public static void warn(Object obj, String fmt, Object... args) {
        Log.w(tagOf(obj), String.valueOf(format(fmt, args)));
    }

    public static void error(Object obj, String msg) {
        Log.e(tagOf(obj), String.valueOf(msg));
    }

    public static void error(Object obj, String fmt, Object... args) {
        Log.e(tagOf(obj), String.valueOf(format(fmt, args)));
    }

    public static void error(Object obj, Throwable t) {
        Log.e(tagOf(obj), getExceptionString(t));
    }

    public static String getExceptionString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        t.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}

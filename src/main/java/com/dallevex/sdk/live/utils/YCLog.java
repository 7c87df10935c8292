package com.dallevex.sdk.live.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Media SDK log: writes through android.util.Log. owner is the tag when it is a String, else its
 * class's simple name; the fmt forms format with String.format.
 */
public class YCLog {

    public static String tagOf(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }
        return owner == null ? "YCLog" : owner.getClass().getSimpleName();
    }

    public static String format(String fmt, Object... args) {
        try {
            return args == null || args.length == 0 ? fmt : String.format(fmt, args);
        } catch (Exception e) {
            return fmt;
        }
    }

    public static void verbose(Object owner, String msg) {
        Log.v(tagOf(owner), String.valueOf(msg));
    }

    public static void verbose(Object owner, String fmt, Object... args) {
        Log.v(tagOf(owner), String.valueOf(format(fmt, args)));
    }

    public static void debug(Object owner, String msg) {
        Log.d(tagOf(owner), String.valueOf(msg));
    }

    public static void debug(Object owner, String fmt, Object... args) {
        Log.d(tagOf(owner), String.valueOf(format(fmt, args)));
    }

    public static void info(Object owner, String msg) {
        Log.i(tagOf(owner), String.valueOf(msg));
    }

    public static void info(Object owner, String fmt, Object... args) {
        Log.i(tagOf(owner), String.valueOf(format(fmt, args)));
    }

    public static void warn(Object owner, String msg) {
        Log.w(tagOf(owner), String.valueOf(msg));
    }

    public static void warn(Object owner, String fmt, Object... args) {
        Log.w(tagOf(owner), String.valueOf(format(fmt, args)));
    }

    public static void error(Object owner, String msg) {
        Log.e(tagOf(owner), String.valueOf(msg));
    }

    public static void error(Object owner, String fmt, Object... args) {
        Log.e(tagOf(owner), String.valueOf(format(fmt, args)));
    }

    public static void error(Object owner, Throwable t) {
        Log.e(tagOf(owner), getExceptionString(t));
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

package app.core;

import android.util.Log;

/**
 * Text helpers of the push module: a throwable with its stack trace, and the empty-string check.
 */
public class ExceptionFormatter {

    public static String format(Throwable t) {
        return t == null ? "" : Log.getStackTraceString(t);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

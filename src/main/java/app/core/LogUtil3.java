/*
 * Static logging helpers that forward to L at info, debug and error level. Each ...f variant
 * builds its message with String.format before L is called.
 */
package app.core;

import com.duowan.auk.util.L;

public class LogUtil3 {
    public static void info(Object tag, String msg) {
        L.info(tag, msg);
    }

    public static void infof(Object tag, String format, Object... args) {
        // A format string whose placeholders don't fit args throws an IllegalFormatException here,
        // before anything is logged.
        info(tag, String.format(format, args));
    }

    public static void debug(Object tag, String msg) {
        L.debug(tag, msg);
    }

    public static void debugf(Object tag, String format, Object... args) {
        debug(tag, String.format(format, args));
    }

    public static void error(Object tag, String msg) {
        L.error(tag, msg);
    }

    public static void errorf(Object tag, String format, Object... args) {
        error(tag, String.format(format, args));
    }
}

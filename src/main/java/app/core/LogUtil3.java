package app.core;

import com.duowan.auk.util.L;

/**
 * Static logging helpers that hand off to L. The f variants build the message with String.format,
 * so a format string that does not match its arguments throws.
 */
public class LogUtil3 {
    public static void info(Object object, String str) {
        L.info(object, str);
    }

    public static void infof(Object object, String str, Object... objArr) {
        info(object, String.format(str, objArr));
    }

    public static void debug(Object object, String str) {
        L.debug(object, str);
    }

    public static void debugf(Object object, String str, Object... objArr) {
        debug(object, String.format(str, objArr));
    }

    public static void error(Object object, String str) {
        L.error(object, str);
    }

    public static void errorf(Object object, String str, Object... objArr) {
        error(object, String.format(str, objArr));
    }
}

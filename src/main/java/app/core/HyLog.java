/*
 * Formats a message with String.format and forwards it, with a tag and a level, to the logger from
 * MiniAppDelegates. Each level has two forms: one takes any object and uses its runtime simple
 * class name as the tag, and the other takes the tag string itself. The levels 3, 4, 5 and 6 match
 * the android.util.Log values for debug, info, warn and error.
 */
package app.core;

public final class HyLog {

    public static void info(Object tag, String fmt, Object... args) {
        // Passing a String here gives the tag String rather than its text, and a null tag throws
        // at getClass.
        MiniAppDelegates.getLogger().log(4, tag.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void infoTag(String tag, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(4, tag, String.format(fmt, args));
    }

    public static void error(Object tag, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(6, tag.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void errorTag(String tag, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(6, tag, String.format(fmt, args));
    }

    public static void debug(Object tag, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(3, tag.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void debugTag(String tag, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(3, tag, String.format(fmt, args));
    }

    public static void warn(Object tag, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(5, tag.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void warnTag(String tag, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(5, tag, String.format(fmt, args));
    }

    public static void systemInfo(String type, Object tag, String fmt, Object... args) {
        // A null type gives the prefix [HYEXT__sys] with two underscores, while type ui gives
        // [HYEXT_ui_sys].
        if (type == null) {
            info(tag, "[HYEXT__sys]" + fmt, args);
        } else {
            info(tag, "[HYEXT_" + type + "_sys]" + fmt, args);
        }
    }

    public static void globalInfo(Object tag, String fmt, Object... args) {
        info(tag, "[HYEXT_global]" + fmt, args);
    }
}

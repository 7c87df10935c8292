package app.core;

public final class HyLog {

    public static void info(Object obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(4, obj.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void infoTag(String obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(4, obj, String.format(fmt, args));
    }

    public static void error(Object obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(6, obj.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void errorTag(String obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(6, obj, String.format(fmt, args));
    }

    public static void debug(Object obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(3, obj.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void debugTag(String obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(3, obj, String.format(fmt, args));
    }

    public static void warn(Object obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(5, obj.getClass().getSimpleName(), String.format(fmt, args));
    }

    public static void warnTag(String obj, String fmt, Object... args) {
        MiniAppDelegates.getLogger().log(5, obj, String.format(fmt, args));
    }

    public static void systemInfo(String type, Object obj, String fmt, Object... args) {
        if (type == null) {
            info(obj, "[HYEXT__sys]" + fmt, args);
        } else {
            info(obj, "[HYEXT_" + type + "_sys]" + fmt, args);
        }
    }

    public static void globalInfo(Object obj, String fmt, Object... args) {
        info(obj, "[HYEXT_global]" + fmt, args);
    }
}

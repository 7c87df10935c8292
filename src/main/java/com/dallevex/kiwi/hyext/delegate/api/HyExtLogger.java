/*
 * Wraps KLog so that extension log lines carry a bracketed prefix. debug, info and error format
 * the message with String.format before logging, and debug logs nothing unless the app is
 * debuggable. The *_printf variants pass the format and args on to KLog.info, with a prefix that
 * names the extension type and, for ext_sys_printf, its version id.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public final class HyExtLogger {
    public static void debug(String tag, String format, Object... args) {
        if (ArkValue.debuggable()) {
            // Formatting happens inside the debuggable check, so non-debuggable builds skip that
            // cost. A placeholder without a matching argument throws from String.format here.
            KLog.debug(tag, "[" + "HyExt" + "]" + String.format(format, args));
        }
    }

    public static void debug(Object tag, String format, Object... args) {
        if (ArkValue.debuggable()) {
            KLog.debug(tag, "[" + "HyExt" + "]" + String.format(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        KLog.info(tag, "[" + "HyExt" + "]" + String.format(format, args));
    }

    public static void info(Object tag, String format, Object... args) {
        KLog.info(tag, "[" + "HyExt" + "]" + String.format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        KLog.error(tag, "[" + "HyExt" + "]" + String.format(format, args));
    }

    public static void error(Object tag, String format, Object... args) {
        KLog.error(tag, "[" + "HyExt" + "]" + String.format(format, args));
    }

    public static void sys_printf(String extType, Object tag, String format, Object... args) {
        String extSysLog = "[HYEXT_" + (null == extType ? "" : extType) + "_sys]";
        KLog.info(tag, extSysLog + format, args);
    }

    public static void global_printf(Object tag, String format, Object... args) {
        String globalLog = "[HYEXT_global]";
        KLog.info(tag, globalLog + format, args);
    }

    public static void ext_sys_printf(String extType, String extVersionId, Object tag, String format, Object... args) {
        // A null type or version id becomes an empty segment, and the type appears twice. For
        // example, type "a" and id "3" give "[HYEXT_a-3-a_sys]", while a null type with id "3"
        // gives "[HYEXT_-3-_sys]".
        String extGameLog = "[HYEXT" + "_" + (null == extType ? "" : extType) + "-" + (null == extVersionId ? "" : extVersionId) + "-" + (null == extType ? "" : extType) + "_sys]";
        KLog.info(tag, extGameLog + format, args);
    }
}

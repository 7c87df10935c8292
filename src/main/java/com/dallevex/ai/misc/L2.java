/*
 * Same level-filtered logger as L, with its own sLogLevel and sink, but its static block loads the
 * huya_face native library. setLogLevel forwards only to that library's nativeSetLogLevel. Nothing
 * here calls back into L. When configured through L, both share one sink and level; calls made
 * directly here change L2 alone.
 */
package com.dallevex.ai.misc;

import android.util.Log;

public class L2 {

    static {
        System.loadLibrary("huya_face");
    }

    public static native void nativeSetLogLevel(int level);

    public static L.ILog mLogImp = defaultLogImp();
    /**
     * Starts at INFO (4) independently of L, so the two levels differ if L2 is configured
     * directly.
     */
    public static int sLogLevel = Log.INFO;

    public static void debug(String tag, String s) {
        if (sLogLevel <= Log.DEBUG) {
            mLogImp.debug(tag, s);
        }
    }

    /**
     * The default sink sends errors to Logcat and drops every other level.
     */
    public static L.ILog defaultLogImp() {
        return new L.ILog() {
            @Override
            public void debug(String tag, String s) {
            }

            @Override
            public void error(String tag, String s) {
                Log.e(tag, s);
            }

            @Override
            public void error(String tag, String s, Throwable throwable) {
                Log.e(tag, s, throwable);
            }

            @Override
            public void info(String tag, String s) {
            }

            @Override
            public void verbose(String tag, String s) {
            }

            @Override
            public void warn(String tag, String s) {
            }
        };
    }

    /**
     * Dispatches only DEBUG, INFO and ERROR under tag HAT. Any other level that clears the
     * threshold, such as WARN (5) with sLogLevel INFO (4), reaches Utils.crashIfDebug, which logs
     * through L rather than L2.
     */
    public static void doLog(int level, String msg) {
        if (level < sLogLevel) {
            return;
        }

        switch(level) {
            case Log.DEBUG:
                debug("HAT", msg);
                break;
            case Log.INFO:
                info("HAT", msg);
                break;
            case Log.ERROR:
                error("HAT", msg);
                break;
            default:
                Utils.crashIfDebug("not support yet");
                break;
        }
    }

    public static void error(String tag, String s) {
        if (sLogLevel <= Log.ERROR) {
            mLogImp.error(tag, s);
        }
    }

    public static void info(String tag, String s) {
        if (sLogLevel <= Log.INFO) {
            mLogImp.info(tag, s);
        }
    }

    /**
     * Null falls back to a new default sink rather than keeping the previous one.
     */
    public static void registerLogger(L.ILog imp) {
        if (imp != null) {
            mLogImp = imp;
        } else {
            mLogImp = defaultLogImp();
        }

    }

    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
        nativeSetLogLevel(logLevel);

    }

    public static void verbose(String tag, String s) {
        if (sLogLevel <= Log.VERBOSE) {
            mLogImp.verbose(tag, s);
        }
    }

    public static void warn(String tag, String s) {
        if (sLogLevel <= Log.WARN) {
            mLogImp.warn(tag, s);
        }
    }


    /**
     * The level is checked before formatting, so dropped messages never pay for String.format.
     */
    public static void debug(String tag, String format, Object... args) {
        if (sLogLevel <= Log.DEBUG) {
            debug(tag, String.format(format, args));
        }
    }

    public static void error(String tag, String s, Throwable throwable) {
        if (sLogLevel <= Log.ERROR) {
            mLogImp.error(tag, s, throwable);
        }
    }

    public static void info(String tag, String format, Object... args) {
        if (sLogLevel <= Log.INFO) {
            info(tag, String.format(format, args));
        }
    }

    public static void verbose(String tag, String format, Object... args) {
        if (sLogLevel <= Log.VERBOSE) {
            verbose(tag, String.format(format, args));
        }
    }

    public static void warn(String tag, String format, Object... args) {
        if (sLogLevel <= Log.WARN) {
            warn(tag, String.format(format, args));
        }
    }


    /**
     * Renders the stack trace as a string and logs it at error level through the two-argument
     * path.
     */
    public static void error(String tag, Throwable throwable) {
        if (sLogLevel <= Log.ERROR) {
            error(tag, Log.getStackTraceString(throwable));
        }
    }

    public static void error(String tag, String format, Object... args) {
        if (sLogLevel <= Log.ERROR) {
            error(tag, String.format(format, args));
        }
    }
}

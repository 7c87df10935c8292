/*
 * Level-filtered logging front end: each call compares sLogLevel with the android.util.Log
 * priority of the message (VERBOSE 2 up to ERROR 6) and forwards only messages at or above it to
 * the ILog sink in mLogImp. The format overloads test the level before calling String.format, so
 * suppressed messages cost no formatting. registerLogger and setLogLevel also push the same sink
 * and level to L2, and setLogLevel hands the level to native code as well, so one call configures
 * all three.
 */
package com.dallevex.ai.misc;

import android.util.Log;

public class L {

    public static interface ILog {
        public void debug(String tag, String s);

        public void error(String tag, String s);

        public void error(String tag, String s, Throwable e);

        public void info(String tag, String s);

        public void verbose(String tag, String s);

        public void warn(String tag, String s);
    }

    static {
        System.loadLibrary("HuyaDriver");
    }

    public static native void nativeSetLogLevel(int level);


    /**
     * Sink used by every method here; registerLogger never stores null in it.
     */
    public static ILog mLogImp = defaultLogImp();
    /**
     * Defaults to INFO (4), so debug and verbose calls are dropped until setLogLevel lowers it.
     */
    public static int sLogLevel = Log.INFO;

    public static void debug(String tag, String s) {
        if (sLogLevel <= Log.DEBUG) {
            mLogImp.debug(tag, s);
        }
    }

    /**
     * The default sink writes only error messages to Logcat; debug, info, verbose and warn do
     * nothing, even when sLogLevel admits them, unless a custom ILog is registered.
     */
    public static ILog defaultLogImp() {
        return new ILog() {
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
     * Routes a level to the tagged methods under tag HAT, handling only DEBUG, INFO and ERROR.
     * With sLogLevel INFO (4), level WARN (5) passes the early return and falls to default, which
     * logs and throws when AIValue is debuggable; VERBOSE (2) returns before the switch.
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
     * A null argument restores the default sink. The argument, null or not, is then passed on so
     * that L2 makes the same choice.
     */
    public static void registerLogger(ILog imp) {
        if (imp != null) {
            mLogImp = imp;
        } else {
            mLogImp = defaultLogImp();
        }

        L2.registerLogger(imp);
    }

    /**
     * The first call here initializes the L2 class and so loads its huya_face library.
     */
    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
        nativeSetLogLevel(logLevel);
        L2.setLogLevel(logLevel);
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
     * Renders the stack trace as text so that it goes through the sink's two-argument error.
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

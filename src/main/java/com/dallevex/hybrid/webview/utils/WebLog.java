/*
 * Routes web-layer logging through one swappable ILogHandler held in a static field, so every
 * static helper delegates to whichever handler setLogger last installed. The default handler
 * formats messages with String.format but writes only errors to Android's log. Its debug and info
 * build the text and write nothing, and print writes only for priorities outside VERBOSE, DEBUG,
 * INFO and WARN.
 */
package com.dallevex.hybrid.webview.utils;

import android.util.Log;

public class WebLog {
    public static final String WEB_TAG = "[Web]";

    public interface ILogHandler {
        void print(int prio, String tag, String msg, Object... args);

        void error(String TAG, String msg, Object... args);

        void info(String TAG, String msg, Object... args);

        void debug(String TAG, String msg, Object... args);
    }

    public static final ILogHandler DEFAULT_LOGGER = new ILogHandler() {

        // The WEB_TAG prefix is added only when arguments are present: formatMsg("id=%d", 7)
        // yields "[Web]id=7", while formatMsg("ready") returns "ready" unformatted, so a literal %
        // in a message without arguments is never parsed.
        private String formatMsg(String msg, Object... args) {
            if (args != null && args.length > 0) {
                return WEB_TAG + String.format(msg, args);
            } else {
                return msg;
            }
        }

        @Override
        public void debug(String TAG, String msg, Object... args) {
            formatMsg(msg, args);
        }

        @Override
        public void error(String tag, String msg, Object... args) {
            Log.e(tag, formatMsg(msg, args));
        }

        @Override
        public void info(String TAG, String msg, Object... args) {
            formatMsg(msg, args);
        }

        @Override
        public void print(int prio, String tag, String msg, Object... args) {
            String ret = formatMsg(msg, args);
            // Log.ERROR, Log.ASSERT or any other value falls to the else branch and is written
            // with Log.e whatever the original priority.
            if (prio == Log.VERBOSE || prio == Log.DEBUG || prio == Log.INFO
                    || prio == Log.WARN) {

            } else {
                Log.e(tag, ret);
            }
        }
    };

    public static ILogHandler sLogger = DEFAULT_LOGGER;

    public static void debug(String TAG, String msg, Object... args) {
        sLogger.debug(TAG, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        sLogger.error(tag, msg, args);
    }

    /**
     * A null throwable logs nothing; otherwise its toString() becomes the single format argument,
     * so the line gets the WEB_TAG prefix.
     */
    public static void error(String tag, Throwable t) {
        if (t != null) {
            error(tag, "[oak-webview] throwable: %s", t.toString());
        }
    }

    public static void info(String TAG, String msg, Object... args) {
        sLogger.info(TAG, msg, args);
    }

    public static void print(int prio, String tag, String msg, Object... args) {
        sLogger.print(prio, tag, msg, args);
    }

    public static void setLogger(ILogHandler logger) {
        sLogger = logger;
    }
}

/*
 * Static logging entry points for the SDK, all forwarding to one replaceable ILogger that starts
 * as ANDROID_LOGGER. setLogger swaps that logger and also points the lower-level LLog output at
 * it, so both layers end in the same sink. The default logger sends errors to Android's error log
 * with a [Lizard] prefix. Its print method writes only priorities outside VERBOSE, DEBUG, INFO and
 * WARN.
 */
package com.dallevex.lizard.sdk.log;

import android.util.Log;

import com.dallevex.lizard.log.LLog;

public class LizardLog {

    public static final String PREFIX = "[Lizard]";

    public static final ILogger ANDROID_LOGGER = new ILogger() {
        @Override
        public void debug(String tag, String format, Object... args) {
            if (args != null) {
                String.format(PREFIX + format, args);
            }
        }

        @Override
        public void error(String tag, String format, Object... args) {
            // With arguments, the prefixed format is expanded; without them, the raw format is
            // logged with no prefix.
            Log.e(tag, args != null ? String.format(PREFIX + format, args) : format);
        }

        @Override
        public void info(String tag, String format, Object... args) {
            if (args != null) {
                String.format(PREFIX + format, args);
            }
        }

        @Override
        public void print(int priority, String tag, String msg, Object... args) {
            // Any priority other than the four listed, such as ERROR or ASSERT, goes to Log.e
            // whatever its level. The args are not applied to msg.
            if (priority != Log.VERBOSE
                    && priority != Log.DEBUG
                    && priority != Log.INFO
                    && priority != Log.WARN) {
                Log.e(tag, msg);
            }
        }
    };

    /**
     * Shared sink read on every call and replaced by setLogger.
     */
    public static ILogger sLogger = ANDROID_LOGGER;

    public static void debug(String tag, String format, Object... args) {
        sLogger.debug(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        sLogger.error(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        sLogger.info(tag, format, args);
    }

    /**
     * No format arguments are passed, so the logger receives an empty args array.
     */
    public static void print(int priority, String tag, String msg) {
        sLogger.print(priority, tag, msg);
    }

    /**
     * A null logger is ignored. The LLog handler reads sLogger on each call instead of capturing
     * the argument, so it reaches whichever logger is current.
     */
    public static void setLogger(ILogger logger) {
        if (logger != null) {
            sLogger = logger;
            LLog.setLogger(new LLog.ILogHandler() {

                @Override
                public void debug(String tag, String format, Object... args) {
                    sLogger.debug(tag, format, args);
                }

                @Override
                public void error(String tag, String format, Object... args) {
                    sLogger.error(tag, format, args);
                }

                @Override
                public void info(String tag, String format, Object... args) {
                    sLogger.info(tag, format, args);
                }

                @Override
                public void print(int level, String tag, String msg, Object... args) {
                    sLogger.print(level, tag, msg, args);
                }
            });
        }
    }

    /**
     * Contract every sink implements: print takes a fixed message, while the other methods take a
     * format string with arguments.
     */
    public interface ILogger {
        void debug(String tag, String format, Object... args);

        void error(String tag, String format, Object... args);

        void info(String tag, String format, Object... args);

        void print(int level, String tag, String msg, Object... args);
    }

}

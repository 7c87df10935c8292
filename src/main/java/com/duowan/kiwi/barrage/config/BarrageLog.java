/*
 * Routes the barrage module's logging through one replaceable static IBarrageLog. The static
 * helpers forward to whatever logger is current. The default implementation formats varargs with
 * String.format and appends the process id, the thread name and id, and a tag. It then writes the
 * result to logcat. A throwable adds its stack trace on a new line. A host can install its own
 * logger with setLogger, and later calls use it.
 */
package com.duowan.kiwi.barrage.config;

import android.util.Log;

public class BarrageLog {
    /**
     * Starts as DefaultBarrageLog and is read on every call, so a replacement takes effect from
     * the next log call.
     */
    public static IBarrageLog logger = new DefaultBarrageLog();

    public static void error2(String tag, String msg) {
        logger.error(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        // With a Throwable argument Java picks the fixed-arity error overload over the varargs
        // one, so the throwable is printed as a stack trace rather than used as a format argument.
        logger.error(tag, msg, throwable);
    }

    public static void errorFormat(String tag, String msg, Object... args) {
        // args is passed on as an array and reaches the varargs overload. Even with no args, the
        // default logger runs msg through String.format, so a stray % in msg can throw.
        logger.error(tag, msg, args);
    }

    public static void debug2(String tag, String msg) {
        logger.debug(tag, msg);
    }

    public static void debugFormat(String tag, String msg, Object... args) {
        logger.debug(tag, msg, args);
    }

    public static void info2(String tag, String msg) {
        logger.info(tag, msg);
    }

    public static void infoFormat(String tag, String msg, Object... args) {
        logger.info(tag, msg, args);
    }

    public static void setLogger(IBarrageLog log) {
        // A null argument is ignored and the current logger stays.
        if (log != null) {
            logger = log;
        }
    }

    public static class DefaultBarrageLog implements IBarrageLog {

        @Override
        public void error(String tag, String msg) {
            log(Log.ERROR, tag, msg, null, true);
        }

        @Override
        public void debug(String tag, String msg) {
            log(Log.DEBUG, tag, msg, null, true);
        }

        @Override
        public void info(String tag, String msg) {
            log(Log.INFO, tag, msg, null, true);
        }

        @Override
        public void error(String tag, String msg, Throwable throwable) {
            log(Log.ERROR, tag, msg, throwable, true);
        }

        @Override
        public void error(String tag, String msg, Object... args) {
            // String.format throws IllegalFormatException when msg and args do not match, and
            // nothing here catches it.
            log(Log.ERROR, tag, String.format(msg, args), null, true);
        }

        @Override
        public void debug(String tag, String msg, Object... args) {
            // Formatting happens before the level is checked, so debug and info calls pay for
            // String.format even though printLog then drops them.
            log(Log.DEBUG, tag, String.format(msg, args), null, true);
        }

        @Override
        public void info(String tag, String msg, Object... args) {
            log(Log.INFO, tag, String.format(msg, args), null, true);
        }
        public static void log(int level, String tag, String msg, Throwable throwable, boolean withSource) {
            // Every caller in this class passes true, so buildMessage is the path taken.
            // buildMessageWithCaller is only reached with withCaller false, which gives no file or
            // line.
            String logMessage = withSource ? buildMessage(tag, msg, throwable) : buildMessageWithCaller(tag, msg, throwable, false);
            printLog(level, logMessage, tag);
        }
        /**
         * Zero means the pid has not been read yet. Both builders fill it lazily and reuse it
         * afterwards.
         */
        public static int PID;

        public static String buildMessage(String tag, String msg, Throwable throwable) {
            if (PID == 0)
                PID = android.os.Process.myPid();
            StringBuilder buf = new StringBuilder(64);
            buf.append(msg);
            // E.g. msg "hi", tag "Foo", pid 4321 and thread "main" with tid 4321 gives
            // "hi(P:4321)(T:main-4321)(C:Foo)".
            buf.append("(P:").append(PID).append(")");
            buf.append("(T:").append(Thread.currentThread().getName()).append("-").append(android.os.Process.myTid()).append(")");
            // Going through getTagName turns a null tag into "Global", whereas buildLogMessage
            // appends the tag directly and would print "null".
            buf.append("(C:").append(getTagName(tag)).append(")");
            if (throwable != null) {
                buf.append('\n').append(Log.getStackTraceString(throwable));
            }
            return buf.toString();
        }
        public static String buildMessageWithCaller(String tag, String msg, Throwable throwable, boolean withCaller) {
            StackTraceElement caller = null;
            String fileName = "";
            int lineNumber = 0;
            if (withCaller) {
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                // Indexing frame 5 needs more than five frames; otherwise fileName stays "" and
                // lineNumber stays 0.
                if (stackTrace != null && stackTrace.length > 5) {
                    caller = stackTrace[5];
                }

                if (caller != null) {
                    fileName = caller.getFileName();
                    lineNumber = caller.getLineNumber();
                }
            }
            return buildLogMessage(tag, fileName, lineNumber, msg, throwable, withCaller);
        }
        // Only error-level messages are written to logcat
        public static void printLog(int level, String message, String tagName) {
            switch (level) {
                case Log.ERROR:
                    Log.e(tagName, message);
                    break;
            }
        }
        public static String buildLogMessage(String tagName, String fileName, int lineNumber, String msg, Throwable throwable, boolean withCaller) {
            StringBuilder buf = new StringBuilder(64);
            buf.append(msg);
            if (PID == 0)
                PID = android.os.Process.myPid();
            buf.append("(P:").append(PID).append(")");
            buf.append("(T:").append(Thread.currentThread().getName()).append("-").append(android.os.Process.myTid()).append(")");
            buf.append("(C:").append(tagName).append(")");
            if (withCaller) {
                // Appended straight after the tag, e.g. "(C:Foo)at (Bar.java:12)". A null file
                // name from the stack frame prints as "null".
                buf.append("at (").append(fileName).append(":").append(lineNumber).append(")");
            }
            if (throwable != null) {
                buf.append('\n').append(Log.getStackTraceString(throwable));
            }
            return buf.toString();
        }
        /**
         * Accepts any object: null gives "Global", a String is used as is, a Class gives its
         * simple name, and anything else gives its runtime class's simple name.
         */
        public static String getTagName(Object sender) {
            String tagName;
            if (sender == null) {
                tagName = "Global";
            } else {
                if (sender instanceof String) {
                    tagName = (String) sender;
                } else {
                    if (sender instanceof Class) {
                        tagName = ((Class<?>) sender).getSimpleName();
                    } else {
                        tagName = sender.getClass().getSimpleName();
                    }
                }
            }
            return tagName;
        }

    }

    /**
     * Contract a replacement logger must implement. The Object... overloads receive an unformatted
     * template plus its arguments.
     */
    public interface IBarrageLog {

        void error(String tag, String msg);

        void error(String tag, String msg, Throwable throwable);

        void debug(String tag, String msg);

        void info(String tag, String msg);

        void error(String tag, String msg, Object... args);

        void debug(String tag, String msg, Object... args);

        void info(String tag, String msg, Object... args);
    }
}

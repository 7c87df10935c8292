/*
 * A static logging facade: each level method turns its message object into a string with
 * toLogString and hands it to the shared static logger field. setEnabled records the flag and
 * swaps that logger between a LogcatPrinter and a NoopLogger instance. Until setEnabled is called,
 * the field holds a NoopLogger and the flag is false.
 */
package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class AppLog3 {
    public static boolean enabled;

    public static AppLogger3 logger = new NoopLogger();

    public static void setEnabled(boolean enabled) {
        AppLog3.enabled = enabled;
        // A new logger object is built on every call, even when the flag is unchanged; since both
        // fields are public, assigning logger directly leaves enabled as it was.
        AppLog3.logger = enabled ? new LogcatPrinter() : new NoopLogger();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void verbose(String tag, Object msg) {
        logger.verbose(tag, toLogString(msg));
    }

    public static void debug(String tag, Object msg) {
        logger.debug(tag, toLogString(msg));
    }

    public static void info(String tag, Object msg) {
        logger.info(tag, toLogString(msg));
    }

    public static void notice(String tag, Object msg) {
        logger.notice(tag, toLogString(msg));
    }

    public static void warn(String tag, Object msg, Throwable tr) {
        logger.warn(tag, toLogString(msg), tr);
    }

    public static void error(String tag, Object msg, Throwable tr) {
        logger.error(tag, toLogString(msg), tr);
    }

    public static void wtf(String tag, Object msg) {
        logger.wtf(tag, toLogString(msg));
    }

    public static void fatal(String tag, Object msg, Throwable tr) {
        logger.fatal(tag, toLogString(msg), tr);
    }

    public static void trace(String tag, Object func) {
        logger.trace(tag, toLogString(func));
    }

    /**
     * Null stays null and Strings pass through unchanged. A Throwable becomes its full stack trace
     * text rather than its message, and anything else uses toString.
     */
    public static String toLogString(Object obj) {
        if (obj == null) {
            return null;
        } else if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof Throwable) {

            return stackTraceToString((Throwable) obj);
        } else {
            return obj.toString();
        }
    }

    /**
     * Unlike toLogString, a null argument gives a fixed placeholder string instead of null. The
     * trace is printed into an in-memory StringWriter, and the flush before reading moves any
     * buffered PrintWriter output into it.
     */
    public static String stackTraceToString(Throwable t) {
        if (t == null) {
            return "(Null stack trace)";
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        String stack = sw.toString();
        pw.close();
        return stack;
    }
}

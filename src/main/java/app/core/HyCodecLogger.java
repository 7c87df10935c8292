/*
 * Formats log lines that append the process id, thread id, a caller tag and the calling file and
 * line. The lines go to an injected ILog, or, for errors only, to android Log. Each level method
 * builds its text with buildLogMessage from getCallerFileName and getCallerLineNumber, which read
 * a fixed stack depth, so those helpers must be called directly from the level methods. Without an
 * injected logger, warn, info and debug write nothing. Exceptions inside logging are dropped,
 * except in the format variants, which report them to android Log.
 */
package app.core;

import android.os.Process;
import android.util.Log;

import com.dallevex.hyrender.ILog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicReference;

public class HyCodecLogger {

    private static AtomicReference<String> tag = new AtomicReference<>("com.duowan.mobile");
    public static ILog logger = null;
    public static boolean debugEnabled = false;

    /**
     * A null caller makes getTagName throw, and the empty catch drops the message.
     */
    public static void error(Object caller, String message) {
        try {
            int sourceLineNumber = getCallerLineNumber();
            String logMessage = buildLogMessage(caller, getCallerFileName(), sourceLineNumber, message);
            if(logger != null) {
                logger.error(getTag(), logMessage);
            } else {
                Log.e(getTag(), logMessage);
            }
        } catch (Exception exception) {
            ;
        }
    }

    public static void errorFormat(Object caller, String format, Object... args) {
        try {
            // A format string that does not match args throws here, and the catch logs that
            // exception in place of the message.
            String message = String.format(format, args);
            int sourceLineNumber = getCallerLineNumber();
            String logMessage = buildLogMessage(caller, getCallerFileName(), sourceLineNumber, message);
            if(logger != null) {
                logger.error(getTag(), logMessage);
            } else {
                Log.e(getTag(), logMessage);
            }
        } catch (Exception e) {
            Log.e(getTag(), "Exception ", e);
        }
    }

    public static void warn(Object caller, String message) {
        try {
            int sourceLineNumber = getCallerLineNumber();
            String logMessage = buildLogMessage(caller, getCallerFileName(), sourceLineNumber, message);
            if(logger != null) {
                logger.warn(getTag(), logMessage);
            } else {
                getTag();
            }
        } catch (Exception exception) {
            ;
        }
    }

    public static void info(Object caller, String message) {
        try {
            int sourceLineNumber = getCallerLineNumber();
            String logMessage = buildLogMessage(caller, getCallerFileName(), sourceLineNumber, message);
            if(logger != null) {
                logger.info(getTag(), logMessage);
            } else {
                getTag();
            }
        } catch (Exception exception) {
            ;
        }
    }

    public static void infoFormat(Object caller, String format, Object... args) {
        try {
            String message = String.format(format, args);
            int sourceLineNumber = getCallerLineNumber();
            String logMessage = buildLogMessage(caller, getCallerFileName(), sourceLineNumber, message);
            if(logger != null) {
                logger.info(getTag(), logMessage);
            } else {
                getTag();
            }
        } catch (Exception e) {
            Log.e(getTag(), "Exception ", e);
        }
    }

    /**
     * Returns the message unchanged whether or not it was logged; nothing is built while
     * debugEnabled is false.
     */
    public static String debug(Object caller, String message) {
        try {
            if(isDebugEnabled()) {
                int sourceLineNumber = getCallerLineNumber();
                String logMessage = buildLogMessage(caller, getCallerFileName(), sourceLineNumber, message);
                if(logger != null) {
                    logger.debug(getTag(), logMessage);
                } else {
                    getTag();
                }
            }
        } catch (Exception exception) {
            ;
        }
        return message;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getTag() {
        return "HYCodec";
    }

    public static String buildLogMessage(Object caller, String sourceFileName, int sourceLineNumber, String suffix) {
        return suffix + "(P:" + Process.myPid() + ")(T:" + Thread.currentThread().getId() + ")(C:" + getTagName(caller) + ")at (" + sourceFileName + ":" + sourceLineNumber + ")";
    }

    /**
     * A String is used directly as the tag, any other object gives its simple class name, and null
     * throws NullPointerException.
     */
    public static String getTagName(Object object) {
        if(object instanceof String) {
            return (String)object;
        } else {
            Class tagClass = object.getClass();
            return tagClass.getSimpleName();
        }
    }

    public static String getCallerFileName() {
        // Index 4 counts frames from the top of the current thread's stack, so the frame chosen
        // depends on how deep this call sits. Both helpers are called at the same depth from the
        // level methods, so they name the same frame.
        int callerLevel = 4;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement target = stackTraceElements[callerLevel];
        return target.getFileName();
    }

    public static int getCallerLineNumber() {
        int callerLevel = 4;
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement target = stackTraceElements[callerLevel];
        return target.getLineNumber();
    }

    /**
     * The cast throws ClassCastException to the caller for an object that is not an ILog; null is
     * accepted and brings back the fallback behaviour.
     */
    public static void setLogger(Object HyCodecLogger) {
        logger = (ILog)HyCodecLogger;
    }

    /**
     * Prints the trace into a string buffer. Both writers are closed in finally, and a failure to
     * close is logged rather than thrown.
     */
    public static String getStackTraceString(Exception exception) {
        StringWriter sw = null;
        PrintWriter pw = null;

        String result;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            exception.printStackTrace(pw);
            pw.flush();
            sw.flush();
            result = sw.toString();
        } finally {
            try {
                if(sw != null) {
                    sw.close();
                }
            } catch (IOException e) {
                Log.e(getTag(), "Exception ", e);
            }

            if(pw != null) {
                pw.close();
            }

        }

        return result;
    }

}

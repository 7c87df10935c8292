/*
 * Provides static logging helpers that tag every message with the process id, thread id, owner
 * class and the caller's file and line, then pass it to a registered ILog or, if none is set, to
 * android.util.Log. Routing depends on the shared static fields set through registerLogger and
 * setDebug. Without a logger only error output reaches Log.e, while warn, info, debug and verbose
 * drop the text, and debug and verbose do nothing unless debug mode is on. Each logging method
 * catches its own exceptions, so an Exception raised while logging does not reach the caller. The
 * stack helpers build on the same calls to print filtered or full thread traces.
 */
package com.dallevex.hydecoder.api;

import android.os.Process;
import android.util.Log;

import com.dallevex.hydecoder.ILog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicReference;

public class HYCLog {
    public static boolean mIsDebug = false;
    /**
     * mIsSaveToFile and mLogPath are only stored and returned here; nothing in this class writes
     * to a file.
     */
    public static boolean mIsSaveToFile = false;
    public static String mLogPath;
    /**
     * Holds the default keyword that printStackTraces uses to filter frames. It is kept in an
     * AtomicReference so that a value set on one thread is seen by readers on other threads.
     */
    public static AtomicReference<String> mThreadStacksKeyword = new AtomicReference<String>("com.duowan.mobile");
    public static ILog mLogger;

    /**
     * The argument is cast to ILog, so any other type throws ClassCastException here. Passing null
     * clears the logger and sends output back to the android.util.Log fallback.
     */
    public static void registerLogger(Object log) {
        mLogger = (ILog) log;
    }

    public static void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    public static void setSaveToFile(boolean isSaveToFile) {
        mIsSaveToFile = isSaveToFile;
    }

    public static void setFilePath(String path) {
        mLogPath = path;
    }

    public static boolean isDebuggable() {
        return mIsDebug;
    }

    public static boolean isSaveToFile() {
        return mIsSaveToFile;
    }




    /**
     * Every message is logged under this fixed tag; the owner or tag that callers pass appears
     * only inside the message text.
     */
    public static String tag() {
        return "HYCodec";
    }

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null) {
            return true;
        }

        if (str.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Index 4 skips the two frames of the stack walk itself (on Android, the VM call and
     * Thread.getStackTrace), then this helper, then the HYCLog method that called it, and lands on
     * that method's caller. A message that goes through one more HYCLog layer, such as printLog,
     * therefore reports a line inside printLog.
     */
    public static int getCallerLineNumber() {
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    /**
     * Reads the same depth-4 frame as getCallerLineNumber, so the same calling rule applies.
     */
    public static String getCallerFilename() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    public static String getCallerMethodName() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    /**
     * A String argument is used as the tag text itself. A null owner throws NullPointerException,
     * which the logging methods swallow.
     */
    public static String objClassName(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }

        return owner.getClass().getSimpleName();
    }

    /**
     * Example: msg "open" from an owner of class Decoder, called at Decoder.java:42 in process
     * 1234 on thread 5, gives "open(P:1234)(T:5)(C:Decoder)at (Decoder.java:42)", with no space
     * before "at".
     */
    public static String msgForTextLog(Object owner, String callerFile, int callerLineNumber, String msg) {
        return msg + "(P:" + Process.myPid() + ")" + "(T:" + Thread.currentThread().getId() + ")" + "(C:" + objClassName(owner) + ")" + "at (" + callerFile + ":" + callerLineNumber + ")";
    }

    /**
     * Builds only a header naming the owner, process, thread and the caller's method, file and
     * line. The exception itself is passed or appended separately by the methods that call this
     * one.
     */
    public static String msgForException(Object owner, String callerMethod, String callerFile, int callerLineNumber) {
        StringBuilder sbWholeMsg = new StringBuilder();
        if (owner instanceof String) {
            sbWholeMsg.append((String) owner);
        } else {
            sbWholeMsg.append(owner.getClass().getSimpleName());
        }
        sbWholeMsg.append(" Exception occurs at ");

        sbWholeMsg.append("(P:");
        sbWholeMsg.append(Process.myPid());
        sbWholeMsg.append(")");

        sbWholeMsg.append("(T:");
        sbWholeMsg.append(Thread.currentThread().getId());
        sbWholeMsg.append(")");

        sbWholeMsg.append(" at ");
        sbWholeMsg.append(callerMethod);
        sbWholeMsg.append(" (");
        sbWholeMsg.append(callerFile);
        sbWholeMsg.append(":");
        sbWholeMsg.append(callerLineNumber);
        sbWholeMsg.append(")");

        return sbWholeMsg.toString();
    }

    /**
     * The Throwable goes to the logger or Log.e as its own argument, which prints the stack trace.
     * Any exception raised while building or sending the message is dropped silently.
     */
    public static void error(Object owner, Throwable exception) {
        try {
            int callerLineNumber = getCallerLineNumber();
            String callerFile = getCallerFilename();
            String callerMethod = getCallerMethodName();
            String msg = msgForException(owner, callerMethod, callerFile, callerLineNumber);

            if (mLogger != null) {
                mLogger.error(tag(), msg, exception);
            } else {
                Log.e(tag(), msg, exception);
            }
        } catch (Exception e) {
        }
    }

    /**
     * String.format runs first, so a format string that does not fit its arguments throws before
     * anything is logged. The catch then writes that exception to Log.e instead of the message.
     */
    public static void error(Object owner, String fmt, Object... args) {
        try {
            String msg = String.format(fmt, args);
            int callerLineNumber = getCallerLineNumber();
            String callerFile = getCallerFilename();
            msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

            if (mLogger != null) {
                mLogger.error(tag(), msg);
            } else {
                Log.e(tag(), msg);
            }
        } catch (Exception e) {
            Log.e(tag(), "Exception ", e);
        }
    }

    /**
     * Works like the formatted overload but takes the text as it is, so a percent sign needs no
     * escaping.
     */
    public static void error(Object owner, String msg) {
        try {
            int callerLineNumber = getCallerLineNumber();
            String callerFile = getCallerFilename();
            msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

            if (mLogger != null) {
                mLogger.error(tag(), msg);
            } else {
                Log.e(tag(), msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Without a registered logger the else branch only calls tag(), so the message is not written
     * anywhere; the same holds for info, debug and verbose.
     */
    public static void warn(Object owner, String fmt, Object... args) {
        try {
            String msg = String.format(fmt, args);
            int callerLineNumber = getCallerLineNumber();
            String callerFile = getCallerFilename();
            msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

            if (mLogger != null) {
                mLogger.warn(tag(), msg);
            } else {
                tag();
            }
        } catch (Exception e) {
            Log.e(tag(), "Exception ", e);
        }
    }

    public static void warn(Object owner, String msg) {
        try {
            int callerLineNumber = getCallerLineNumber();
            String callerFile = getCallerFilename();
            msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

            if (mLogger != null) {
                mLogger.warn(tag(), msg);
            } else {
                tag();
            }
        } catch (Exception e) {
        }
    }

    public static void info(Object owner, String fmt, Object... args) {
        try {
            String msg = String.format(fmt, args);
            int callerLineNumber = getCallerLineNumber();
            String callerFile = getCallerFilename();
            msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

            if (mLogger != null) {
                mLogger.info(tag(), msg);
            } else {
                tag();
            }
        } catch (Exception e) {
            Log.e(tag(), "Exception ", e);
        }

    }

    public static void info(Object owner, String msg) {
        try {
            int callerLineNumber = getCallerLineNumber();
            String callerFile = getCallerFilename();
            msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

            if (mLogger != null) {
                mLogger.info(tag(), msg);
            } else {
                tag();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The debug check sits outside the try, so when debug mode is off neither the formatting nor
     * the stack walk runs.
     */
    public static void debug(Object owner, String fmt, Object... args) {
        if (isDebuggable()) {
            try {
                String msg = String.format(fmt, args);
                int callerLineNumber = getCallerLineNumber();
                String callerFile = getCallerFilename();
                msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

                if (mLogger != null) {
                    mLogger.debug(tag(), msg);
                } else {
                    tag();
                }
            } catch (Exception e) {
                Log.e(tag(), "Exception ", e);
            }
        }
    }

    /**
     * The logger call takes only a tag and text, so the stack trace is turned into text with
     * stackTraceOf and appended after a newline. A null exception logs the header alone.
     */
    public static void debug(Object owner, Throwable exception) {
        try {
            if (isDebuggable()) {
                int callerLineNumber = getCallerLineNumber();
                String callerFile = getCallerFilename();
                String callerMethod = getCallerMethodName();
                String msg = msgForException(owner, callerMethod, callerFile, callerLineNumber);
                if (exception != null) {
                    msg = msg + "\n" + stackTraceOf(exception);
                }
                if (mLogger != null) {
                    mLogger.debug(tag(), msg);
                } else {
                    tag();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the undecorated msg whether or not anything was logged, so a caller can log a string
     * and reuse it in one expression.
     */
    public static String debug(Object owner, String msg) {
        try {
            if (isDebuggable()) {
                int callerLineNumber = getCallerLineNumber();
                String callerFile = getCallerFilename();
                String text = msgForTextLog(owner, callerFile, callerLineNumber, msg);

                if (mLogger != null) {
                    mLogger.debug(tag(), text);
                } else {
                    tag();
                }
            }
        } catch (Exception e) {
        }

        return msg;
    }

    public static void verbose(Object owner, String fmt, Object... args) {
        if (isDebuggable()) {
            try {
                String msg = String.format(fmt, args);
                int callerLineNumber = getCallerLineNumber();
                String callerFile = getCallerFilename();
                msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);

                if (mLogger != null) {
                    mLogger.verbose(tag(), msg);
                } else {
                    tag();
                }
            } catch (Exception e) {
                Log.e(tag(), "Exception ", e);
            }
        }
    }

    public static void verbose(Object owner, String msg) {
        if (isDebuggable()) {
            try {
                int callerLineNumber = getCallerLineNumber();
                String callerFile = getCallerFilename();
                msg = msgForTextLog(owner, callerFile, callerLineNumber, msg);
                if (mLogger != null) {
                    mLogger.verbose(tag(), msg);
                } else {
                    tag();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The tag becomes the owner, which objClassName returns unchanged, so it shows as "(C:tag)"
     * inside the text while the log tag stays "HYCodec". When isInfo is false the message goes to
     * debug, which logs only in debug mode.
     */
    public static void printLog(String tag, String msg, boolean isInfo) {
        if (isInfo) {
            info(tag, msg);
        } else {
            debug(tag, msg);
        }
    }


    /**
     * Filters frames by the current shared keyword, without forcing, at debug level.
     */
    public static void printStackTraces(StackTraceElement[] stackTrace, String tag) {
        printStackTraces(stackTrace, tag, getThreadStacksKeyword(), false, false);
    }

    /**
     * printStackTraces special thread stack. not use every frame print.
     *
     * @param stackTrace special thread stack
     * @param tag        caller tag
     */
    public static void printStackTraces(StackTraceElement[] stackTrace, String tag, String keyword, boolean forceToPrint, boolean isError) {
        // isError is passed as printLog's isInfo, so true logs at info level and false logs at
        // debug level, which prints only in debug mode.
        printLog(tag, "------------------------------------", isError);
        for (StackTraceElement stack : stackTrace) {
            String strStack = stack.toString();
            // A frame is printed when forceToPrint is true, or when the keyword is non-empty and
            // occurs in the frame text. With a null or empty keyword and no forcing, only the two
            // separator lines appear.
            if (forceToPrint || (!isNullOrEmpty(keyword) && (strStack.indexOf(keyword) != -1))) {
                printLog(tag, strStack, isError);
            }
        }
        printLog(tag, "------------------------------------", isError);
    }

    public static String getThreadStacksKeyword() {
        return mThreadStacksKeyword.get();
    }

    public static void setThreadStacksKeyword(String keyword) {
        mThreadStacksKeyword.set(keyword);
    }

    public static void printThreadStacks(String tag) {
        printThreadStacks(tag, getThreadStacksKeyword(), false, false);
    }

    public static void printThreadStacks() {
        printThreadStacks(tag(), getThreadStacksKeyword(), false, false);
    }

    /**
     * The trace is taken inside this method, so it also contains the stack-walk and HYCLog frames,
     * which show when forceToPrint is true or when the keyword matches them.
     */
    public static void printThreadStacks(String tag, String keyword, boolean forceToPrint, boolean isError) {
        printStackTraces(Thread.currentThread().getStackTrace(), tag, keyword, forceToPrint, isError);
    }

    public static void printThreadStacks(String tag, String keyword) {
        printThreadStacks(tag, keyword, false, false);
    }

    /**
     * Returns every frame of the current thread, one per line, with no keyword filter and
     * including this method's own frame.
     */
    public static String threadStack() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        for (StackTraceElement traceElement : trace) {
            pw.println(traceElement.toString());
        }
        return sw.toString();
    }

    /**
     * printStackTrace also writes the cause chain, so the text covers nested causes. A null
     * throwable throws NullPointerException.
     */
    public static String stackTraceOf(Throwable throwable) {
        final StringWriter result = new StringWriter();
        throwable.printStackTrace(new PrintWriter(result));
        return result.toString();
    }

    /**
     * Gives the same text as stackTraceOf, flushing and then closing both writers in finally. An
     * exception from printStackTrace, such as one caused by a null e, passes through after the
     * cleanup.
     */
    public static String getExceptionString(Exception e) {
        String ret = "";
        StringWriter writer = null;
        PrintWriter printWriter = null;

        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            printWriter.flush();
            writer.flush();

            ret = writer.toString();

        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
                Log.e(tag(), "Exception ", ex);
            }

            if (printWriter != null) {
                printWriter.close();
            }
        }

        return ret;
    }
}

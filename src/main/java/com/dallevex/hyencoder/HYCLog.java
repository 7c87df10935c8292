/*
 * Formats and routes the library's log output and holds its logging settings as static state. Each
 * level method builds a line from the message, process id, thread id, owner label and the caller's
 * file and line taken from the current stack, then sends it to the ILog set with setLogger. Only
 * error falls back to android.util.Log when no logger is set, and debug and verbose also require
 * setDebug(true). Other helpers print the current thread's stack frames, filtered by a keyword.
 * The log file path and size limits are stored here and passed to the native "hyencoder" library,
 * which is loaded when the class is first initialised.
 */
package com.dallevex.hyencoder;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicReference;

public class HYCLog {
    static {
        // Runs once during class initialisation, so the native setters are linked before any can
        // be called; if the library cannot be loaded, initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("hyencoder");
    }

    public static class LogLevel {
        public static final int TRACE=0;
        public static final int DEBUG=1;
        public static final int INFO=2;
        public static final int WARM=3;
        public static final int ERROR=4;
        public static final int ASSERT=5;
    }

    /**
     * Produces the same text as toString(Throwable), without the explicit close steps.
     */
    public static String stackTraceOf(Throwable ex) {
        StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static String toString(Throwable ex) {
        StringWriter sw = null;
        PrintWriter pw = null;
        try {
            sw = new StringWriter();
            pw = new PrintWriter(sw);
            ex.printStackTrace(pw);
            pw.flush();
            sw.flush();
            return sw.toString();
        } finally {
            if (sw != null) {
                try {
                    sw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pw != null) {
                pw.close();
            }
        }
    }

    /**
     * The result begins with the frames of the stack capture and of this method, then lists the
     * caller's frames.
     */
    public static String threadStack() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        for (StackTraceElement stack:Thread.currentThread().getStackTrace())
            pw.println(stack.toString());
        return sw.toString();
    }

    /**
     * Held in an AtomicReference so the keyword can be swapped from any thread; printStackTraces
     * keeps only the frames whose text contains it.
     */
    public static AtomicReference<String> mThreadStacksKeyword = new AtomicReference<>("com.duowan.mobile");

    public static void setThreadStacksKeyword(String keyword) {
        mThreadStacksKeyword.set(keyword);
    }

    public static String getThreadStacksKeyword() {
        return mThreadStacksKeyword.get();
    }

    public static void printStackTraces(StackTraceElement[] stackTraces, String tag) {
        printStackTraces(stackTraces, tag, getThreadStacksKeyword(), false, false);
    }

    /**
     * With show true, every frame is printed; otherwise only frames that contain keyword are
     * printed, and a null or empty keyword prints just the two separator lines.
     */
    public static void printStackTraces(StackTraceElement[] stackTraces, String tag, String keyword, boolean show, boolean infoLevel) {
        printLog(tag, "------------------------------------", infoLevel);
        for (StackTraceElement stack: stackTraces) {
            String stackTrace = stack.toString();
            if (show || (!isNullOrEmpty(keyword) && stackTrace.indexOf(keyword) != -1)) {
                printLog(tag, stackTrace, infoLevel);
            }
        }
        printLog(tag, "------------------------------------", infoLevel);
    }

    /**
     * With infoLevel false, lines go to debug, which prints only after setDebug(true) and with a
     * logger set. Every shorter overload passes false. Lines sent this way report printLog as
     * their location, because the caller lookup stops one frame above the level method.
     */
    public static void printLog(String tag, String message, boolean infoLevel) {
        if (infoLevel)
            info(tag, message);
        else
            debug(tag, message);
    }

    public static void printThreadStacks(String tag) {
        printThreadStacks(tag, getThreadStacksKeyword(), false, false);
    }

    public static void printThreadStacks(String tag, String keyword) {
        printThreadStacks(tag, keyword, false, false);
    }

    public static void printThreadStacks() {
        printThreadStacks(tag(), getThreadStacksKeyword(), false, false);
    }

    /**
     * The captured stack also holds this method's frame and the capture frames; they are printed
     * only if they contain the keyword or show is true.
     */
    public static void printThreadStacks(String tag, String keyword, boolean show, boolean infoLevel) {
        printStackTraces(Thread.currentThread().getStackTrace(), tag, keyword, show, infoLevel);
    }

    public static String tag() {
        return "[HYCodec]";
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * A String owner is used verbatim, so callers can pass a tag instead of an object; a null
     * owner makes getClass throw.
     */
    static public String objClassName(Object owner) {
        if (owner instanceof String)
            return (String) owner;
        else
            return owner.getClass().getSimpleName();
    }

    static public String msgForException(Object owner, String method, String filename, int lineNo) {
        StringBuilder sb = new StringBuilder();
        if (owner instanceof String)
            sb.append((String) owner);
        else
            sb.append(owner.getClass().getSimpleName());
        sb.append(" Exception occurs at ");
        sb.append("(P:").append(android.os.Process.myPid()).append(")"); // process
        sb.append("(T:").append(Thread.currentThread().getId()).append(") at "); // thread
        sb.append(method).append(" ("); // method
        sb.append(filename);
        sb.append(":" + lineNo);
        sb.append(")"); //  (FileName.java:Line)
        return sb.toString();
    }

    static public String msgForTextLog(Object owner, String filename, int lineNo, String msg) {
        String sb = msg +
                "(P:" + android.os.Process.myPid() + ")" + // process
                "(T:" + Thread.currentThread().getId() + ")" + // thread
                "(C:" + objClassName(owner) + ")" + // class
                "at (" +
                filename +
                ":" +
                lineNo +
                ")"; //  (FileName.java:Line)
        return sb;
    }

    /**
     * Any exception while building or sending the line is swallowed, so logging never throws to
     * the caller.
     */
    static public void error(Object owner, String msg) {
        try {
            String filename = getCallerFilename();
            int lineNo = getCallerLineNumber();
            String data = HYCLog.msgForTextLog(owner, filename, lineNo, msg);
            if (mLogger != null) {
                mLogger.error(tag(), data);
            } else {
                Log.e(tag(), data);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * A format that does not match args throws inside String.format; that exception is caught and
     * printed with printStackTrace instead of being logged.
     */
    static public void error(Object owner, String format, Object... args) {
        try {
            String formatted = String.format(format, args);
            int lineNo = getCallerLineNumber();
            String filename = getCallerFilename();
            String data = HYCLog.msgForTextLog(owner, filename, lineNo, formatted);
            if (mLogger != null) {
                mLogger.error(tag(), data);
            } else {
                Log.e(tag(), data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The text carries the calling method's name and location, and the throwable is passed
     * separately so the logger or Log.e can print its stack.
     */
    static public void error(Object owner, Throwable ex) {
        try {
            int lineNo = getCallerLineNumber();
            String filename = getCallerFilename();
            String methodName = getCallerMethodName();
            String data = HYCLog.msgForException(owner, methodName, filename, lineNo);
            if (mLogger != null) {
                mLogger.error(tag(), data, ex);
            } else {
                Log.e(tag(), data, ex);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Index 4 counts down from the top of the captured stack, past the capture frames, this helper
     * and the HYCLog method that called it, and lands on that method's caller. It is right only
     * when called directly from the public logging method; each extra level of wrapping moves the
     * result one frame toward HYCLog.
     */
    public static int getCallerLineNumber() {
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    public static String getCallerFilename() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    public static String getCallerMethodName() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    /**
     * Returns msg unchanged whether or not anything was logged, so a call can wrap a value inline.
     */
    static public String debug(Object owner, String msg) {
        try {
            if (isDebuggable()) {
                int lineNo = getCallerLineNumber();
                String filename = getCallerFilename();
                String data = HYCLog.msgForTextLog(owner, filename, lineNo, msg);
                if (mLogger != null) {
                    mLogger.debug(tag(), data);
                }
            }
        } catch (Exception ex) {

        }
        return msg;
    }

    /**
     * Unlike error(Object, Throwable), the stack trace is appended to the text, because
     * logger.debug is given only a string.
     */
    static public void debug(Object owner, Throwable ex) {
        try {
            if (isDebuggable()) {
                int lineNo = getCallerLineNumber();
                String filename = getCallerFilename();
                String methodName = getCallerMethodName();
                String data = HYCLog.msgForException(owner, methodName, filename, lineNo);
                if (mLogger != null) {
                    mLogger.debug(tag(), data + "\n" + stackTraceOf(ex));
                }
            }
        } catch (Exception e) {

        }
    }

    static public void debug(Object owner, String format, Object... args) {
       // Here the debug check comes before the try, so with debugging off, the format is never
       // applied.
       if (isDebuggable()) {
            try {
                String formatted = String.format(format, args);
                int lineNo = getCallerLineNumber();
                String filename = getCallerFilename();
                String data = HYCLog.msgForTextLog(owner, filename, lineNo, formatted);
                if (mLogger != null) {
                    mLogger.debug(tag(), data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    static public void info(Object owner, String msg) {
        try {
            int lineNo = getCallerLineNumber();
            String filename = getCallerFilename();
            String data = HYCLog.msgForTextLog(owner, filename, lineNo, msg);
            if (mLogger != null) {
                mLogger.info(tag(), data);
            }
        } catch (Exception ex) {

        }
    }

    static public void info(Object owner, String format, Object... args) {
        try {
            String formatted = String.format(format, args);
            int lineNo = getCallerLineNumber();
            String filename = getCallerFilename();
            String data = HYCLog.msgForTextLog(owner, filename, lineNo, formatted);
            if (mLogger != null) {
                mLogger.info(tag(), data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static public void verbose(Object owner, String msg) {
        try {
            if (isDebuggable()) {
                int lineNo = getCallerLineNumber();
                String filename = getCallerFilename();
                String data = HYCLog.msgForTextLog(owner, filename, lineNo, msg);
                if (mLogger != null) {
                    mLogger.verbose(tag(), data);
                }
            }
        } catch (Exception ex) {

        }
    }

    static public void verbose(Object owner, String format, Object... args) {
        if (isDebuggable()) {
            try {
                String formatted = String.format(format, args);
                int lineNo = getCallerLineNumber();
                String filename = getCallerFilename();
                String data = HYCLog.msgForTextLog(owner, filename, lineNo, formatted);
                if (mLogger != null) {
                    mLogger.verbose(tag(), data);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    static public void warn(Object owner, String msg) {
        try {
            int lineNo = getCallerLineNumber();
            String filename = getCallerFilename();
            String data = HYCLog.msgForTextLog(owner, filename, lineNo, msg);
            if (mLogger != null) {
                mLogger.warn(tag(), data);
            }
        } catch (Exception ex) {

        }
    }

    static public void warn(Object owner, String format, Object... args) {
        try {
            String formatted = String.format(format, args);
            int lineNo = getCallerLineNumber();
            String filename = getCallerFilename();
            String data = HYCLog.msgForTextLog(owner, filename, lineNo, formatted);
            if (mLogger != null) {
                mLogger.warn(tag(), data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setLogger(ILog log) {
        mLogger = log;
    }

    public static void setDebug(boolean debug) {
        mIsDebug = debug;
    }

    public static boolean isDebuggable() {
        return mIsDebug;
    }

    public static void setSaveToFile(boolean bFile) {
        mIsSaveToFile = bFile;
    }

    public static boolean isSaveToFile() {
        return mIsSaveToFile;
    }

    /**
     * Each file setter keeps a Java copy of its value and also passes the value to native code.
     */
    public static void setMaxFileSize(int nSize) {
        mMaxFileSize = nSize;
        setNativeMaxFileSize(mMaxFileSize);
    }

    public static void setMaxFileNumber(int nNumber) {
        mMaxBakNum = nNumber;
        setNativeMaxFileNumber(mMaxBakNum);
    }

    public static void setFilePath(String path) {
        mLogPath = path;
        setNativeLogPath(path);
    }

    /**
     * Null until setLogger is called.
     */
    public static ILog mLogger = null;
    public static boolean mIsDebug = false;
    public static boolean mIsSaveToFile = false;


    public static String mLogPath = null;
    /**
     * 30 * 1000000 is 30,000,000; this default and mMaxBakNum reach native code only when their
     * setters are called.
     */
    public static int mMaxFileSize = 30 * 1000000;
    public static int mMaxBakNum = 10;

    public static native void setNativeLogPath(String logPath);
    public static native void setNativeMaxFileSize(int maxSize);
    public static native void setNativeMaxFileNumber(int maxNumber);
}

/*
 * Static logging front end for the transcoder. Each level method formats the message, reads the
 * caller's file and line from the current stack, and wraps them with pid, thread id and owner
 * through msgForTextLog. The result goes to the installed ILog under the fixed tag from tag(). The
 * error variants fall back to android.util.Log when no ILog is set, and debug and verbose do
 * nothing unless setDebug(true) was called. The file-limit and path setters store their value in a
 * static field and push it to the native library, which is loaded when the class initializes,
 * while the stack helpers print or stringify the current thread's frames, filtered by a settable
 * keyword.
 */
package com.dallevex.transcoder;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicReference;

public class HYCLog {
    /**
     * Substring a frame's text must contain to be printed by the keyword-filtered stack dumps. It
     * is held in an AtomicReference, so a value set with setThreadStacksKeyword on one thread is
     * visible to readers on others.
     */
    public static AtomicReference<String> mThreadStacksKeyword = new AtomicReference<String>("com.duowan.mobile");
    /**
     * Destination for every level, set through setLogger. While it is null, only the error methods
     * produce output, through Log.e.
     */
    public static ILog mLogger = null;
    /**
     * Gate read by isDebuggable. While it is false, debug and verbose return without formatting or
     * walking the stack.
     */
    public static boolean mIsDebug = false;
    public static boolean mIsSaveToFile = false;
    public static String mLogPath = null;
    /**
     * 30 * 1000 * 1000 = 30,000,000. The field mirrors the last value passed to setMaxFileSize,
     * which also forwards that value to native code.
     */
    public static int mMaxFileSize = 30 * 1000 * 1000;
    /**
     * Mirrors the last count passed to setMaxFileNumber, which also forwards it to native code.
     */
    public static int mMaxBakNum = 10;

    static {
        // Loads the native library during class initialization, so the native setters below are
        // bound before any of them runs.
        System.loadLibrary("transcoder");
    }


    /**
     * Numeric levels as they arrive from native code in HYCodecCore.onNativeLog, ordered from most
     * verbose (0) to most severe (5).
     */
    public static class LogLevel {
        public static final int TRACE = 0;
        public static final int DEBUG = 1;
        public static final int INFO = 2;
        public static final int WARM = 3;
        public static final int ERROR = 4;
        public static final int ASSERT = 5;
    }

    /**
     * Formats fmt with args through String.format, so a bad pattern or a mismatched argument
     * throws IllegalFormatException. That exception, like any other here, is caught and printed,
     * and the record is dropped.
     */
    public static void debug(Object owner, String fmt, Object... args) {
        if (isDebuggable()) {
            try {
                String msg = String.format(fmt, args);
                String file = getCallerFilename();
                int line = getCallerLineNumber();
                String newMsg = msgForTextLog(owner, file, line, msg);

                if (mLogger != null) {
                    mLogger.debug(tag(), newMsg);
                } else {
                    tag();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike debug, runs regardless of mIsDebug. Without an ILog it writes to Log.e, so errors
     * still reach logcat when no logger is installed.
     */
    public static void error(Object owner, String fmt, Object... args) {
        try {
            String msg = String.format(fmt, args);
            String file = getCallerFilename();
            int line = getCallerLineNumber();
            String newMsg = msgForTextLog(owner, file, line, msg);

            if (mLogger != null) {
                mLogger.error(tag(), newMsg);
            } else {
                Log.e(tag(), newMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frame 4 is counted from the stack walk itself: past the stack-walking frames, this helper
     * and the HYCLog level method that called it, it reaches the code that called that level
     * method. A call routed through one more wrapper, such as printLog or HYCodecCore.onNativeLog,
     * reports the wrapper instead.
     */
    public static String getCallerFilename() {
        return Thread.currentThread().getStackTrace()[4].getFileName();
    }

    /**
     * Reads the same frame 4 as getCallerFilename. Both must be called directly from a level
     * method for the file and line to describe the same caller.
     */
    public static int getCallerLineNumber() {
        return Thread.currentThread().getStackTrace()[4].getLineNumber();
    }

    /**
     * Only the Throwable overloads use this, to name the calling method in msgForException.
     */
    public static String getCallerMethodName() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    public static String getThreadStacksKeyword() {
        return mThreadStacksKeyword.get();
    }

    public static void info(Object owner, String fmt, Object... args) {
        try {
            String msg = String.format(fmt, args);
            String file = getCallerFilename();
            int line = getCallerLineNumber();
            String newMsg = msgForTextLog(owner, file, line, msg);

            if (mLogger != null) {
                mLogger.info(tag(), newMsg);
            } else {
                tag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDebuggable() {
        return mIsDebug;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isSaveToFile() {
        return mIsSaveToFile;
    }

    /**
     * owner must not be null: a non-String null reaches getClass and throws. Inside the log methods
     * that is swallowed, so the record is lost.
     */
    public static String msgForException(Object owner, String method, String file, int line) {
        StringBuilder sb = new StringBuilder();
        if (owner instanceof String) {
            sb.append((String) owner);
        } else {
            sb.append(owner.getClass().getSimpleName());
        }
        sb.append(" Exception occurs");
        sb.append(" at ");
        sb.append("(P:" + android.os.Process.myPid() + ")");
        sb.append("(T:" + Thread.currentThread().getId() + ")");
        sb.append(" at ");
        sb.append(method);
        sb.append(" (");
        sb.append(file);
        sb.append(":" + line);
        sb.append(")");
        return sb.toString();
    }

    public static String msgForTextLog(Object owner, String file, int line, String msg) {
        return msg + "(P:" + android.os.Process.myPid() + ")" + "(T:" + Thread.currentThread().getId() + ")" + "(C:" + objClassName(owner) + ")" + "at (" + file + ":" + line + ")";
    }

    /**
     * Native counterparts of setFilePath, setMaxFileNumber and setMaxFileSize. Call those wrappers
     * so the static fields stay in step with the native side.
     */
    public static native void setNativeLogPath(String path);

    public static native void setNativeMaxFileNumber(int p0);

    public static native void setNativeMaxFileSize(int p0);

    /**
     * A String owner is used as the label itself, so callers can pass a tag such as "[Native]".
     * Any other object is named by its simple class name, and a null owner throws
     * NullPointerException.
     */
    public static String objClassName(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }
        return owner.getClass().getSimpleName();
    }

    /**
     * Calls the two-argument overloads: with no varargs present, Java picks info(Object, String)
     * and debug(Object, String) over the format versions. msg is therefore printed verbatim, and a
     * '%' in stack text is not parsed. The debug path still needs mIsDebug.
     */
    public static void printLog(String tag, String msg, boolean isInfo) {
        if (isInfo) {
            info(tag, msg);
        } else {
            debug(tag, msg);
        }
    }

    /**
     * Uses the current keyword filter and the debug path, so nothing prints unless debugging is
     * on.
     */
    public static void printStackTraces(StackTraceElement[] stacks, String tag) {
        printStackTraces(stacks, tag, getThreadStacksKeyword(), false, false);
    }

    /**
     * The dumped stack includes this class's own frames, and the keyword filter decides whether
     * they show.
     */
    public static void printThreadStacks() {
        printThreadStacks(tag(), getThreadStacksKeyword(), false, false);
    }

    public static void setDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    /**
     * Stores the path and forwards it to native code; the static field is only a mirror.
     */
    public static void setFilePath(String path) {
        mLogPath = path;
        setNativeLogPath(mLogPath);
    }

    public static void setLogger(ILog ilog) {
        mLogger = ilog;
    }

    public static void setMaxFileNumber(int number) {
        mMaxBakNum = number;
        setNativeMaxFileNumber(mMaxBakNum);
    }

    public static void setMaxFileSize(int size) {
        mMaxFileSize = size;
        setNativeMaxFileSize(mMaxFileSize);
    }

    public static void setSaveToFile(boolean isSaveToFile) {
        mIsSaveToFile = isSaveToFile;
    }

    public static void setThreadStacksKeyword(String keyword) {
        mThreadStacksKeyword.set(keyword);
    }

    /**
     * Renders the full printStackTrace text, causes included, into a String. debug(Object,
     * Throwable) appends it because ILog.debug takes no Throwable.
     */
    public static String stackTraceOf(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    public static String tag() {
        return "[HYCodec]";
    }

    /**
     * Lists every frame of the current thread, one per line, including the frames of this method
     * and of the stack walk.
     */
    public static String threadStack() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTrace) {
            pw.println(stackTraceElement.toString());
        }
        return sw.toString();
    }

    /**
     * Returns the same text as stackTraceOf. The result is taken before the finally block closes
     * the writers, and closing a StringWriter does not discard its contents.
     */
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
     * Same gate and flow as debug, but sends to ILog.verbose. This is the finest level, used for
     * native TRACE and for unknown levels.
     */
    public static void verbose(Object owner, String fmt, Object... args) {
        if (isDebuggable()) {
            try {
                String msg = String.format(fmt, args);
                String file = getCallerFilename();
                int line = getCallerLineNumber();
                String newMsg = msgForTextLog(owner, file, line, msg);

                if (mLogger != null) {
                    mLogger.verbose(tag(), newMsg);
                } else {
                    tag();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void warn(Object owner, String fmt, Object... args) {
        try {
            String msg = String.format(fmt, args);
            String file = getCallerFilename();
            int line = getCallerLineNumber();
            String newMsg = msgForTextLog(owner, file, line, msg);

            if (mLogger != null) {
                mLogger.warn(tag(), newMsg);
            } else {
                tag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a dashed line, then each frame whose text contains keyword (or every frame when
     * includeAll is true), then a closing dashed line. With includeAll false and a null or empty
     * keyword, only the two separators are printed. Each line goes through printLog, so isInfo
     * chooses info over debug.
     */
    public static void printStackTraces(StackTraceElement[] stacks, String tag, String keyword, boolean includeAll, boolean isInfo) {
        printLog(tag, "------------------------------------", isInfo);
        for (StackTraceElement stack : stacks) {
            String text = stack.toString();
            if (includeAll) {
                printLog(tag, text, isInfo);
            } else if (isNullOrEmpty(keyword)) {
                continue;
            } else if (text.indexOf(keyword) != -1) {
                printLog(tag, text, isInfo);
            }
        }
        printLog(tag, "------------------------------------", isInfo);
    }

    public static void printThreadStacks(String tag) {
        printThreadStacks(tag, getThreadStacksKeyword(), false, false);
    }

    public static void printThreadStacks(String tag, String keywork) {
        printThreadStacks(tag, keywork, false, false);
    }

    public static void printThreadStacks(String tag, String keywork, boolean includeAll, boolean isInfo) {
        printStackTraces(Thread.currentThread().getStackTrace(), tag, keywork, includeAll, isInfo);
    }

    /**
     * The plain-message overloads skip String.format, so msg is logged verbatim. Any exception is
     * swallowed without a trace.
     */
    public static void error(Object owner, String msg) {
        try {
            String file = getCallerFilename();
            int line = getCallerLineNumber();
            String newMsg = msgForTextLog(owner, file, line, msg);

            if (mLogger != null) {
                mLogger.error(tag(), newMsg);
            } else {
                Log.e(tag(), newMsg);
            }
        } catch (Exception e) {
        }
    }

    public static void info(Object owner, String msg) {
        try {
            String file = getCallerFilename();
            int line = getCallerLineNumber();
            String newMsg = msgForTextLog(owner, file, line, msg);

            if (mLogger != null) {
                mLogger.info(tag(), newMsg);
            } else {
                tag();
            }
        } catch (Exception e) {
        }
    }

    public static void warn(Object owner, String msg) {
        try {
            String file = getCallerFilename();
            int line = getCallerLineNumber();
            String newMsg = msgForTextLog(owner, file, line, msg);

            if (mLogger != null) {
                mLogger.warn(tag(), newMsg);
            } else {
                tag();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns msg unchanged whether or not anything was logged, so a caller can use the result as
     * the message itself.
     */
    public static String debug(Object owner, String msg) {
        try {
            if (isDebuggable()) {
                String file = getCallerFilename();
                int line = getCallerLineNumber();
                String newMsg = msgForTextLog(owner, file, line, msg);

                if (mLogger != null) {
                    mLogger.debug(tag(), newMsg);
                } else {
                    tag();
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }

    public static void verbose(Object owner, String msg) {
        try {
            if (isDebuggable()) {
                String file = getCallerFilename();
                int line = getCallerLineNumber();
                String newMsg = msgForTextLog(owner, file, line, msg);

                if (mLogger != null) {
                    mLogger.verbose(tag(), newMsg);
                } else {
                    tag();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads line, file and method from frame 4 before building the header. The Throwable goes to
     * the logger or Log.e as a separate argument, so they render its stack.
     */
    public static void error(Object owner, Throwable ex) {
        try {
            int line = getCallerLineNumber();
            String file = getCallerFilename();
            String method = getCallerMethodName();
            String msg = msgForException(owner, method, file, line);

            if (mLogger != null) {
                mLogger.error(tag(), msg, ex);
            } else {
                Log.e(tag(), msg, ex);
            }
        } catch (Exception e) {
        }
    }

    /**
     * ILog.debug has no Throwable parameter, so the stack text is appended to the header after a
     * newline. A null ex logs the header alone.
     */
    public static void debug(Object owner, Throwable ex) {
        try {
            if (isDebuggable()) {
                int line = getCallerLineNumber();
                String file = getCallerFilename();
                String method = getCallerMethodName();
                String msg = msgForException(owner, method, file, line);
                if (ex != null) {
                    msg = msg + "\n" + stackTraceOf(ex);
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
}

/*
 * Static logger that builds a tag, a caller header and a message, then routes them to one of three
 * printers by numeric level. Its settings live in shared static fields set by configure, and
 * nothing prints until enabled is true. Each wrapper calls printLog, which uses buildLogParts to
 * read the caller's stack frame and formatObjects to render the arguments.
 */
package app.core;

import android.text.TextUtils;

/**
 * Logger support.
 */
public final class LogConstants {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
    /**
     * While emptyTag is false, this configured tag replaces both any passed tag and the caller's
     * class name.
     */
    public static String tag = "KLog";
    /**
     * True only when configure was given an empty tag; buildLogParts then uses the passed tag or
     * the class name instead.
     */
    public static boolean emptyTag = false;
    public static boolean enabled = false;

    public static void logTrace(Object object) {
        printLog(2, null, object);
    }

    public static void logDebug(Object object) {
        printLog(3, null, object);
    }

    public static void logInfo(Object object) {
        printLog(4, null, object);
    }

    public static void logWarn(Object object) {
        printLog(5, null, object);
    }

    public static void logVerbose(Object object) {
        printLog(1, null, object);
    }

    public static void logAssert(String message) {
        printLog(7, null, message);
    }

    public static void configure(boolean enabled, String tag) {
        LogConstants.enabled = enabled;
        LogConstants.tag = tag;
        emptyTag = TextUtils.isEmpty(tag);
    }

    /**
     * Levels 1 to 6 go to LogUtil2.logChunked with the header in front of the message, 7 to the
     * JSON printer, 8 to LogPrinter, and any other level is dropped. The fixed depth assumes the
     * call came through a wrapper, so calling printLog directly reports a frame one level further
     * out.
     */
    public static void printLog(int level, String tag, Object... objects) {
        if (!enabled) {
            return;
        }
        // depth 5 skips the stack frames of this logger to reach the caller
        String[] logElements = buildLogParts(5, tag, objects);
        String subTag = logElements[0];
        String subMessage = logElements[1];
        String subLine = logElements[2];

        switch (level) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                LogUtil2.logChunked(level, subTag, subLine + subMessage);
                break;
            }
            case 7: {
                JsonLogUtil.printJson(subTag, subMessage, subLine);
                break;
            }
            case 8: {
                LogPrinter.print(subTag, subMessage, subLine);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Returns tag, message and header in that order. The class name keeps only the text after the
     * last dot and before any $, so app.core.Foo$1 becomes Foo.java and the header reads [
     * (Foo.java:42)#run ] .
     */
    public static String[] buildLogParts(int skipDepth, String tag, Object... objects) {
        String[] contents = new String[3];
        StackTraceElement targetElement = Thread.currentThread().getStackTrace()[skipDepth];
        String className = targetElement.getClassName();
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        if (className.contains("$")) {
            className = className.split("\\$")[0] + ".java";
        }
        String methodName = targetElement.getMethodName();
        int lineNumber = targetElement.getLineNumber();

        // A negative line number, which a stack frame gives when its line is unknown, is shown as
        // 0.
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        String logTag;
        if (tag == null) {
            logTag = className;
        } else {
            logTag = tag;
        }

        // A non-empty configured tag overrides both the argument and the class name; with an empty
        // one, an empty result falls back to KLog.
        if (emptyTag && TextUtils.isEmpty(logTag)) {
            logTag = "KLog";
        } else if (!emptyTag) {
            logTag = LogConstants.tag;
        }

        // A null varargs array gives a fixed placeholder text and never reaches formatObjects.
        String msg = (objects == null) ? "Log with null object" : formatObjects(objects);

        String headString = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";

        contents[0] = logTag;
        String finalMsg = msg;
        contents[1] = finalMsg;
        String finalHeadString = headString;
        contents[2] = finalHeadString;

        return contents;
    }

    /**
     * An empty array throws ArrayIndexOutOfBoundsException at objects[0]. Several objects render
     * as a newline, then one Param[i] = value line each, so ("a", null) gives Param[0] = a and
     * Param[1] = null, each ending in a newline.
     */
    public static String formatObjects(Object... objects) {
        if (objects.length > 1) {
            StringBuilder sb = new StringBuilder();

            sb.append("\n");
            int index = 0;
            String params = "Param";
            while (index < objects.length) {
                Object object = objects[index];
                if (object == null) {
                    sb.append(params)
                            .append("[")

                            .append(index)
                            .append("]")

                            .append(" = ")
                            .append("null")
                            .append("\n");
                } else {
                    sb.append(params)
                            .append("[")
                            .append(index)
                            .append("]")
                            .append(" = ")
                            .append(object.toString())
                            .append("\n");
                }
                ++index;
            }

            return sb.toString();
        } else {
            Object object = objects[0];
            return object != null ? object.toString() : "null";
        }
    }
}

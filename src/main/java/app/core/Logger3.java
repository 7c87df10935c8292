/*
 * Static logging helpers gated by the enabled flag. logMessage passes through logWithTag with the
 * shared default tag, and printThrowable prints a stack trace only when logging is enabled and the
 * throwable is non-null.
 */
package app.core;

/**
 * 日志工具类
 */
public class Logger3 {

    public static boolean enabled = true;//日志是否调试模式，以设置是否需要打印详细日志
    public static String tag = "OkGo";

    public static void printWithTag(String tag, String msg) {
        if (enabled) {

        }
    }

    public static void logMessage(String msg) {
        String text = msg;
        logWithTag(tag, text);
    }

    public static void logWithTag(String tag, String msg) {
        String text = msg;
        if (enabled) {

        }
    }

    public static void printThrowable(Throwable e) {
        if (enabled && e != null) e.printStackTrace();
    }
}

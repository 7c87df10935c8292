/*
 * Static logging front that forwards debug, info, warn and error calls to one swappable ILog,
 * which starts as a DefaultLogger. setLogger replaces it for every later call.
 */
package app.core;

import com.dallevex.mtp.crashreport.ILog;

/**
 * 日志门面类
 *
 */
public class LogFacade {

    public static ILog logger = new DefaultLogger();

    public static void debug(String tag, String msg) {
        logger.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        logger.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        logger.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        logger.e(tag, msg);
    }

    public static void errorWithException(String tag, String msg, Throwable tr) {
        logger.e(tag, msg, tr);
    }

    public static void setLogger(ILog logger) {
        // Null is ignored, so the current logger stays in place.
        if (logger != null) {
            LogFacade.logger = logger;
        }
    }

}

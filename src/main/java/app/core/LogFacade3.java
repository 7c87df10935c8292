/*
 * Exposes static logging calls that forward to one shared LogWriter held in a public field; init
 * and start pass the context and handler count on to it.
 */
package app.core;

import android.content.Context;

/**
 * 静态日志入口，全部委托给共享的 LogWriter 实例。
 */
public class LogFacade3 {
    /**
     * Created when the class loads, so it is never null unless reassigned through this public
     * field.
     */
    public static LogWriter logger = new LogWriter();
    public static void init(Context context, int logHandlerCount) {
        logger.init(context, logHandlerCount);
    }

    public static void flush() { logger.flush(); }

    public static void logDebug(String tag, String message) {
        logger.debug(tag, message);
    }

    /**
     * Unlike the other levels, this body is empty, so verbose messages reach no writer.
     */
    public static void logVerbose(String tag, String message) {
    }

    public static void start(Context context, int logHandlerCount) {
        logger.start(context, logHandlerCount);
    }

    public static void stop() {
        logger.stop();
    }

    public static String getLogDir() {
        return logger.getLogDir();
    }

    public static void logInfo(String tag, String message) {
        logger.info(tag, message);
    }

    public static void logWarn(String tag, String message) {
        logger.warn(tag, message);
    }

    public static void logError(String tag, String message, Throwable exception) {
        logger.error(tag, message, exception);
    }

    public static void logException(String tag, Throwable exception) {
        logger.exception(tag, exception);
    }
}

/*
 * Static logging front that forwards each level call unchanged to one IL logger, a LogcatLogger
 * until setLogger swaps it.
 */
package app.core;

import com.dallevex.statistics.log.IL;

public class LogFacade2 {

    public static IL logger = new LogcatLogger();

    public static void warn(Object tag, String message, Object... args) {
        logger.warn(tag, message, args);
    }

    public static void debug(Object tag, String message, Object... args) {
        logger.debug(tag, message, args);
    }

    public static void error(Object tag, String message, Object... args) {
        logger.error(tag, message, args);
    }

    public static void info(Object tag, String message, Object... args) {
        logger.info(tag, message, args);
    }

    /**
     * Applies to every later call from any caller; a null argument makes each later log call throw
     * NullPointerException.
     */
    public static void setLogger(IL logger) {
        LogFacade2.logger = logger;
    }
}

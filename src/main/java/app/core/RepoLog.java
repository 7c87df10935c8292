/*
 * Static logging helpers that prefix every format string with "[REPO]" and forward it, at debug,
 * error or info level, to the shared logger registered as "comet-project".
 */
package app.core;

public class RepoLog {
    public static final LogPrinter3 logger = LoggerRegistry.getLogger2("comet-project");

    public static void logDebug(String tag, String format, Object... args) {
        format = "[REPO]" + format;
        logger.log(android.util.Log.DEBUG, tag, format, args);
    }

    public static void logError(String tag, String format, Object... args) {
        format = "[REPO]" + format;
        logger.log(android.util.Log.ERROR, tag, format, args);
    }

    public static void logInfo(String tag, String format, Object... args) {
        format = "[REPO]" + format;
        logger.log(android.util.Log.INFO, tag, format, args);
    }
}

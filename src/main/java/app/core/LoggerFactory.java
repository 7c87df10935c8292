package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds java.util.logging loggers that all report to the shared global logger.
 */
public class LoggerFactory {
    public static final Logger GLOBAL_LOGGER = Logger.getLogger("global");

    /**
     * Create a standard logger.
     *
     * @param name   The logger name.
     * @param debug  {@code true} if debugging should be enabled.
     * @return The logger.
     */
    public static final Logger createLogger(String name, boolean debug) {
        Logger logger = Logger.getLogger(name);
        // Messages travel up to the global logger's handlers as well.
        logger.setParent(GLOBAL_LOGGER);
        // Without the debug flag the level is left unset, so it is inherited from the parent.
        if (debug) {
            logger.setLevel(Level.FINEST);
        }
        return logger;
    }

    /**
     * Creates a logger based on a class.
     *
     * @param type  The class to identify the logger.
     * @param debug {@code true} if debugging should be enabled.
     * @return The logger.
     */
    public static final Logger getLogger(Class<?> type, boolean debug) {
        // The fully qualified class name is the logger name, so each class maps to one logger.
        return createLogger(type.getName(), debug);
    }
}

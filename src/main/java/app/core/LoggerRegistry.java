/*
 * Maps caller names to CometConfig entries in a static HashMap and hands out their loggers. A
 * caller with no registered entry gets the logger from NopLoggerProvider instead of null.
 */
package app.core;

import java.util.HashMap;

public class LoggerRegistry {

    public static final HashMap<String, CometConfig> loggers = new HashMap<>();

    public static LogPrinter3 getLogger2(String caller){
        CometConfig loggerConfig = findLogger(caller);
        if (loggerConfig != null){
            return loggerConfig.getLogger();
        }
        return NopLoggerProvider.getInstance().getLogger();
    }

    public static CometConfig findLogger(String caller) {
        // Reads synchronize on the same lock as registration.
        synchronized (loggers){
            return loggers.get(caller);
        }
    }

    public static void registerLogger(CometConfig loggerConfig) {
        synchronized (loggers){
            // The key is the config's own name, so registering a second config with the same name
            // replaces the first.
            loggers.put(loggerConfig.getName(), loggerConfig);
        }
    }

}

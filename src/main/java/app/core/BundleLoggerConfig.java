package app.core;

import ctrip.android.bundle.log.Logger;

/**
 * Log settings of the bundle framework: loggers drop every message while enabled is false, and
 * messages below minLevel.
 */
public class BundleLoggerConfig {
    public static boolean enabled = false;
    public static Logger.LogLevel minLevel = Logger.LogLevel.DBUG;

    /**
     * Makes the framework's loggers: one for a target name, or for a class when logClass is given.
     */
    public interface BundleLogLevel {
        Logger getLogcatLogger(String target, Class<?> logClass);
    }
}

package app.core;

import com.dallevex.downloadmanager.config.DefaultLogger;
import com.dallevex.downloadmanager.config.ILogger;

/**
 * Log of the download library: messages go to the logger set from the configuration, and only
 * while logging is enabled. The f variants format with String.format.
 */
public class DownloadLog2 {
    public static volatile ILogger logger = new DefaultLogger();
    public static volatile boolean enabled = false;

    public static void setLogger(ILogger logger) {
        DownloadLog2.logger = logger;
    }

    public static void setEnabled(boolean enabled) {
        DownloadLog2.enabled = enabled;
    }

    public static void debugf(String tag, String format, Object... args) {
        if (enabled) {
            logger.d(tag, String.format(format, args));
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            logger.i(tag, msg);
        }
    }

    public static void infof(String tag, String format, Object... args) {
        info(tag, String.format(format, args));
    }

    public static void errorf(String tag, String format, Object... args) {
        if (enabled) {
            logger.e(tag, String.format(format, args));
        }
    }

    public static void flush() {
        logger.flushToDisk();
    }
}

/*
 * Sets up bundle logging at application start by handing BundleInitializer a factory that produces
 * KLog-backed loggers. Each logger's tag is taken from a class's simple name or from a target
 * string. Every message passes the static BundleLoggerConfig switch and minimum level before it is
 * routed to the matching KLog method.
 */
package app.core;

import android.app.Application;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.ResourceUtils;

import ctrip.android.bundle.log.Logger;

public class LoggerBootstrap {

    public static void initLogger(Application context) {
        // Initialization is skipped whenever the IS_WHITEBOX_TEST meta value is anything other
        // than the default "none".
        if (!ResourceUtils.getMetaValue(context, "IS_WHITEBOX_TEST", "none").equals("none")) {
            return;
        }
        BundleInitializer.initBundle(context, new LogcatLoggerFactory(), new BundleInitCallback());
    }


    public static class KLogLogger2 implements Logger {

        public final String tag;

        public KLogLogger2(Class<?> clzz) {
            this(clzz.getSimpleName());
        }

        public KLogLogger2(String simpleName) {
            this.tag = simpleName;
        }

        @Override
        public void logWithThrowable(String s, LogLevel logLevel, Throwable throwable) {
            // A message passes only when logging is enabled and its level is at or above minLevel;
            // a level whose getLevel is 1 against a minimum of 2 returns here.
            if (BundleLoggerConfig.enabled) {
                if (logLevel.getLevel() < BundleLoggerConfig.minLevel.getLevel()) return;
            } else {
                return;
            }
            // The throwable's message is appended in brackets, so "load failed" with message
            // "timeout" becomes "load failed [timeout]".
            s = String.format("%s [%s]", s, throwable.getMessage());
            // A level matching none of these cases logs nothing.
            switch (logLevel) {
                case DBUG:
                    KLog.debug(tag, s, throwable);
                    break;
                case INFO:
                    KLog.info(tag, s, throwable);
                    break;
                case WARN:
                    KLog.warn(tag, s, throwable);
                    break;
                case ERROR:
                    KLog.error(tag, s, throwable);
                    break;
            }
        }

        @Override
        public void logMessage(String s, LogLevel level) {
            if (BundleLoggerConfig.enabled) {
                if (level.getLevel() < BundleLoggerConfig.minLevel.getLevel()) return;
            } else {
                return;
            }
            switch (level) {
                case DBUG:
                    KLog.debug(tag, s);
                    break;
                case INFO:
                    KLog.info(tag, s);
                    break;
                case WARN:
                    KLog.warn(tag, s);
                    break;
                case ERROR:
                    KLog.error(tag, s);
                    break;
            }
        }
    }

    public static class LogcatLoggerFactory implements BundleLoggerConfig.BundleLogLevel {
        @Override
        public Logger getLogcatLogger(String target, Class<?> logClass) {
            // The tag is the class's simple name when a class is given, otherwise the target
            // string.
            return logClass != null ? new KLogLogger2(logClass) : new KLogLogger2(target);
        }
    }
}

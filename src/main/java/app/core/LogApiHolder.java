package app.core;

import com.dallevex.mtp.api.LogApi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide holder that falls back to a no-op logger until one is set.
 */
public class LogApiHolder {

    public static LogApiHolder instance = new LogApiHolder();
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public LogApi noopLogApi;
    public LogApi customLogApi;

    public static LogApiHolder getInstance() {
        return instance;
    }

    /**
     * A custom logger, once set, takes precedence; passing null restores the no-op one.
     */
    public LogApi getLogApi() {
        return customLogApi == null ? getNoopLogApi() : customLogApi;
    }

    public void setLogApi(LogApi api) {
        customLogApi = api;
    }

    /**
     * The first call always builds the no-op logger. Two threads calling at once can each build
     * one; since they behave identically, either result is fine.
     */
    public final LogApi getNoopLogApi() {
        if (initialized.getAndSet(true)) {
            if (noopLogApi != null) {
                return noopLogApi;
            }
        }

        // Every method discards its input and isLogLevelEnabled always reports false, so callers
        // skip building messages.
        noopLogApi = new LogApi() {
            @Override
            public boolean isLogLevelEnabled(int i) {
                return false;
            }

            @Override
            public void error(String s) {

            }

            @Override
            public void error(Object o, String s, Throwable throwable) {

            }

            @Override
            public void error(Object o, String s, Object... objects) {

            }

            @Override
            public void error(Object o, String s) {

            }

            @Override
            public void error(Object o, Throwable throwable) {

            }

            @Override
            public void warn(String s) {

            }

            @Override
            public void warn(Object o, String s, Throwable throwable) {

            }

            @Override
            public void warn(Object o, String s, Object... objects) {

            }

            @Override
            public void warn(Object o, String s) {

            }

            @Override
            public void warn(Object o, Throwable throwable) {

            }

            @Override
            public void info(String s) {

            }

            @Override
            public void info(Object o, String s, Throwable throwable) {

            }

            @Override
            public void info(Object o, String s, Object... objects) {

            }

            @Override
            public void info(Object o, String s) {

            }

            @Override
            public void info(Object o, Throwable throwable) {

            }

            @Override
            public void debug(String s) {

            }

            @Override
            public void debug(Object o, String s, Throwable throwable) {

            }

            @Override
            public void debug(Object o, String s, Object... objects) {

            }

            @Override
            public void debug(Object o, String s) {

            }

            @Override
            public void debug(Object o, Throwable throwable) {

            }

            @Override
            public void verbose(String s) {

            }

            @Override
            public void verbose(Object o, String s, Throwable throwable) {

            }

            @Override
            public void verbose(Object o, String s, Object... objects) {

            }

            // Builds a string and drops it; nothing is written.
            @Override
            public void verbose(Object o, String s) {
                new StringBuilder().append("").append(o);
            }

            @Override
            public void verbose(Object o, Throwable throwable) {

            }

            @Override
            public void fatal(String s) {

            }

            @Override
            public void fatal(Object o, String s, Throwable throwable) {

            }

            @Override
            public void fatal(Object o, String s, Object... objects) {

            }

            @Override
            public void fatal(Object o, String s) {

            }

            @Override
            public void fatal(Object o, Throwable throwable) {

            }

            @Override
            public void flushToDisk() {

            }

            @Override
            public void uncaughtException(Throwable throwable) {

            }
        };

        return noopLogApi;
    }
}

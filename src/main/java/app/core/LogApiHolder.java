/*
 * Holds one shared LogApi for the process. Callers reach it through getInstance and may install
 * their own implementation with setLogApi. getLogApi returns that implementation or, while none is
 * set, a do-nothing fallback that is created on first need and then cached. The fallback reports
 * every level as disabled and discards every message, so logging calls have no effect until a real
 * logger is installed.
 */
package app.core;

import com.dallevex.mtp.api.LogApi;

import java.util.concurrent.atomic.AtomicBoolean;

public class LogApiHolder {

    public static LogApiHolder instance = new LogApiHolder();
    /**
     * Set by the first getNoopLogApi call, so later calls can reuse the cached fallback.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public LogApi noopLogApi;
    /**
     * Stays null until setLogApi is called; setting it back to null brings the fallback back.
     */
    public LogApi customLogApi;

    public static LogApiHolder getInstance() {
        return instance;
    }

    public LogApi getLogApi() {
        // The choice is made on every call, so a logger installed later reaches callers that fetch
        // the LogApi each time instead of keeping the returned one.
        return customLogApi == null ? getNoopLogApi() : customLogApi;
    }

    public void setLogApi(LogApi api) {
        customLogApi = api;
    }

    public final LogApi getNoopLogApi() {
        // getAndSet returns the previous value. The first call sees false and falls through to
        // build the fallback, and later calls see true and return the cached one once it exists.
        if (initialized.getAndSet(true)) {
            if (noopLogApi != null) {
                return noopLogApi;
            }
        }

        // Every method below ignores its arguments and has no effect, including flushToDisk and
        // uncaughtException.
        noopLogApi = new LogApi() {
            @Override
            public boolean isLogLevelEnabled(int level) {
                // Reporting each level as disabled lets callers that check first skip building
                // their messages.
                return false;
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void error(Object tag, String msg, Throwable throwable) {

            }

            @Override
            public void error(Object tag, String format, Object... args) {

            }

            @Override
            public void error(Object tag, String msg) {

            }

            @Override
            public void error(Object tag, Throwable throwable) {

            }

            @Override
            public void warn(String msg) {

            }

            @Override
            public void warn(Object tag, String msg, Throwable throwable) {

            }

            @Override
            public void warn(Object tag, String format, Object... args) {

            }

            @Override
            public void warn(Object tag, String msg) {

            }

            @Override
            public void warn(Object tag, Throwable throwable) {

            }

            @Override
            public void info(String msg) {

            }

            @Override
            public void info(Object tag, String msg, Throwable throwable) {

            }

            @Override
            public void info(Object tag, String format, Object... args) {

            }

            @Override
            public void info(Object tag, String msg) {

            }

            @Override
            public void info(Object tag, Throwable throwable) {

            }

            @Override
            public void debug(String msg) {

            }

            @Override
            public void debug(Object tag, String msg, Throwable throwable) {

            }

            @Override
            public void debug(Object tag, String format, Object... args) {

            }

            @Override
            public void debug(Object tag, String msg) {

            }

            @Override
            public void debug(Object tag, Throwable throwable) {

            }

            @Override
            public void verbose(String msg) {

            }

            @Override
            public void verbose(Object tag, String msg, Throwable throwable) {

            }

            @Override
            public void verbose(Object tag, String format, Object... args) {

            }

            @Override
            public void verbose(Object tag, String msg) {
                new StringBuilder().append("").append(tag);
            }

            @Override
            public void verbose(Object tag, Throwable throwable) {

            }

            @Override
            public void fatal(String msg) {

            }

            @Override
            public void fatal(Object tag, String msg, Throwable throwable) {

            }

            @Override
            public void fatal(Object tag, String format, Object... args) {

            }

            @Override
            public void fatal(Object tag, String msg) {

            }

            @Override
            public void fatal(Object tag, Throwable throwable) {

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

/*
 * Static facade that forwards tag/message logging calls to a replaceable LoggerDelegate held in
 * impl. The setters swap impl while holding the class lock, and the logging methods call whichever
 * delegate is current.
 */
package app.core;

/**
 * 适配类
 */
public class Logger5 {
    public static LoggerDelegate impl = new BaseLogger();

    public static void resetLogger() {
        synchronized (Logger5.class) {
            // Unlike setLoggerOrDefault, this installs a DelegatingLogger with a null callback
            // rather than a BaseLogger.
            impl = new DelegatingLogger(null);
        }
    }

    public static void setLogger(EventCallback2 callback) {
        synchronized (Logger5.class) {
            impl = new DelegatingLogger(callback);
        }
    }

    /**
     * Despite the method name, this forwards to the delegate's e method, not i.
     */
    public static String logInfo(String tag , String msg) {
        return impl.e(tag , msg);
    }

    public static void setLoggerOrDefault(EventCallback2 callback) {
        synchronized (Logger5.class) {
            // A null callback falls back to BaseLogger, and any other callback is wrapped in a
            // ForwardingLogger.
            if(callback == null) {
                impl = new BaseLogger();
            } else {
                impl = new ForwardingLogger(callback);
            }
        }
    }

    public static String info(String tag, String msg) {
        return impl.i(tag, msg);
    }

    public static String warn(String tag, String msg) {
        return impl.w(tag, msg);
    }

    public static String warnWithThrowable(String tag, String msg, Throwable error) {
        return impl.w(tag, msg, error);
    }

    public static String errorWithThrowable(String tag, Throwable error) {
        return impl.error(tag, error);
    }
}

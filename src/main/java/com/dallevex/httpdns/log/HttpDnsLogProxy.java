/*
 * Forwards every HttpDnsLog call to one externally supplied logger that is held in a shared
 * singleton. Callers fetch the proxy with getInstance, install the real logger with init, and then
 * log through the proxy. Until init runs, or after init(null), each call is dropped without any
 * output. Calling init again redirects all later calls to the new logger.
 */
package com.dallevex.httpdns.log;

/**
 * 接入外部的日志打印
 */
public class HttpDnsLogProxy implements HttpDnsLog {

    /**
     * Created lazily on the first getInstance call. The second null check inside the class lock
     * stops two racing first callers from each creating a proxy.
     */
    public static HttpDnsLogProxy sInstance;
    /**
     * Target of every forwarded call. While it is null, each method returns without logging.
     */
    public HttpDnsLog mLog;

    public static HttpDnsLogProxy getInstance() {
        if (sInstance == null) {
            synchronized (HttpDnsLogProxy.class) {
                if (sInstance == null) {
                    sInstance = new HttpDnsLogProxy();
                }
            }
        }
        return sInstance;
    }

    public void init(HttpDnsLog httpDnsLog) {
        mLog = httpDnsLog;
    }

    @Override
    public void error(Object tag, String msg, Object... args) {
        if (mLog != null) {
            mLog.error(tag, msg, args);
        }
    }

    @Override
    public void error(Object tag, String msg) {
        if (mLog != null) {
            mLog.error(tag, msg);
        }
    }

    @Override
    public void info(Object tag, String msg, Object... args) {
        if (mLog != null) {
            mLog.info(tag, msg, args);
        }
    }

    @Override
    public void info(Object tag, String msg) {
        if (mLog != null) {
            mLog.info(tag, msg);
        }
    }

    @Override
    public void debug(Object tag, String msg, Object... args) {
        if (mLog != null) {
            mLog.debug(tag, msg, args);
        }
    }

    @Override
    public void debug(Object tag, String msg) {
        if (mLog != null) {
            mLog.debug(tag, msg);
        }
    }

    @Override
    public void warn(Object tag, String msg) {
        if (mLog != null) {
            mLog.warn(tag, msg);
        }
    }

    @Override
    public void warn(Object tag, String msg, Object... args) {
        if (mLog != null) {
            mLog.warn(tag, msg, args);
        }
    }
}

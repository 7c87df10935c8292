package com.duowan.biz.util.callback;

import com.duowan.auk.NoProguard;

/**
 * The error a DataCallback receives: the server's code and message, and whether the failed
 * answer came from the cache. It is a Throwable so Rx wrappers of DataCallback can pass it on.
 */
public class CallbackError extends Exception implements NoProguard {
    public final int errorCode;
    public final String exception;
    public final boolean fromCache;

    public CallbackError(int errorCode, String exception, boolean fromCache) {
        super(exception);
        this.errorCode = errorCode;
        this.exception = exception;
        this.fromCache = fromCache;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}

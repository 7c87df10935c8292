package com.dallevex.mtp.data.exception;

/**
 * 缓存不存在
 */
public class CacheNotFoundError extends DataException {

    public CacheNotFoundError() {
        super();
    }

    public CacheNotFoundError(String msg) {
        super(msg);
    }

    public CacheNotFoundError(Throwable cause) {
        super(cause);
    }
}

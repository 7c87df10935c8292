package com.dallevex.mtp.data.exception;

/**
 * 没有可用的缓存/网络策略
 */
public class NoStrategyException extends DataException {

    public NoStrategyException() {
        super();
    }

    public NoStrategyException(String msg) {
        super(msg);
    }

    public NoStrategyException(Throwable cause) {
        super(cause);
    }
}

package com.dallevex.mtp.data.exception;

/**
 * 传输层异常
 */
public class TransportException extends DataException {

    public TransportException() {
        super();
    }

    public TransportException(String msg) {
        super(msg);
    }

    public TransportException(Throwable cause) {
        super(cause);
    }
}

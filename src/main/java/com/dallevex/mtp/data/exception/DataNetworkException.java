package com.dallevex.mtp.data.exception;

/**
 * 网络层异常
 */
public class DataNetworkException extends DataException {

    public DataNetworkException() {
        super();
    }

    public DataNetworkException(String msg) {
        super(msg);
    }

    public DataNetworkException(Throwable cause) {
        super(cause);
    }
}

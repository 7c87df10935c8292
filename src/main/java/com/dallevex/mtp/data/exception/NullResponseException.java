package com.dallevex.mtp.data.exception;

/**
 * 返回为空
 */
public class NullResponseException extends ValidationException {

    public NullResponseException() {
        super();
    }

    public NullResponseException(String msg) {
        super(msg);
    }

    public NullResponseException(Throwable cause) {
        super(cause);
    }
}

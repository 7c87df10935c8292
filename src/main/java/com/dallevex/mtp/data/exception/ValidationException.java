package com.dallevex.mtp.data.exception;

/**
 * 返回数据校验不通过
 */
public class ValidationException extends DataException {

    public ValidationException() {
        super();
    }

    public ValidationException(String msg) {
        super(msg);
    }

    public ValidationException(Throwable cause) {
        super(cause);
    }
}

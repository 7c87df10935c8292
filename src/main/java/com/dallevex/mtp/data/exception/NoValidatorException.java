package com.dallevex.mtp.data.exception;

/**
 * 没有配置校验器
 */
public class NoValidatorException extends DataException {

    public NoValidatorException() {
        super();
    }

    public NoValidatorException(String msg) {
        super(msg);
    }

    public NoValidatorException(Throwable cause) {
        super(cause);
    }
}

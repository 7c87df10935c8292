package com.dallevex.mtp.data.exception;

/**
 * 数据层异常的基类
 */
public class DataException extends Exception {

    public DataException() {
        super();
    }

    public DataException(String msg) {
        super(msg);
    }

    public DataException(Throwable cause) {
        super(cause);
    }

    public DataException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

package com.dallevex.mtp.data.exception;

/**
 * 解析返回数据失败
 */
public class ParseException extends DataException {

    public ParseException(String msg) {
        super(msg);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }

    public ParseException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

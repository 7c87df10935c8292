package com.dallevex.mtp.data.exception;

/**
 * 没有配置解析器
 */
public class NoParserException extends DataException {

    public NoParserException() {
        super();
    }

    public NoParserException(String msg) {
        super(msg);
    }

    public NoParserException(Throwable cause) {
        super(cause);
    }
}

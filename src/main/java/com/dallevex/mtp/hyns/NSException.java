package com.dallevex.mtp.hyns;

/**
 * 请求失败；cause 为具体原因（网络错误、解析错误、WupError 等）
 */
public class NSException extends Exception {

    public NSException(String msg) {
        super(msg);
    }

    public NSException(Throwable cause) {
        super(cause);
    }

    public NSException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

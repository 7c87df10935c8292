package com.dallevex.cast.control.install.operate;

/**
 * 设备操作（安装、启动、查询）失败，mErrorCode 为错误码
 */
public class OperateException extends Exception {
    public final int mErrorCode;

    public OperateException(int code) {
        super("operate error: " + code);
        mErrorCode = code;
    }

    public OperateException(int code, String message) {
        super(message);
        mErrorCode = code;
    }

    public OperateException(Throwable cause) {
        super(cause);
        mErrorCode = -1;
    }
}

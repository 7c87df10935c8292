package com.dallevex.cast.control.install.operate;

import app.core.HttpResponse3;

/**
 * Raised for a non-200 HTTP status. It keeps the response so callers can inspect it.
 */
public class HttpOperateException extends OperateException {
    public final HttpResponse3 mResponse;

    public HttpOperateException(int code, HttpResponse3 rsp) {
        super(code);
        mResponse = rsp;
    }
}

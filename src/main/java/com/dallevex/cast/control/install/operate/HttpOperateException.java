/*
 * Signals a non-200 HTTP status and keeps that status code and the response that carried it.
 */
package com.dallevex.cast.control.install.operate;

import okhttp3.Response;


public class HttpOperateException extends OperateException {
    public final Response mResponse;

    public HttpOperateException(int code, Response rsp) {
        super(code);
        mResponse = rsp;
    }
}

package com.dallevex.mtp.data.transporter.http;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.UpdateListener;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

/**
 * http 传输器只支持异步读
 */
public abstract class HttpTransporter extends Transporter<HttpParams, HttpResult> {

    @Override
    public HttpResult read(HttpParams params) {
        MTPApi.DEBUGGER.crashIfDebug(new UnsupportedOperationException(), "HttpTransporter sync read");
        return null;
    }

    @Override
    public void write(HttpParams params, HttpResult rsp) {
        MTPApi.DEBUGGER.crashIfDebug(new UnsupportedOperationException(), "HttpTransporter write");
    }

    @Override
    public void write(HttpParams params, HttpResult rsp, UpdateListener listener) {
        MTPApi.DEBUGGER.crashIfDebug(new UnsupportedOperationException(), "HttpTransporter write");
    }
}

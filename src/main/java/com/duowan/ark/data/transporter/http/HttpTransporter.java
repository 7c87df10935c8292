/*
 * Base for HTTP transporters that support only the listener-based read and cancel. The synchronous
 * read and both write forms report an UnsupportedOperationException through DebugCrashUtil.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.data.transporter.UpdateListener;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;

import app.core.DebugCrashUtil;

public abstract class HttpTransporter extends Transporter<HttpParams, HttpResult> {

    @Override
    public HttpResult read(HttpParams param) {
        DebugCrashUtil.crashWithThrowable("HttpTransporter", new UnsupportedOperationException());
        // Reached only if crashWithThrowable returns, in which case the caller gets null.
        return null;
    }

    @Override
    public void write(HttpParams param, HttpResult data) {
        DebugCrashUtil.crashWithThrowable("HttpTransporter", new UnsupportedOperationException());
    }

    @Override
    public void write(HttpParams param, HttpResult data, UpdateListener listener) {
        DebugCrashUtil.crashWithThrowable("HttpTransporter", new UnsupportedOperationException());
    }
}

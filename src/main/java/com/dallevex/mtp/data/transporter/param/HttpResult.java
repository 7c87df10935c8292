/*
 * Wraps a RawResponse and records the size of its raw body.
 */
package com.dallevex.mtp.data.transporter.param;

import app.core.RawResponse;

/**
 * http response
 */

public class HttpResult extends Result<RawResponse> {
    public int mRawDataSize;
    public HttpResult(RawResponse rsp) {
        // A null body counts as size 0; rsp itself must be non-null.
        this(rsp, rsp.data == null ? 0 : rsp.data.length);
    }

    public HttpResult(RawResponse rsp, int size) {
        super(rsp);
        mRawDataSize = size;
    }
}

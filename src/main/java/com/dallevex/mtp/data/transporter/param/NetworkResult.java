/*
 * Result type that wraps a raw network response.
 */
package com.dallevex.mtp.data.transporter.param;

import app.core.RawResponse;

/**
 * http response
 */

public class NetworkResult extends Result<RawResponse> {
    public NetworkResult(RawResponse rsp) {
        super(rsp);
    }
}

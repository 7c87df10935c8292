/*
 * Receives one outcome of a hybrid request: encoded response bytes or an error.
 */
package com.duowan.biz.wup.hybrid;

import app.core.WupErrorInfo;

public interface HybridJceCallback {
    void onResponse(byte[] respData);
    void onError(WupErrorInfo error);
}

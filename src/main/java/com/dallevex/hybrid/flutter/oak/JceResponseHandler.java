/*
 * Receives a request's outcome: the raw reply bytes on success, or a JceError on failure.
 */
package com.dallevex.hybrid.flutter.oak;

import com.dallevex.hybrid.flutter.core.JceError;

public interface JceResponseHandler {
    void onResponse(byte[] rsp);
    void onError(JceError jceError);
}

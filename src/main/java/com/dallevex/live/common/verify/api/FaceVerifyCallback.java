/*
 * Reports a face verification result: a message and code on failure, or a token on success.
 */
package com.dallevex.live.common.verify.api;

public interface FaceVerifyCallback {
    void onFailed(String err, int code);

    void onVerifySuccess(String token);
}

/*
 * Callback pair that receives either a JWT string or the error that stopped one from being
 * obtained.
 */
package com.dallevex.live.hyext.common;

public interface OnRequestJwtListener {
    void onSuccess(String jwt);

    void onError(Throwable throwable);
}

/*
 * Signals whether a mini-app list request finished, without handing back the list itself.
 */
package com.dallevex.oak.miniapp.core;

public interface OnRequestMiniAppListCallback {

    /**
     * 成功回调
     */
    public void onSuccess();

    /**
     * 失败回调
     */
    public void onError(String errorMessage, Object errorObject);
}

/*
 * Callback that receives key/value results and a finish notification.
 */
package com.dallevex.kiwi.hyext.callback;

/**
 * 接口需要的回调
 */
public interface OnRequestExtListCallback {

    public void onResult(String key, Object value);

    public void onFinish();

}

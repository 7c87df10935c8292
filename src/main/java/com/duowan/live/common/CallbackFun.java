package com.duowan.live.common;

/**
 * Callback with onSuccess, which takes an untyped result, and onFail, which takes a code and a
 * message.
 */
public interface CallbackFun {
    void onSuccess(Object msg);

    void onFail(int code, String msg);
}

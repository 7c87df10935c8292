/*
 * Reports a request's outcome as a success or a failure call, without data.
 */
package com.dallevex.live.interact.game.api;

public interface IRequestCallback {

    //成功回调
    void onSuccess();

    //失败回调
    void onFail();

}

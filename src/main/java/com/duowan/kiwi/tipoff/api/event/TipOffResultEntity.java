/*
 * Mutable holder pairing a success flag and response text with a message whose type T is chosen by
 * each caller.
 */
package com.duowan.kiwi.tipoff.api.event;

/**
 * @Description: 举报或禁言房间用户，成功或失败的结果
 */

public class TipOffResultEntity<T> {

    public boolean mSuccess;
    public String mMsgResponse;
    public T mMessage;

    public TipOffResultEntity(boolean mSuccess, String mMsgResponse, T mMessage) {
        this.mSuccess = mSuccess;
        this.mMsgResponse = mMsgResponse;
        this.mMessage = mMessage;
    }

}

/*
 * Carries a callback result status, fixed at construction, saying whether the call succeeded,
 * failed or needs no reply.
 */
package com.dallevex.live.common.api;

public class BaseCallback {

    public enum Status {
        SUCCESS, //成功
        ERROR,  //失败
        NONE    //无需返回
    }

    public Status mCallBackStatus = Status.SUCCESS;;
    public BaseCallback(Status status) {
        this.mCallBackStatus = status;
    }

    public Status getStatus() {
        return mCallBackStatus;
    }

}

package com.duowan.kiwi.base.login.api;

/**
 * Yy proto sdk initiator.
 */
public interface IYyProtoIniter {

    /**
     * If already initialised, initYyProtoAndPost runs the task directly instead of waiting.
     */
    boolean isNsInitialed();

    /**
     * @param task 初始化成功之后再 run, -- 如果已经 init 过则直接执行
     */
    void initYyProtoAndPost(Runnable task);

    void addNsInitialedCallback(NsInitialedCallback callback);

    /**
     * Implementations should run the NsInitialedCallbacks that were added through
     * addNsInitialedCallback.
     */
    void onNsInitialed();

    interface NsInitialedCallback {
        void onNsInitialed();
    }
}

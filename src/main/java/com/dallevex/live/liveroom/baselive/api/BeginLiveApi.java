package com.dallevex.live.liveroom.baselive.api;

/**
 * 开始/结束直播API
 */
public interface BeginLiveApi {

    /**
     * 发送开播通知
     */
    void sendBeginLiveNotice();
}

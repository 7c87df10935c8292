package com.dallevex.live.liveroom.baselive.api;

/**
 * 系统相关
 */
public interface SystemApi {

    /**
     * 注册耳机事件
     */
    void registerHeadsetEvent();

    /**
     * 取消注册耳机事件
     */
    void unRegisterHandsetEvent();
}

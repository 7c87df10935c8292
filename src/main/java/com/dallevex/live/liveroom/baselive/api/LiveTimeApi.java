/*
 * Contract for the live timer: set the start time, start and stop counting, and read the elapsed
 * time.
 */
package com.dallevex.live.liveroom.baselive.api;

/**
 * 直播计时
 */
public interface LiveTimeApi {

    /**
     * 设置开始时间
     */
    void setStartTime(long startTime);

    /**
     * 开始计时
     */
    void startLiveTimer();

    /**
     * 停止计数器
     */
    void stopLiveTimer();

    int getLiveTime();
}

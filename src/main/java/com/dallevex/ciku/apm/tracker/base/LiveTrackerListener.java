package com.dallevex.ciku.apm.tracker.base;

/**
 * Receives start-live timeout and push-finish events.
 */
public interface LiveTrackerListener {

    /**
     * 开播超时监听
     * @param time 超时时间
     */
    void onLiveStartTimeOut(long time);


    /**
     * 推流完成
     */
    void onLivePushFinish();
}

/*
 * Contract for starting, cancelling and stopping a live session and for sending feedback.
 * startLive reports its outcome through LiveCallback using the LiveState codes, and getStarting
 * tells whether a start is underway.
 */
package com.dallevex.live.liveroom.baselive.api;

import com.dallevex.live.tracker.constant.ErrorCode;

import core.LiveTaskOption;

/**
 * 直播开始结束
 */
public interface LiveApi {

    interface LiveCallback {
        /**
         * 监听直播开始的状态
         *
         * @param state 0：直播成功 ；1: 失败；3: id无效
         */

        void onStartLiveState(int state, ErrorCode errorCode);

    }

    /**
     * 直播状态
     */
    interface LiveState {
        /**
         * 成功
         */
        int SUCCESS = 0;
        /**
         * 失败
         */
        int FAIL = 1;
        /**
         * id无效
         */
        int UidInvalid = 3;
    }

    /**
     * 取消发起直播流程
     */
    void cancelLive();

     /**
      * True while a start is underway. LiveApiImpl sets it before launching the start task and
      * clears it on failure, on success or on stop.
      */
     boolean getStarting();

    /**
     * 发送反馈
     */
    void sendFeedback(String subject, String desc, int from, int time, int uid);

    /**
     * 开始直播
     */
    void startLive(LiveTaskOption liveModel, LiveApi.LiveCallback callback);

    /**
     * 结束直播
     */
    void stopLive();

}

/*
 * Callbacks about bitrate switching, stream binding and FLV-over-HTTP status for the live player.
 * Every method takes the long cpp handle first. onSwitchStreamResult passes both a first-start
 * flag and the check outcome, so the receiver can decide whether to pull the stream.
 */
package com.duowan.kiwi.hyplayer.api.live;

import app.core.StreamConfig;

public interface ILiveHttpStatusListener {

    // 不是第一次切码率前我们会判断清晰度，这是判断结果，可根据此结果，决定还要不要拉流
    void onSwitchStreamResult(long cpp,StreamConfig streamConfig, boolean firstStart, boolean start, boolean checkSuccess, int checkRest);

    // 开始切换码率
    void onSwitchStreamMode(long cpp,int streamType);

    // 开始自动码率切换
    void onStartAutoStreamSwitch(long cpp,int streamType, int streamResult);

    // 绑定流结果
    void onTieStreamResult(long cpp,int retCode, int stream);

    /**
     * @param status
     * <p>1. 匹配成功，直接播放</p>
     * <p>2. 匹配中，播放中展位广告</p>
     * <p>3. 匹配失败，不需要看广告，停止播放</p>
     */
    void onFlvOverHttpStatus(long cpp,int status, int presentTime, int playMode);
}

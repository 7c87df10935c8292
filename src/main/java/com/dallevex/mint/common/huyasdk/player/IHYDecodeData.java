/*
 * Callback contract that a player owner implements to receive decoded video, stream stats, SEI
 * lists, volumes, link events and error types; BaseHYMediaPlayer forwards errors, SEI, link and
 * volume events to it.
 */
package com.dallevex.mint.common.huyasdk.player;

import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.Map;

import app.core.SeiBean2;

public interface IHYDecodeData {

    /**
     * @param type 1：VP重试失败，2：解码错误
     */
    void onPlayerError(int type);

    /**
     * 播放器回调每帧YUV数据
     */
    void onDecodedVideoData(long streamType, int width, int height, int attachHandler, byte[] data);

    void onDecodedFrame(long streamType, int width, int height, int frameSize, int[] offset, int[] stride, byte[] data, long attachHandler, long flags);

    /**
     * 播放器信息回调
     */
    void onStreamStats(long uid, int videoRate, int fps, int videoLost, int videoJitter, int videoRttMs, long ts);

    void onVideoLinkError();

    //混音部分用户音量回调
    void onMixAudioVolume(Map<Long, Integer> volumeMap);

    //sei解析回调，进入渲染前回调
    void onSeiDataCallBeforeRender(List<SeiBean2> seiList);

    void onVoiceRenderVolume(long uid, int volume);

    /**
     * Carries no data; BaseHYMediaPlayer calls it without the track count and uid that it
     * receives.
     */
    void onVideoLinkInfo();

    /**
     * 视频结点延时信息
     */
    void onVideoNodeDelayInfos(List<HYConstant.HYVDelayNodeInfo> delayInfoList);

}

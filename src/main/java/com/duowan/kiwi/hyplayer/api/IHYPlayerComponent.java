/*
 * Entry point that hands out the player strategy for each mode (live, VOD, VR, audio, publishing)
 * and moves playback between live and VOD. Both switching directions come in two overloads: a
 * short form that takes only ids and timing, and a form that also receives a Context and a view
 * container for rendering.
 */
package com.duowan.kiwi.hyplayer.api;

import android.content.Context;
import android.view.ViewGroup;

import com.duowan.kiwi.hyplayer.api.publisher.IPublisherStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveAudioStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveVRStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IPlayerStrategy;
import com.duowan.kiwi.hyplayer.api.strategy.IVodStrategy;

import java.util.Map;

public interface IHYPlayerComponent {

    // 获取直播播放器
    ILiveStrategy getLivePlayer();

    // 获取点播播放器
    IVodStrategy getVodPlayer();

    // 获取播放器
    IPlayerStrategy getPlayer();

    ILiveVRStrategy getLiveVRStrategy();

    ILiveAudioStrategy getLiveAudioStrategy();

    //switch to vod from live，自动模式
    boolean switchToVod(String guid, long presentTime, int traceId, boolean isBackground);

    void resetPlayer();

    /**
     * Same switch as the three-argument overload below, but it also receives the Context and the
     * layout that the video is placed into.
     */
    void switchToLiveVod(Context mContext, ViewGroup videoLayout,String liveId, long presentTime, int traceId);

    void switchToLiveVod(String liveId, long presentTime, int traceId);

    boolean isVodPlaying();

    /**
     * Unlike the overload that takes views, this form gets no render target and reports success as
     * a boolean.
     */
    boolean switchToLive(int traceId);

    void updatePlayerConfig(Map<String, Object> playerConfig);

    IPublisherStrategy getPublisherStrategy();

    /**
     * 自动切换到直播
     * @param preView 直播始终渲染对象
     */
    void switchToLive(Context context, ViewGroup preView, int traceId);

    /**
     * Takes a main and a secondary preview container, whereas switchToLive takes only one.
     */
    void subSwitchToLive(ViewGroup preView, ViewGroup subPreView);

}

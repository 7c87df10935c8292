/*
 * Tracks the screen-casting playback lifecycle through callbacks for connecting, playing, failing,
 * switching and disconnecting. It also offers queries for the current TVDevice, TVStatus and
 * playing state, and subscriptions that push TVStatus or current-device changes to a view through
 * a LifeCycleCallback.
 */
package com.duowan.kiwi.tvscreen.tvplay;

import ryxq.LifeCycleCallback;
import ryxq.TVConnectingInfo;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;

/**
 * 投屏相关的状态
 */
public interface ITVPlayingModule {
    /**
     * ----------------------------- 连接->播放 -> 切换 -> 断开 ----------------------------------
     */

    void onTVConnecting(TVConnectingInfo connectingInfo);

    /**
     * Takes the TVDevice that is now playing, while onTVConnecting takes a TVConnectingInfo
     * instead; the calls follow the connect, play, switch, disconnect order given in the header.
     */
    void onTVPlaying(TVDevice curDevice);

    void onTVPlayingFail();

    void onChangeTVPlaying();

    void onTVDisconnected();


    /**
     * 断开连接
     */
    void onTVClose();


    /**
     * 当前的投屏设备相关
     */
    TVDevice getCurrentDevice();

    /**
     * 是否在投屏中
     */
    boolean isTVPlaying();

    /**
     * tv播放连接过程相关
     */
    TVStatus getCurrentTVStatus();

    /**
     * 筛选播放内容
     */
    boolean isNeedFilter(String url);

    /**
     * 是否允许断开时开启小窗
     */
    boolean isCanShowFloating(long connectTime);

    boolean isOnpenTV();

    /**
     * --------------------------- 订阅部分接口（尽量不用生命周期影响） ------------------------------
     */
    <V> void bindingTVStatus(V view, LifeCycleCallback<V, TVStatus> callback);

    <V> void unbindingTVStatus(V view);

    <V> void bindingmCurDevice(V view, LifeCycleCallback<V, TVDevice> callback);

    <V> void unbindingmCurDeviceg(V view);

    /**
     * 关闭tv页面入口
     */
    void disableTvScreenFeature();
}

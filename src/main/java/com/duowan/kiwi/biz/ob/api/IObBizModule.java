/*
 * Declares the OB live-streaming contract: whether OB is supported, the current match status,
 * video zoom, and which player view plays. Views get status changes through bindObStatus and are
 * released with unbindObStatus on the same object.
 */
package com.duowan.kiwi.biz.ob.api;

import com.duowan.HUYA.PlayerViewInfo;
import com.duowan.ark.bind.ViewBinder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.ObConfig;

public interface IObBizModule {

    /**
     * Values of the match status that getObStatus returns and that bindObStatus binders receive.
     */
    int OB_STATUS_START = 1;
    int OB_STATUS_END = 2;
    int OB_STATUS_PAUSE = 3;

    /**
     * 是否支持OB直播
     */
    boolean isObSupport();

    void testTurnMatchStatus(boolean isStart);

    void notifyVideoChange(boolean isGrow);

    boolean isZoomOut();

    /**
     * 当前播放的hyPlayerView
     */
    PlayerViewInfo getCurrentPlayerView();

    /**
     * 播放器列表
     */
    List<PlayerViewInfo> getPlayerViewList();

    /**
     * 切换播放
     */
    void switchPlayerView(long uid);

    void setObConfig(@NotNull ObConfig config);

    /**
     * 竞技比赛状态，比赛开始、结束和暂停。
     */
    int getObStatus();

    <V> void bindObStatus(V v, ViewBinder<V, Integer> action);

    <V> void unbindObStatus(V v);

    boolean isSwitchDecodeDisable();
}

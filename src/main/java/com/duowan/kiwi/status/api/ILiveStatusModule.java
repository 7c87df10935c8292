/*
 * Declares the live status service. Callers report player events keyed by playerId, such as live
 * begin and end, play begin, end and loading, network, audio and TV changes, and diving, gang-up
 * or pay-live states. Alert helpers are created, paused and destroyed per playerId, observerType
 * and AlertHelperType. Callers can query the current AlertId, helper type and visibility, force,
 * refresh or hide alerts, and observe shows and hides through OnAlertVisibleListener.
 * getLiveStatusHelper returns the per-player ILiveStatusHelper that BaseLiveStatus wraps.
 */
package com.duowan.kiwi.status.api;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

public interface ILiveStatusModule {

    /**
     * Same value 0 that BaseLiveStatus uses when constructed without a player id.
     */
    public static final long DEFAULT_PLAYER_ID = 0;


    /**
     * onAlertVisible receives the shown AlertId, but onAlertHidden receives nothing, so a listener
     * that needs to know which alert was hidden must keep the last id it saw.
     */
    public static interface OnAlertVisibleListener {
        /**
         * alert show时调用
         *
         * @param id
         */
        public void onAlertVisible(AlertId id);

        /**
         * alert hide的时候调用
         */
        public void onAlertHidden();
    }

    /**
     * 获取当前直播状态
     *
     * @return
     */
    public LivingStatus getLiveStatus();

    /**
     * 设置当前直播的状态
     *
     * @param liveStartState
     */
    void resetLiveStatus(long playerId, boolean liveStartState);

    /**
     * 初始化频道状态
     *
     */
    void initChannelStatus(long playerId, boolean isJoinSuccess);
    /**
     * 开播
     */
    public void onLiveBegin(long playerId);

    /**
     * 关播状态
     *
     * @param view
     */
    public void onLiveEnd(long playerId, View view);

    /**
     * 空LiveInfo返回后的通知
     *
     * @param view
     */
    public void onNullLiveInfo(long playerId, View view);

    /**
     * 视频流开始播放
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    public void onPlayBegin(long playerId, boolean isVideoMode);

    /**
     * 音频播放停止时调用
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    public void onPlayEnd(long playerId, boolean isVideoMode);

    /**
     * 视频或者音频加载
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    public void onPlayLoading(long playerId, boolean isVideoMode);

    /**
     * 扒流失败
     */
    public void onRetryFail(long playerId);

    /**
     * 视频渲染开始播放
     */
    public void onRecordPlayBegin(long playerId);

    /**
     * 进房间成功
     */
    public void onJoinChannelSuccess();

    /**
     * 是否是点播类型
     */
    public boolean isLiveVodMode(long playerId);

    /**
     * 设置是否是点播 true:点播 false:直播
     */
    public void setLiveVodMode(long playerId, boolean isVodMode);

    /**
     * 播放暂停切换
     *
     * @param isPlaying
     */
    public void toogleMediaPause(long playerId, boolean isPlaying);

    /**
     * 播放暂停切换
     *
     * @param isPlaying
     * @param isUserOperate
     */
    public void toogleMediaPause(long playerId, boolean isPlaying, boolean isUserOperate);

    /**
     * 视频加载中
     */
    void onVideoLoading(long playerId);

    /**
     * 暂停alert 播放
     */
    public void pauseAlertHelper(long playerId, long observerType, AlertHelperType helperType);

    /**
     * 版权限制
     */
    public void onCopyRightLimit(long playerId, View view);

    /**
     *  添加视频loading提示
     *
     *
     * @param helperType 页面内视频状态类型
     * @param switcher alert添加的容器
     */
    void createAlertHelper(long playerId, long observerType, AlertHelperType helperType, FrameLayout switcher, AlertSwitcherListener alertSwitcherListener, AlertHelperStatusListener alertHelperStatusListener);
    /**
     * 释放视频渲染信息
     */
    public void destroyAlertHelper(long playerId, long observerType, AlertHelperType helperType);

    /**
     * 释放视频渲染信息
     */
    public void destroyAlertHelper(long playerId, long observerType, AlertHelperType helperType, boolean forceDestory);

    public void onGangUpResumeMedia(long playerId);

    /**
     * 网络状态变化
     *
     * @param disconnect
     * @param isWifi
     */
    public void onNetworkStatusChanged(long playerId, boolean disconnect, boolean isWifi);

    /**
     * 音频播放状态变化
     */
    public void onAudioPlayStatusChanged(long playerId, boolean audioPlaying);

    /**
     * 电视播放状态变化
     */
    void onTVPlayStatusChanged(long playerId, boolean tvPlaying);

    /**
     * Remove with the same playerId and listener instance that were passed to
     * addOnAlertVisibleListener.
     */
    void removeOnAlertVisibleListener(long playerId,OnAlertVisibleListener onAlertVisibleListener);


    public void addOnAlertVisibleListener(long playerId,OnAlertVisibleListener onAlertVisibleListener);


    /**
     * 主播潜水状态
     *
     * @param diving
     */
    public void setIsAnchorDiving(long playerId, boolean diving);

    /**
     * 跟随主播中
     *
     */
    public void setGangUp(long playerId, View view);
    /**
     * 设置付费直播
     *
     * @param view
     */
    public void setPayLive(long playerId, View view);

    /**
     * 设置一起看直播的状态
     */
    public void setWatchTogetherLive(long playerId, View view);

    /**
     * 2G/3G提示开关
     *
     * @param playerId
     * @param value
     */
    void toggle2G3GPrompt(long playerId, boolean value);

    /**
     * 设置背景图
     *
     * @param playerId
     * @param bmp
     */
    void setBackgroundBitmap(long playerId, Bitmap bmp);

    /**
     * 重新设定alerttype的信息
     *
     * @param playerId
     * @param helperType
     * @param data1
     * @param data2
     * @param msg
     */
    void updateAlertType(long playerId, AlertHelperType helperType, int data1, long data2, String msg, int delay);

    /**
     * 强制显示某一种类型的交互
     *
     * @param helperType
     */
    void selectAlertType(long playerId, AlertHelperType helperType, int forceHide);

    /**
     * refresh 指定进度
     */
    void refreshAlert(long playerId, AlertId alertId, Object data);

    /**
     * 隐藏交互
     */
    void hideAlert(long playerId);

    /**
     * Like getLiveStatus and setLiveScreenScaleType, this takes no playerId, so the value is
     * module-wide rather than per player.
     */
    public LiveScreenScaleType getLiveScreenScaleType();

    public void onlyHideAlertStatusIfNeed(long playerId, boolean onlyHide);

    /**
     * The result can be classified with AlertId.isLoadingType and isStopType.
     */
    AlertId getCurrentAlertId(long playerId);

    AlertHelperType getAlertHelperType(long playerId);

    boolean isAlertVisible(long playerId);

    /**
     * Takes a view like setGangUp, setPayLive and setWatchTogetherLive, which put the player into
     * the other non-playing states.
     */
    void setNotLiving(long playerId, View view);

    /**
     * 设置横竖屏类型
     */
    public void setLiveScreenScaleType(LiveScreenScaleType screenScaleType);

    /**
     * 主动registerAlertHelper
     */
    public void registerAlertHelper(long playerId);

    /**
     * 主动unRegisterAlertHelper
     */
    public void unRegisterAlertHelper(long playerId);

    /**
     * 显示调试视频帧信息
     */
    public void showDebugVideoFrameInfo(FragmentManager fm, int container_prim);

    /**
     * Needs only the FragmentManager, not the container id that showDebugVideoFrameInfo takes.
     */
    void removeDebugVideoFrameInfo(FragmentManager fm);

    /**
     * 获取ILiveStatusHelper
     */
    ILiveStatusHelper getLiveStatusHelper(long playerId);
}

package com.duowan.kiwi.status.api;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.Set;

/**
 * Older variant that mostly uses the default player implicitly; ILiveStatusModule takes an
 * explicit playerId for each call.
 */
@Deprecated
public interface INewLiveStatusModule {

    /**
     * 开播
     */
    void onLiveBegin();

    /**
     * 关播状态
     *
     * @param view
     */
    void onLiveEnd(View view);

    /**
     * 空LiveInfo返回后的通知
     *
     * @param view
     */
    void onNullLiveInfo(View view);

    /**
     * 视频流开始播放
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    void onPlayBegin(long playerId,boolean isVideoMode);

    /**
     * 视频流开始播放
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    void onPlayBegin(boolean isVideoMode);

    /**
     * 音频播放停止时调用
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    void onPlayEnd(long playerId,boolean isVideoMode);

    /**
     * 音频播放停止时调用
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    void onPlayEnd(boolean isVideoMode);

    /**
     * 视频或者音频加载
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    void onPlayLoading(long playerId, boolean isVideoMode);

    /**
     * 视频或者音频加载
     *
     * @param isVideoMode true，表示视频；false，表示音频
     */
    void onPlayLoading(boolean isVideoMode);

    /**
     * 扒流失败
     */
    void onRetryFail();

    /**
     * 进房间成功
     */
    void onJoinChannelSuccess();

    /**
     * 是否是点播类型
     */
    boolean isLiveVodMode();

    /**
     * 设置是否是点播 true:点播 false:直播
     */
    void setLiveVodMode(boolean isVodMode);

    /**
     * 播放暂停切换
     *
     * @param isPlaying
     */
    void toogleMediaPause(boolean isPlaying);

    /**
     * 播放暂停切换
     *
     * @param isPlaying
     * @param isUserOperate
     */
    void toogleMediaPause(boolean isPlaying, boolean isUserOperate);

    /**
     * 视频加载中
     */
    void onVideoLoading(long playerId);

    /**
     * 视频加载中
     */
    void onVideoLoading();

    /**
     * 暂停alert 播放
     */
    void pauseAlertHelper(long playerId, AlertHelperType helperType);

    /**
     * 版权限制
     */
    void onCopyRightLimit(View view);

    /**
     *  添加视频loading提示
     *
     *
     * @param helperType 页面内视频状态类型
     * @param switcher alert添加的容器
     */
    void createAlertHelper(long playerId, AlertHelperType helperType, FrameLayout switcher, AlertSwitcherListener alertSwitcherListener, AlertHelperStatusListener alertHelperStatusListener);

    /**
     * 释放视频渲染信息
     */
    void destroyAlertHelper(long playerId, AlertHelperType helperType);

    /**
     * 释放视频渲染信息
     */
    void destroyAlertHelper(long playerId, AlertHelperType helperType, boolean forceDestory);

    /**
     * No-argument forms act on the implicit default player.
     */
    void onGangUpResumeMedia();

    /**
     * 网络状态变化
     *
     * @param disconnect
     * @param isWifi
     */
    void onNetworkStatusChanged(boolean disconnect, boolean isWifi);

    /**
     * 音频播放状态变化
     */
    void onAudioPlayStatusChanged(boolean audioPlaying);

    /**
     * 电视播放状态变化
     */
    void onTVPlayStatusChanged(boolean tvPlaying);

    /**
     * This pair is keyed by player and helper type, unlike the global pair below.
     */
    void removeOnAlertVisibleListener(long playerId,AlertHelperType innerType,ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener);


    /**
     * Listeners added here must be removed with the same playerId and type.
     */
    void addOnAlertVisibleListener(long playerId,AlertHelperType innerType,ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener);

    /**
     * alert visible change listener
     */
    void removeOnAlertVisibleListener(ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener);

    /**
     * alert visible change listener
     */
    void addOnAlertVisibleListener(ILiveStatusModule.OnAlertVisibleListener onAlertVisibleListener);


    /**
     * 主播潜水状态
     *
     * @param diving
     */
    void setIsAnchorDiving(boolean diving);

    /**
     * May return null when the player has no helpers.
     */
    @Nullable
    Set<AlertHelperType> getAlertHelperTypes(long playerId);

    /**
     * 跟随主播中
     *
     */
    void setGangUp(View view);
    /**
     * 设置付费直播
     *
     * @param view
     */
    void setPayLive(View view);

    /**
     * 设置一起看直播的状态
     */
    void setWatchTogetherLive(View view);

    /**
     * 2G/3G提示开关
     *
     * @param value
     */
    void toggle2G3GPrompt(boolean value);

    /**
     * 设置背景图
     *
     * @param bmp
     */
    void setBackgroundBitmap(long playerId, Bitmap bmp);

    /**
     * 设置背景图
     *
     * @param bmp
     */
    void setBackgroundBitmap(Bitmap bmp);

    /**
     * 重新设定alerttype的信息
     *
     * @param helperType
     * @param data1
     * @param data2
     * @param msg
     */
    void updateAlertType(AlertHelperType helperType, int data1, long data2, String msg, int delay);

    /**
     * 强制显示某一种类型的交互
     *
     * @param helperType
     */
    void selectAlertType(AlertHelperType helperType, int forceHide);

    /**
     * refresh 指定进度
     */
    void refreshAlert(AlertId alertId, Object data);
    /**
     * 隐藏交互
     */
    void hideAlert();

    /**
     * Single-player versions of the ILiveStatusModule queries.
     */
    void onlyHideAlertStatusIfNeed(boolean onlyHide);

    AlertId getCurrentAlertId();

    AlertHelperType getAlertHelperType();

    boolean isAlertVisible();

    /**
     * Marks the default player as not living, showing the given view.
     */
    void setNotLiving(View view);

    /**
     * 显示调试视频帧信息
     */
    void showDebugVideoFrameInfo(FragmentManager fm, int container_prim);

    /**
     * Pairs with showDebugVideoFrameInfo on the same FragmentManager.
     */
    void removeDebugVideoFrameInfo(FragmentManager fm);

    /**
     * Sets the initial channel state from whether joining succeeded.
     */
    void initChannelStatus(boolean isJoinSuccess);

    /**
     * Resets state to started or not started.
     */
    void resetLiveStatus(boolean liveStartState);

    /**
     * Helper for the default player.
     */
    ILiveStatusHelper getLiveStatusHelper();
}

package com.duowan.kiwi.status.api;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Per-player alert helper; getImpl/setImpl connect a wrapper to the underlying helper.
 */
public interface ILiveStatusHelper {


    void setImpl(ILiveStatusHelper impl);

    ILiveStatusHelper getImpl();

    /**
     * 添加视频状态提示
     *
     * @param activity
     * @param helperType
     * @param switcher
     */
    void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher);

    /**
     * 添加视频状态提示
     *
     * @param activity
     * @param helperType
     * @param switcher
     * @param statusListener
     */
    void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher, @Nullable AlertHelperStatusListener statusListener);

    /**
     * 添加视频状态提示
     *
     * @param activity
     * @param helperType
     * @param switcher
     * @param statusListener
     * @param screenType     屏幕类型
     */
    void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher, @Nullable AlertHelperStatusListener statusListener, @Nullable String screenType);

    /**
     * 添加视频状态提示
     *
     * @param activity
     * @param helperType
     * @param switcher
     * @param statusListener
     * @param screenType     屏幕类型
     * @param factory        AlertSwitcherListener的生成工厂
     */
    void createAlertHelper(Activity activity, AlertHelperType helperType, FrameLayout switcher,
                           @Nullable AlertHelperStatusListener statusListener, @Nullable String screenType,
                           @Nullable AlertSwitcherListenerFactory factory);

    /**
     * 获得默认的AlertSwitcherListenerFactory
     *
     * @return
     */
    AlertSwitcherListenerFactory createDefaultAlertSwitcherListenerFactory();

    /**
     * 销毁视频状态
     *
     */
    void destroyAlertHelper();

    /**
     * 暂停更新视频状态
     */
    void pauseAlertHelper();

    /**
     * 恢复视频状态更新
     */
    void resumeAlertHelper();

    /**
     * 渲染开始
     */
    void onRenderStart();

    /**
     * 设置背景是否透明
     * @param isBackModeTransparent
     */
    void onBackgroundTransparent(boolean isBackModeTransparent);

    /**
     * 未开播通知
     *
     * @param liveFinish
     */
    void onNotLivingNotify(Context activity, boolean liveFinish);

    /**
     * 正在视频加载
     */
    void onVideoLoading();

    /**
     * Passes code, data, message and delay for a helper type; their meaning is up to the
     * implementation.
     */
    void upAlertTypeInfo(AlertHelperType helperType, int code, long data, String msg, int delay);
}

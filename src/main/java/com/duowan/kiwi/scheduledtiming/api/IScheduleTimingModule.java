package com.duowan.kiwi.scheduledtiming.api;

import java.util.concurrent.TimeUnit;

/**
 * 定时关闭模块
 */
public interface IScheduleTimingModule {

    /**
     * 是否已经开始定时关闭
     */
    boolean isActive();

    /**
     * 获取当前定时关闭的时间
     */
    int getTimeInFeature();

    /**
     * 定时关闭
     * @param delay
     * @param unit
     */
    void start(final int delay, final TimeUnit unit, final String sourceType);

    /**
     * 取消定时关闭
     */
    void cancel(boolean fromUser);

    /**
     * 是否立即发送定时关闭事件
     */
    boolean getIsYouLiao();

    /**
     * 设置立即发送定时关闭事件
     * @param isYouLiao
     */
    void setIsYouLiao(boolean isYouLiao);

    /**
     * 是否全屏后台
     */
    boolean getIsFullscreenBackGround();

    /**
     * 设置是否全屏后台
     * @param isFullscreenBackGround
     */
    void setIsFullscreenBackGround(boolean isFullscreenBackGround);

    /**
     * 注册结束回调
     * @param callback
     */
    void registerScheduleTimingOutCallback(final IScheduleTimingOutCallback callback);

    /**
     * 注销结束回调
     * @param callback
     */
    void unregisterScheduleTimingOutCallback(final IScheduleTimingOutCallback callback);

    /**
     * 注册滴答回回调
     * @param callback
     */
    void registerScheduleTimingTickCallback(final IScheduleTimingTickCallback callback);

    /**
     * 注销滴答回
     * @param callback
     */
    void unregisterScheduleTimingTickCallback(final IScheduleTimingTickCallback callback);
}

package com.duowan.kiwi.scheduledtiming.api;

/**
 * Listener for countdown progress; onCancel is the only signal that the countdown stopped without
 * finishing.
 */
public interface IScheduleTimingTickCallback {

    /**
     * 开始
     * @param time
     */
    void onStart(final int time);

    /**
     * 滴答
     * @param millisInFuture
     * @param remainingText
     */
    void onTick(final long millisInFuture, final String remainingText);

    /**
     * 取消
     */
    void onCancel();
}

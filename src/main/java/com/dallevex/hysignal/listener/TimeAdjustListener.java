package com.dallevex.hysignal.listener;

/**
 * The time is in epoch milliseconds, comparable with System.currentTimeMillis.
 */
public interface TimeAdjustListener {
    /**
     * 收到SignalServer返回时间入口
     *
     * @param time java毫秒级时间戳
     */
    void onTime(long time);
}

package com.duowan.kiwi.gotv.api.view;

/**
 * Receives countdown updates for a go-TV timer display.
 */
public interface IGoTVShowTimerView {
    /** 定时器状态：初始化 */
    int TIMER_STATUS_END = 0;
    /** 定时器状态：正在倒计时 */
    int TIMER_STATUS_DOING = 1;
    /**
     * 定时器状态更新
     * @param timerStatus  定时器状态
     * @param leftTime 剩余时间 格式 00：00
     */
    void updateTimer(int timerStatus,String leftTime);
    /**
     * Time text with no time left, in the same mm:ss form as leftTime.
     */
    String KZero = "00:00";
    void anchorMode();
}

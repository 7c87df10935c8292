/*
 * Exposes the timed-close feature through two accessors: its timing module and its UI entry point.
 */
package com.duowan.kiwi.scheduledtiming.api;

public interface IScheduleTimingComponent {

    /**
     * 指定定时关闭配置
     */
    IScheduleTimingModule getScheduleTimingModule();

    /**
     * ui
     */
    IScheduleTimingUI getScheduleTimingUI();

}

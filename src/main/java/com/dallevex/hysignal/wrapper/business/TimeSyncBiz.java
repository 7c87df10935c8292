package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.listener.TimeAdjustListener;

import java.util.Locale;

/**
 * Time sync contract; getEpochTime and getFormattedTime are expected to reflect the offset from
 * getCurrentMaxOffset.
 */
public interface TimeSyncBiz {

    /**
     * 添加一个时间校正的监听
     *
     * @param listener 监听器
     * @return 是否添加成功
     */
    boolean addTimeAdjustListener(TimeAdjustListener listener);

    /**
     * 移除监听
     *
     * @param listener 监听器
     * @return 是否移除成功
     */
    boolean removeTimeAdjustListener(TimeAdjustListener listener);

    /**
     * 获取当前的校准系数，服务器时间-本机时间
     *
     * @return 校正参数
     */
    long getCurrentMaxOffset();

    /**
     * 获取当前服务器时间
     *
     * @return 时间戳
     */
    long getEpochTime();

    /**
     * 获取当前时间，按照一定的格式输出
     *
     * @param locale 国际化参数
     * @return 按照一定格式输出的时间
     */
    String getFormattedTime(Locale locale);
}

/*
 * Single query that returns the subscribed count as a String, not a number.
 */
package com.duowan.base.report.livestatistic;

public interface IReportHelper {

    // 二次动画需要获取Liveroom中的关注数进行上报
    String getSubscribedCount();

}

/*
 * Declares the statistics agent. initStatistics takes the context, base URL, a doPing string and a
 * uid provider, and setters attach the report helper and the live and stream field providers.
 * startStatistics, pauseStatistics and resumeStatistics drive collection, and isStatisticsEnabled
 * reports whether it is on. getStatisApi returns the lower-level IHuyaStatisApi, and
 * getReportHelper returns the helper that was set.
 */
package com.duowan.base.report.tool;

import android.content.Context;

import com.duowan.base.report.hiido.api.IReportHelper;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.dallevex.statistics.core.StatisticsUidProvider;

public interface IHuyaStatisAgent {
    /**
     * 手动 start 开始统计
     */
    void startStatistics();
    /**
     * duration统计结束
     */
    void reportDuration(long startTime, long endTime);

    /**
     * 初始化huyaStatis
     */
    void initStatistics(Context context, String baseUrl, String doPing, StatisticsUidProvider provider);

    /**
     * 设置上报类型
     */
    void setReportHelper(IReportHelper reportHelper);

    /**
     * 设置直播字段提供者
     */
    void setLiveFieldProvider(ILiveFieldProvider iLiveFieldProvider);

    /**
     * 设置直播中的直播信息字段提供者
     */
    void setStreamFieldProvider(IStreamFieldProvider provider);

    void reportEvent(String name);

    IHuyaStatisApi getStatisApi();

    void pauseStatistics();

    void resumeStatistics();

    boolean isStatisticsEnabled();

    IReportHelper getReportHelper();
}

/*
 * Declares the lower-level statistics API. initApi binds a context, base URL and uid provider,
 * while setUserId and the field providers add context to what is sent. The report family sends an
 * event as a plain name, a key and label, a key-label-value triple, a parameter map or a
 * ReportEventBean. startReport and stopReport start and end the polling of report tasks, and
 * enable, disable, flush, sendPending, clearCache and stop are its remaining controls.
 */
package com.duowan.base.report.tool;

import android.content.Context;

import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.util.Map;

import app.core.ReportEventBean;

public interface IHuyaStatisApi {
    /**
     * String key exposed as a constant; none of the method signatures here take it.
     */
    String DISABLE_REPORT_KEY = "record_app_status_disable_report";

    void flush();

    void reportStatus(int i, int i1, int i2, int i3);

    void reportDuration(long startTime, long endTime);

    void stop();

    void setUserId(String uid);

    /**
     * 开启上报任务轮询
     */
    void startReport();

    /**
     * 结束上报任务的轮询
     */
    void stopReport();

    void enable();

    void disable();

    void clearCache();

    void sendPending();

    Context getContext();

    void initApi(Context context, String baseUrl, StatisticsUidProvider statisticsUidProvider);

    /**
     * 设置直播字段提供者
     */
    void setLiveFieldProvider(ILiveFieldProvider iLiveFieldProvider);

    /**
     * 设置直播中的直播信息字段提供者
     */
    void setStreamFieldProvider(IStreamFieldProvider provider);

    /**
     * 统计打开行为，打开视频详情，停留，行为路径
     */
    void reportParams(Map<String, Object> params);

    /**
     * 上报事件
     */
    void reportEvent(String eventName);

    /**
     * 上报事件
     */
    void reportEventWithLabel(String key, String eventName);

    /**
     * Takes an event name, a key prefix and a parameter map, in that order, whereas reportParams
     * takes the map alone.
     */
    void reportEventWithParams(String eventName, String keyPrefix, Map<String, Object> params);

    /**
     * 上报事件
     */
    void reportEventWithValue(String key, String label, String value);

    /**
     * 上报事件
     */
    void reportEventWithBean(String name, String label, ReportEventBean bean);
}

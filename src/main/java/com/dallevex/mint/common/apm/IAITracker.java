package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.data.DetectStatisticsInfo;

/**
 * AI 检测相关数据监控
 */
public interface IAITracker {
    /**
     * 上报 AI 检测结果
     * @param errorCode     异常码
     * @param errorMsg      异常信息
     * @param success       检测是否成功
     */
    void reportDetectResult(int errorCode, String errorMsg, boolean success);

    /**
     * 上报AI检测耗时
     * @param type      AIType
     * @param time      等待时间
     * @param count     检测次数
     * @param isEpoch   是否为纪元时
     */
    void reportDetectCost(int type, int time, long count, boolean isEpoch);

    /**
     * 上报AI检测状态信息
     * @param args    统计数据
     */
    void reportDetectStatistics(DetectStatisticsInfo args);

    /**
     * Reports a detection error identified by a string code, unlike the int error code passed to
     * reportDetectResult.
     */
    void onDetectError(String errorCode);
}

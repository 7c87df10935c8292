/*
 * Declares two report paths: callers feed MetricDetail batches with a success flag, and a stored
 * MonitorReportResult is sent onward.
 */
package com.duowan.monitor.core

import com.duowan.monitor.jce.MetricDetail
import com.duowan.monitor.mode.MonitorReportResult

interface IReportResult {
    /**
     * 外部调用，更新上报结果数据
     * false上报失败。
     */
    fun reportResult(metricDetails : ArrayList<MetricDetail>, isSuccess: Boolean)

    /**
     * 内部调用，上报上报结果数据到服务器
     */
    fun reportResult(monitorResult : MonitorReportResult?)
}

/*
 * Builds download report parameters and sends them through Func.report, and keeps a process-wide
 * byte counter for traffic. All three download reports first fill the shared base fields (func,
 * priority, url, size in KB) and then add their own fields. Traffic is measured by snapshots.
 * increaseTraffic adds to the total, and startTrafficStatistics stores the current total under a
 * key. getTrafficStatistics takes that snapshot out and returns how much the total has grown
 * since. endTrafficStatistics must use the same key that start used, or it reports 0.
 */
package com.dallevex.live.report

import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.okgo.okserver.task.ReportData
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object DownloadReport {

    /**
     * 总流量
     */
    @JvmField
    val totalTrafficStatistics = AtomicLong()

    /**
     * 总流量统计 记录
     */
    @JvmField
    val trafficRecord = ConcurrentHashMap<Any, Long>()


    /**
     * 上报下载失败
     */
    fun reportDownloadFail(
        reportData: ReportData, statusCode: DownloadCode, url: String,
        priority: Int, totalSize: Long, throwable: Throwable
    ) {
        /**
         * 组转参数
         */
        val params: MutableMap<String, Any?> = HashMap()
        fillBaseReportParams(params, reportData, url, priority, totalSize)
        /**
         * 下载错误信息
         */
        params["error"] = throwable.message
        params["thread"] = reportData.thread
        // The code passed in sets the report's number and message, so the same parameter layout
        // serves any failure code.
        Func.report(statusCode, params)
    }

    fun reportUnzipSuccess(
        reportData: ReportData,
        url: String,
        priority: Int,
        totalSize: Long,
        time: Long,
        dir: Int
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        fillBaseReportParams(params, reportData, url, priority, totalSize)
        params["time"] = time
        params["dir"] = dir
        Func.report(DownloadCode.Code.UP_ZIP_SUCCESS, params)
    }

    /**
     * 上报下载成功
     */
    fun reportDownloadSuccess(
        reportData: ReportData,
        url: String,
        priority: Int, totalSize: Long
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        fillBaseReportParams(
            params,
            reportData,
            url,
            priority,
            totalSize
        )
        // 排队时间 = 实际开始时间 - 入队时间
        params["queue_time"] = reportData.startTime - reportData.queueTime
        // 下载时间 = 完成时间 - 下载开始时间
        params["download_time"] = reportData.endTime - reportData.startTime
        params["thread"] = reportData.thread
        Func.report(DownloadCode.Code.DOWNLOAD_SUCCESS, params)
    }

    /**
     * 填入基础参数
     */
    private fun fillBaseReportParams(
            params: MutableMap<String, Any?>,
            reportData: ReportData,
            url: String,
            priority: Int,
            totalSize: Long
    ) {
        params["func"] = reportData.function
        params["priority"] = priority
        params["url"] = url
        //文件大小，单位kb
        params["size"] = totalSize.toDouble() / 1024f
    }

    /**
     * 获取总流量
     */
    fun getTotalTraffic(): Long {
        return totalTrafficStatistics.get()
    }

    /**
     * 获取该key标记后的写入流量
     */
    fun getTrafficStatistics(key: Any?): Long {
        // remove consumes the snapshot, so each start can be read once. Example: a snapshot taken
        // at 5000 with a current total of 9096 gives 4096, and a second call for the same key
        // gives 0.
        val value = trafficRecord.remove(key)
        return value?.let {
            getTotalTraffic() - value
        } ?: 0
    }

    /**
     * 添加流量统计
     */
    fun increaseTraffic(delta: Int) {
        // The Int delta is widened to Long before it is added, so the running total can grow past
        // the Int range.
        totalTrafficStatistics.addAndGet(delta.toLong())
    }

    /**
     * 开始记录流量
     */
    fun startTrafficStatistics(key: Any?) {
        // A null key throws here, because of the !! operator.
        trafficRecord[key!!] = getTotalTraffic()
    }

    /**
     * 结束记录流量
     */
    fun endTrafficStatistics(func: String) {
        // The func string is the lookup key, so it must equal the key given to
        // startTrafficStatistics.
        val traffic = getTrafficStatistics(func)
        val params: MutableMap<String, Any?> = HashMap()
        params["func"] = func
        //流量单位:KB
        params["traffic"] = traffic / 1024
        Func.report(DownloadTrafficCode.Code.TRAFFIC_STATISTICS, params)
    }
}

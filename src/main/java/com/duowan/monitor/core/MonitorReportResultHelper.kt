/*
 * Accumulates monitoring statistics in one shared MonitorReportResult. Listener callbacks and the
 * update methods add their deltas to private running totals and copy each total into that object,
 * which updateReportResult and uploadDiskReportResult return by reference. readCache loads a
 * stored result only in the main process and resets the stored copy to zeros. reportCache then
 * hands a non-null cache to a WupWriter through MonitorThread. Most methods are synchronized on
 * this object, so callbacks from different threads update those counters one at a time.
 */
package com.duowan.monitor.core

import android.content.Context
import com.duowan.monitor.jce.MetricDetail
import com.duowan.monitor.mode.MonitorReportResult
import com.duowan.monitor.utility.MonitorThread
import com.duowan.monitor.utility.ProcessUtils
import com.dallevex.mtp.api.MTPApi.LOGGER
import app.core.ReportResultSender

object MonitorReportResultHelper : MonitorReportListener {

    const val TAG = "MonitorReportResultHelper"
    //本地内存数据
    private var mMonitorReportResult = MonitorReportResult(0, 0, 0, 0, 0, 0, 0, 0, 0)
    //磁盘数据上报临时统计数据
    private var mDiskFailTemp: Int = 0
    /**
     * Each *Temp field holds the running total for one counter. The onAdd callbacks write temp
     * plus delta into mMonitorReportResult, so a value set directly on that object is replaced on
     * the next callback for the same counter.
     */
    private var mDiskSuccessTemp: Int = 0
    private var mDiskTotalTemp: Int = 0
    private var mDiskStartCountTemp: Int = 0
    private var mSuccessTemp = 0
    private var mFailTemp = 0
    /**
     * These are the weighted sums behind onRequestAvgTime; nothing here resets them, so the
     * average covers every call since this object was initialized.
     */
    private var mTotalRequestTime: Long = 0
    private var mTotalRequestCount: Long = 0
    private var mAverageTime: Long = 0
    private var mRequestTemp = 0

    /**
     * Returns the mean of endTime minus each detail's ITS value, truncated by Long division; for
     * example, endTime 100 with ITS values 40 and 60 gives (2*100 - 100) / 2 = 50.
     */
    fun calculateAvgTime(metricDetails: ArrayList<MetricDetail>, endTime: Long): Long {
        var count : Long
        var totalTime : Long = 0
        val size = metricDetails.size
        for (index in 1..size) {
            val metricDetail = metricDetails[index - 1]
            totalTime += metricDetail.getITS()
        }
        count = (size * endTime - totalTime) / size
        return count
    }

    @Synchronized private fun readCache(context: Context): MonitorReportResult? {
        var monitorResult: MonitorReportResult? = null
        //只有主进程才做缓存的读取
        if (ProcessUtils.isMainProcess(context)) {
            monitorResult = ReportResultSender.getInstance(context).readResult()
            // A valid or an invalid stored result is returned, and in both cases the store is
            // reset to zeros; any other result, including null, yields null.
            if (monitorResult != null && monitorResult.isValid()) {
                LOGGER.info(TAG, "readCache = $monitorResult")
                clearCache(context)
            } else if (monitorResult != null && monitorResult.isInValid()) {
                // 外部传的数据，或者数据库损坏了； 上报脏的数据
                LOGGER.error(TAG, "invalid cache $monitorResult")
                clearCache(context)
                return monitorResult
            } else {
                monitorResult = null
            }
        }
        return monitorResult
    }

    @Synchronized fun clearCache(context: Context) {
        // The stored result is reset by saving one with all nine counters at zero, rather than by
        // removing it.
        ReportResultSender.getInstance(context).save(MonitorReportResult(0, 0, 0, 0, 0, 0, 0, 0, 0))
    }

    @Synchronized override fun onAddDiskReportFail(diskFailCount: Int) {
        mMonitorReportResult.diskFailCount = mDiskFailTemp + diskFailCount
        mDiskFailTemp = mMonitorReportResult.diskFailCount
        LOGGER.debug(TAG, "onAddDiskReportFail diskFailCount = " + mMonitorReportResult.diskFailCount + " ")
    }

    @Synchronized override fun onAddDiskReportSuccess(diskSuccessCount: Int) {
        mMonitorReportResult.diskSuccessCount = mDiskSuccessTemp + diskSuccessCount
        mDiskSuccessTemp = mMonitorReportResult.diskSuccessCount
        LOGGER.debug(TAG, "onAddDiskReportSuccess diskSuccessCount = " + mMonitorReportResult.diskSuccessCount + " ")
    }

    override fun onAddDiskStartCount(diskStartCount: Int) {
        mMonitorReportResult.diskStartCount = mDiskStartCountTemp + diskStartCount
        mDiskStartCountTemp = mMonitorReportResult.diskStartCount
        LOGGER.debug(TAG, "onAddDiskStartCount diskStartCount = " + mMonitorReportResult.diskStartCount + " ")
    }

    @Synchronized override fun onAddDiskTotal(diskTotalCount: Int) {
        mMonitorReportResult.diskTotal = mDiskTotalTemp + diskTotalCount
        mDiskTotalTemp = mMonitorReportResult.diskTotal
        LOGGER.debug(TAG, "onAddDiskTotal diskTotalCount = " + mMonitorReportResult.diskTotal + " ")
    }

    @Synchronized override fun onAddOneRequest(requestCount: Int) {
        mMonitorReportResult.requestCount = mRequestTemp + requestCount
        mRequestTemp = mMonitorReportResult.requestCount
    }

    @Synchronized override fun onAddTotalReportFail(failCount: Int) {
        mMonitorReportResult.failCount = mFailTemp + failCount
        mFailTemp = mMonitorReportResult.failCount
    }

    @Synchronized override fun onAddTotalReportSuccess(successCount: Int) {
        mMonitorReportResult.successCount = mSuccessTemp + successCount
        mSuccessTemp = mMonitorReportResult.successCount
    }

    @Synchronized override fun onAddTotalRequest() {
        // Unlike the other counters, totalCount grows by one in place and has no separate running
        // total.
        mMonitorReportResult.totalCount = mMonitorReportResult.totalCount + 1
    }

    @Synchronized override fun onRequestAvgTime(averageTime: Long, requestCount: Int) {
        mTotalRequestTime += averageTime * requestCount
        mTotalRequestCount += requestCount
        LOGGER.debug(TAG, "mTotalRequestTime = $mTotalRequestTime , mTotalRequestCount = $mTotalRequestCount")
        // Sum of each reported average time weighted by its request count, divided by the sum of
        // all request counts, e.g. (50 * 2 + 30 * 2) / (2 + 2) = 40.
        mAverageTime = (mTotalRequestTime / mTotalRequestCount)
        mMonitorReportResult.avgTime = mAverageTime

        LOGGER.debug(TAG, "mAverageTime = $mAverageTime")
    }

    /**
     * 外部传入成功或者失败的数据
     */
    @Synchronized fun updateReportResult(metricDetails : ArrayList<MetricDetail>,
                                         isSuccess: Boolean): MonitorReportResult {
        // The batch size counts both as requests added and as successes or failures added; for 5
        // details with isSuccess false, requestCount and failCount each grow by 5.
        val requestCount = metricDetails.size
        onAddOneRequest(requestCount)
        if (isSuccess) {
            onAddTotalReportSuccess(requestCount)
        } else {
            onAddTotalReportFail(requestCount)
        }
        return mMonitorReportResult
    }

    /**
     * 上报磁盘数据结果
     */
    @Synchronized fun uploadDiskReportResult(diskReportCount: Int, isSuccess: Boolean): MonitorReportResult {
        if (isSuccess) {
            onAddDiskReportSuccess(diskReportCount)
        } else {
            onAddDiskReportFail(diskReportCount)
        }
        return mMonitorReportResult
    }

    @Synchronized fun reportCache(reportResultListener : OnStatusChangeListener,
                                  context: Context) {
        LOGGER.debug(TAG, "reportCache")
        // readCache returns null outside the main process, so nothing is posted there.
        val cache = readCache(context)
        //read cache
        if (cache != null && reportResultListener is WupWriter) {
            // The send goes through MonitorThread.executeDelayed with zero delay instead of being
            // called directly while this object's lock is held.
            MonitorThread.executeDelayed(Runnable {
                reportResultListener.reportResult(cache)
                LOGGER.info(TAG, "reportResult  = $cache")
            }, 0)
        }
    }
}

/*
 * Batches React Native success and failure reports per event name, then sends them in one pass
 * after a configurable delay. onReport counts on a background thread, and the first count
 * schedules a single flush task. The flush reports and clears every count, then lets the next
 * report schedule a new flush. For example, three successes and one failure for event "A" within
 * the window produce one reportReactMonitor("A", 3, 1) call.
 */
package com.duowan.kiwi.base.report.hybrid

import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IMonitorCenter
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import app.core.MapUtils
import app.core.RNReportEntity
import app.core.CollectionUtils
import app.core.ServiceCenter2

/**
 * 延迟集中上报.
 */
class RNStatisticMonitor private constructor() {

    /**
     * Non-null only while a flush is pending, which keeps more than one flush from being queued.
     */
    private var reportTask: Runnable? = null
    /**
     * Counts keyed by event name; guarded by the instance lock in both the counting and the
     * flushing code.
     */
    private val map = mutableMapOf<String, RNStatisticMonitorInfo>()

    private fun delayReport() {
        if (reportTask == null) {
            reportTask = Runnable {
                // Inside the lambda, "this" is the monitor, so the flush takes the same lock as
                // onReport and cannot interleave with counting.
                synchronized(this) {
                    MapUtils.entrySet(map)?.let { set ->
                        CollectionUtils.iterator(set).forEach {
                            if (it == null) return@forEach
                            val successCount = it.value?.successCount ?: 0
                            val failedCount = it.value?.failedCount ?: 0
                            val rnModule = it.key

                            ServiceCenter2.getService(IMonitorCenter::class.java)
                                .reportReactMonitor(rnModule, successCount, failedCount)
                        }
                    }
                    // Clearing and nulling the task under the lock means any later report starts a
                    // fresh window.
                    MapUtils.clear(map)
                    reportTask = null
                }
            }

            ThreadUtils.runAsync(reportTask, delayTime)
        }
    }

    private fun onReport(entity: RNReportEntity?, success: Boolean) {
        // Counting runs asynchronously, so callers never block on the lock.
        ThreadUtils.runAsync({
            synchronized(this) {
                entity?.let {
                    // The first report for an event name creates its counter entry.
                    var info = MapUtils.get(map, entity.getEvent(), null)
                    if (info == null) {
                        info = RNStatisticMonitorInfo()
                        MapUtils.put(map, entity.getEvent(), info)
                    }
                    info?.let {
                        when (success) {
                            true -> info.successCount += 1
                            else -> info.failedCount += 1
                        }
                    }
                    // Called while still holding the lock, so checking and setting reportTask
                    // cannot race.
                    delayReport()
                }
            }
        })
    }

    fun onReportSuccess(entity: RNReportEntity?) {
        onReport(entity, true)
    }

    fun onReportFailed(entity: RNReportEntity) {
        onReport(entity, false)
    }

    class RNStatisticMonitorInfo {
        var successCount: Int = 0
        var failedCount: Int = 0
    }

    companion object {
        /**
         * Read once when the companion is initialised, so later config changes do not alter the
         * delay; it defaults to 60,000 ms.
         */
        val delayTime: Long = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getInt("hyadr_rn_report_monitor_delay_time", 60_000).toLong()
        val instance: RNStatisticMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RNStatisticMonitor() }
    }
}

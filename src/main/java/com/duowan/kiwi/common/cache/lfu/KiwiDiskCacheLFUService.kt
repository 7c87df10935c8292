/*
 * Counts visits to gift and privilege resource files, keeps the counts in memory, writes them to
 * storage in batches and reports the stored counts as monitor metrics. Each visit goes through
 * autoIncrementVisitCount, which keys a CacheLFUStat by the prefix-stripped path plus the use
 * type. When the number of distinct keys reaches the configured cap, flushStatInfo copies the map
 * into FileLFUStatInfo rows, writes them on the IO scheduler and empties the map. Recording and
 * flushing hold the same instance lock. Three minutes after onStart, reportStatInfo checks a day
 * window and a 24-hour limit before deleting rows and sending one metric per grouped row.
 */
package com.duowan.kiwi.common.cache.lfu

import com.duowan.ark.ArkValue
import com.duowan.ark.preference.LongPreference
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil
import com.duowan.kiwi.common.cache.createDimension
import com.duowan.kiwi.common.cache.createField
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import io.reactivex.schedulers.Schedulers
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@Service
class KiwiDiskCacheLFUService : AbsXService(), IKiwiDiskCacheLFUService {

    companion object {
        const val TAG = "KiwiDiskCacheLFUService"

        /**
         *  数据统计的开始时间(第一次存量数据统计入库的时间)
         */
        private val startStatTimestamp = LongPreference(0L, "lfu_start_stat_timestamp")

        /**
         * 上一次上报的时间（最近一个统计总结周期的上报时间）
         */
        private val lastReportTimestamp = LongPreference(0, "lfu_last_report_timestamp")
    }

    //文件名前缀
    private val fixPath = KiwiDiskCacheUtil.fixPath()

    /**
     * Keyed by "<stripped path>-><useType int>", so one file seen as both DOWNLOAD and USE gets
     * two entries; the map is emptied on each flush.
     */
    private val statInfoMap = ConcurrentHashMap<String, CacheLFUStat>()

    /**
     * Counts distinct keys added since the last flush, not total visits; it is compared with
     * maxMemoryCacheSize to trigger a flush.
     */
    @Volatile
    private var currentSize = 0
    /**
     * Read from dynamic config in onStart, with a default of 2000.
     */
    private var maxMemoryCacheSize = 0
    private var enableFeature = false

    private fun calculateEnableFeature() {
        // Debuggable builds record even when the config switch is off.
        enableFeature = ArkValue.debuggable() || enableFeature()
    }

    private fun enableFeature(): Boolean {
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("kiwi_lfu_record_enable", false)
    }

    public override fun onStart() {
        calculateEnableFeature()
        maxMemoryCacheSize =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("kiwi_lfu_max_memory_cache_size", 2000)
        KLog.info(TAG, "start delay reportStatInfo enable=$enableFeature, maxMemoryCacheSize=$maxMemoryCacheSize")
        if (enableFeature) {
            // This is a one-shot delayed task scheduled only when recording is enabled at start;
            // reportStatInfo then checks the config switch again, without the debuggable override.
            Schedulers.io().scheduleDirect({ reportStatInfo() }, 3, TimeUnit.MINUTES)
        }
    }

    public override fun onStop() {
    }

    /**
     * 自动增加访问量
     */
    override fun autoIncrementVisitCount(resType: ResType, useType: KiwiDiskCacheLFUUseType, resFile: File?) {
        if (resFile == null) {
            return
        }
        // needCount reads the cached flag, so a config change only takes effect once onStart or
        // flushStatInfo recalculates it.
        if (needCount(resType)) {
            val resPath = resFile.absolutePath
            autoIncrementVisitCount(resType, useType, resPath)
        }
    }

    @Synchronized
    private fun autoIncrementVisitCount(resType: ResType, useType: KiwiDiskCacheLFUUseType, resPath: String) {
        //已经入库的文件名替换掉前缀
        val newPath = resPath.replace(fixPath, "")
        //缓存key由文件名和use_type组成
        val cacheKeyName = "$newPath->${useType.useType}"
        // Check-then-put runs under the instance lock, so each key gets a single record.
        val cacheLFUStat = if (MapUtils.containsKey(statInfoMap, cacheKeyName, false)) {
            MapUtils.get(statInfoMap, cacheKeyName, CacheLFUStat(resType, newPath, AtomicInteger(0), useType = useType.useType))
        } else {
            CacheLFUStat(resType, newPath, AtomicInteger(0), useType = useType.useType).apply {
                // Only new keys raise currentSize, so repeated visits to one file do not move it
                // toward the flush cap.
                currentSize++
                MapUtils.put(statInfoMap, cacheKeyName, this)
            }
        }
        cacheLFUStat.visitInc.incrementAndGet()
        cacheLFUStat.lastVisitTime = System.currentTimeMillis()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "currentSize=${currentSize}, resPath=${cacheLFUStat.path}, resType=${cacheLFUStat.type.resType}, useType=${useType.useType}, visitCount=${cacheLFUStat.visitInc}")
        }
        // With the default cap of 2000, the visit that adds the 2000th distinct key flushes inside
        // the same lock; only the database write is deferred to IO.
        if (currentSize >= maxMemoryCacheSize) {
            KLog.info(TAG, "autoIncrementVisitCount reach maxMemoryCacheSize, flushStatInfo")
            flushStatInfo()
        }
    }

    /**
     * 将缓存的文件访问数入库，LFU记录的生命周期是Application，应用杀进程后会丢失部分最新的文件访问记录。
     */
    @Synchronized
    override fun flushStatInfo() {
        // When recording is disabled this returns before the clear, so the in-memory records stay
        // in the map.
        calculateEnableFeature()
        if (!enableFeature) {
            return
        }
        var item: MutableList<FileLFUStatInfo>? = ArrayList(statInfoMap.size)
        for ((_, statInfo) in statInfoMap) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "add stat item $statInfo")
            }
            item?.add(
                FileLFUStatInfo(
                    resType = statInfo.type.resType,
                    resPath = statInfo.path,
                    visitCount = statInfo.visitInc.get(),
                    lastVisitTimestamp = statInfo.lastVisitTime,
                    useType = statInfo.useType
                )
            )
        }
        // An empty snapshot writes nothing and leaves startStatTimestamp unchanged.
        if (item?.isEmpty() == true) {
            item = null
        }
        if (item != null) {
            KLog.info(TAG, ">>>>>>>flushStatInfo item.size>>>>>>>>>>>>>>=${item.size}")
            // Set once, on the first non-empty flush; reportStatInfo measures its day window from
            // this time.
            if (startStatTimestamp.get() == 0L) {
                val initStartTime = System.currentTimeMillis();
                KLog.info(TAG, "flushStatInfo initStartTime = $initStartTime ");
                startStatTimestamp.set(initStartTime)
            }
            // The write runs on the IO scheduler after this method has released the lock.
            val list = item
            Schedulers.io().scheduleDirect {
                kiwiDiskCacheLFUDatabase.fileLFUStatInfoDao.addStatInfo(list)
            }
        }
        // Recording shares the instance lock, so no visit lands between the snapshot and this clear.
        MapUtils.clear(statInfoMap)
        currentSize = 0
    }

    override fun needCount(resType: ResType): Boolean {
        return enableFeature && (resType == ResType.Gift || resType == ResType.Privilege)
    }

    private fun reportStatInfo() {
        if (!enableFeature()) {
            KLog.info(TAG, "disable kiwi lfu")
            return
        }
        if (startStatTimestamp.get() <= 0) {
            //初始化 Flush 的值
            KLog.info(TAG, "stat ts need init")
            return
        }
        // The window comes from config with a default of 7 days, which is 604,800,000 ms.
        val days = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("kiwi_lfu_day_windows", 7)
        val millisWindows = TimeUnit.DAYS.toMillis(days.toLong())
        val now = System.currentTimeMillis()
        //数据统计的总周期
        if (now - startStatTimestamp.get() < millisWindows) {
            KLog.info(TAG, "less than $days days , no report")
            return
        }
        //每 24 小时最多上报一次
        if (now - lastReportTimestamp.get() < TimeUnit.HOURS.toMillis(24)) {
            KLog.info(TAG, "less than 24 hours , no report")
            return
        }
        // The same window length goes to this delete and to the grouped query in reportAction.
        kiwiDiskCacheLFUDatabase.fileLFUStatInfoDao.deleteMoreThanDays(millisWindows)
        reportAction(millisWindows)
    }

    /**
     * This skips the start-time and 24-hour checks but still sets lastReportTimestamp, so the next
     * regular report waits another 24 hours.
     */
    override fun reportByDebug(dayToMillis: Long) {
        //仅在动态配置开启时上报
        if (!enableFeature()) {
            KLog.info(TAG, "disable reportByDebug")
            return
        }
        reportAction(dayToMillis)
    }

    private fun reportAction(dayToMillis: Long) {
        //上报最近时间窗口内的数据
        val item = kiwiDiskCacheLFUDatabase.fileLFUStatInfoDao.queryDaysFromNowGroupBy(dayToMillis)
        if (item != null) {
            KLog.info(TAG, ">>>>>>>>>>>>>>>>>> report item start, size=${item.size}>>>>>>>>>>>>>>>>>>")
            for (info in item) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "item:${info.resPath}, resType=${info.resType}, useType=${info.useType},visitCount=${info.visitCount}")
                }
                sendMonitorSDK(info.resPath, info.resType, info.useType, info.visitCount)
            }
        }
        KLog.info(TAG, ">>>>>>>>>>>>>>>>>> report item end >>>>>>>>>>>>>>>>>>")
        // Set even when the query returned null, which counts as a report for the 24-hour limit.
        lastReportTimestamp.set(System.currentTimeMillis())
    }

    /**
     * Sends one metric per row, with res_path, res_type and use_type as dimensions and visit_cnt
     * as a double field.
     */
    private fun sendMonitorSDK(resPath: String, resType: String, useType: Int, visitCnt: Int) {
        val elems1: ArrayList<Dimension> = ArrayList()
        ListUtils.add(elems1, createDimension("res_path", resPath))
        ListUtils.add(elems1, createDimension("res_type", resType))
        ListUtils.add(elems1, createDimension("use_type", useType.toString()))
        val elems2: ArrayList<Field> = ArrayList()
        ListUtils.add(elems2, createField("visit_cnt", visitCnt.toDouble()))
        val type = MonitorSDK.createMetricDetail("kiwi", "disk.resource.lfu.report")
        type.vDimension = elems1
        type.vFiled = elems2
        MonitorSDK.request(type)
    }
}

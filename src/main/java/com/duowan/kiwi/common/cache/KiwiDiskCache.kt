/*
 * Keeps a set of cache root directories under control by deleting items whose last-modified time
 * is older than a day limit chosen from size-based conditions. On construction the conditions are
 * sorted, and each existing root that has no init marker yet is walked on a background thread to
 * touch its items' timestamps; the root is marked only when that walk ends. triggerTrimCache
 * measures the total size of all roots, picks a condition, and runs realTrimCache on each root.
 * realTrimCache skips unmarked roots, reports each expired item to the monitor and then deletes
 * it. An AtomicBoolean stops a second trigger from trimming while one is already running.
 */
package com.duowan.kiwi.common.cache

import android.preference.PreferenceManager
import app.core.MapUtils
import app.core.ListUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.preference.BooleanPreference
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.mtp.utils.FileUtils
import com.duowan.ark.util.thread.ThreadUtils
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class KiwiDiskCache(val cacheOptions: CacheOptions) {

    /**
     * Set by compareAndSet in triggerTrimCache and cleared at its end, so a call made while
     * another is trimming returns without doing anything.
     */
    private val isStartTrimSize = AtomicBoolean(false)

    private val sortedConditions: List<CacheCondition>

    init {
        // Largest threshold first, so the first match below is the strictest rule the size reaches.
        sortedConditions = cacheOptions.conditions.sortedWith(Comparator { p1, p2 ->
            p2.sizeMB - p1.sizeMB
        })
        cacheOptions.roots.forEach { initCache(it) }
    }

    private fun foreachCacheItems(root: File, findCache: (File) -> Unit) {
        // walk visits the root itself and every descendant, top-down, and the callback runs for
        // each entry the root's filter accepts.
        root.walk().filter { getCacheItemFilter(root)(it) }.forEach(findCache)
    }

    private fun getCacheItemFilter(root: File): (File) -> Boolean {
        // The { true } lambda is the fallback filter, which accepts every item.
        return MapUtils.get(cacheOptions.itemFilters, root) { true }
    }

    /**
     *  统计所有 Root 目录的缓存大小
     */
    private fun getCacheSize(): Long {
        // Roots that do not exist count as 0 bytes.
        val total = cacheOptions.roots.sumOf { if (it.exists()) FileUtils.getFileSize(it) else 0L }
        return total
    }

    private fun initCache(root: File) {
        if (!root.exists()) {
            return
        }
        // The marker is a BooleanPreference keyed by the root's absolute path plus "_init_cache".
        // Trimming is refused for a root until this marker is set.
        if (!isInitCacheRoot(root)) {
            ThreadUtils.runAsync {
                KLog.info(TAG, "$root initCache")
                foreachCacheItems(root) {
                    KLog.info(TAG, "initCacheItem=${it.absolutePath}")
                    // Items that are at least a day old get a fresh timestamp. Their age is then
                    // counted from initialization rather than from their original modification
                    // time.
                    updateLastModifiedTs(it)
                }
                setInitCacheRoot(root, true)
            }
        }
    }

    private fun isInitCacheRoot(root: File): Boolean {
        return BooleanPreference(false, "${root.absolutePath}_init_cache").get()
    }

    private fun realTrimCache(root: File, condition: CacheCondition, moduleSize: Long) {
        //未初始化，则不清理
        if (!isInitCacheRoot(root)) {
            KLog.info(TAG, "root=$root need init")
            return
        }
        val before = FileUtils.getFileSize(root)
        KLog.info(TAG, "realTrimCache root=${root.name} before=${before / ONE_MB}MB")

        foreachCacheItems(root) {
            val lastTs = it.lastModified()
            // With expireDay=7 the limit is 604800000 ms. An item last modified 8 days ago has
            // leftTs=691200000, which reaches the limit, so it is deleted.
            val expireTime = TimeUnit.DAYS.toMillis(condition.expireDay.toLong())
            val leftTs = System.currentTimeMillis() - lastTs

            KLog.info(TAG, "lastTs=$lastTs expire=$expireTime (expireDay=${condition.expireDay}) leftTs=$leftTs (leftDay=${leftTs.toFloat() / ONE_DAY_MILLIS}d)")

            if (leftTs >= expireTime) {
                //过期清理
                KLog.info(TAG, "expire item=${it.absolutePath}")
                // Reporting happens before deletion, so the size field measures the item while it
                // still exists.
                reportTrimCache(it, condition, moduleSize)

                it.deleteRecursively()
                //尝试删除父级目录，保证所有被删除后的空目录都被清理
                val parentFile = it.parentFile
                // Only the immediate parent is checked, and only when it has become empty.
                if (parentFile?.listFiles()?.isEmpty() == true) {
                    parentFile.deleteRecursively()
                }
            }
        }
        // before minus after gives the amount shown in the debug toast.
        val after = FileUtils.getFileSize(root)
        KLog.info(TAG, "realTrimCache root=${root.name} after=${after / ONE_MB}MB")
        if (enableDebugToast()) {
            ThreadUtils.runOnMainThread {
                ToastUtil.showToast("清理${root.name}目录，本次清理数据=${(before - after) / ONE_MB}MB")
            }
        }
    }

    /**
     *  上报清理过的缓存文件，用于统计
     *  @param target 本次清理的文件
     */
    fun reportTrimCache(target: File, condition: CacheCondition, moduleSize: Long) {
        val dimensions = ArrayList<Dimension>()
        val filePath = target.absolutePath
        ListUtils.add(dimensions, createDimension("path", filePath))
        ListUtils.add(dimensions, createDimension("module", cacheOptions.module))
        ListUtils.add(dimensions, createDimension("module_threshold", "${condition.sizeMB}"))
        ListUtils.add(dimensions, createDimension("delete_days", "${condition.expireDay}"))
        val fields = ArrayList<Field>()
        ListUtils.add(fields, createField("size", FileUtils.getFileSize(target).toDouble()))
        ListUtils.add(fields, createField("module_size", moduleSize.toDouble()))
        val detail = MonitorSDK.createMetricDetail("kiwi", "disk.resource.delete")
        detail.vDimension = dimensions
        detail.vFiled = fields
        MonitorSDK.request(detail)
    }

    private fun setInitCacheRoot(root: File, init: Boolean) {
        BooleanPreference(false, "${root.absolutePath}_init_cache").set(init)
    }

    /**
     * lastTime is compared with the current time. Trimming runs only if less than the chosen
     * condition's expireDay window has passed since then.
     */
    fun triggerTrimCache(lastTime: Long) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "triggerTrim isStart=${isStartTrimSize.get()}")
        }
        if (isStartTrimSize.compareAndSet(false, true)) {
            val cache = getCacheSize()
            KLog.info(TAG, "triggerTrimCache before=${cache / ONE_MB}MB")
            // Picks the largest-threshold condition whose threshold is below the total size. For
            // example, sizeMB=200 means 200 * 1048576 = 209715200 bytes. If no condition matches,
            // nothing is trimmed.
            val condition = sortedConditions.firstOrNull { it.sizeMB * ONE_MB < cache }
            if (enableDebugToast()) {
                ThreadUtils.runOnMainThread {
                    ToastUtil.showToast(if (condition == null) {
                        "不满足清理缓存触发条件"
                    } else {
                        "触发清理条件=$condition"
                    })
                }
            }
            KLog.info(TAG, "triggerTrim use condition=$condition")
            if (condition != null) {
                // With expireDay=7 and lastTime 10 days back, the gap exceeds 7 days, so no root
                // is trimmed and only the debug toast appears.
                if (System.currentTimeMillis() - lastTime < TimeUnit.DAYS.toMillis(condition.expireDay.toLong())) {
                    cacheOptions.roots.forEach {
                        realTrimCache(it, condition, cache)
                    }
                } else {
                    if (enableDebugToast()) {
                        ThreadUtils.runOnMainThread {
                            ToastUtil.showToast("App超过${condition.expireDay}天未启动，本次缓存不清理")
                        }
                    }
                }
            }

            // Resetting the flag here allows the next trigger to run.
            KLog.info(TAG, "triggerTrimCache after=${getCacheSize() / ONE_MB}MB")
            isStartTrimSize.set(false)
        }
    }

    companion object {
        const val TAG = "KiwiDiskCache"
        const val ONE_DAY_MILLIS = 86400000L
        const val ONE_MB = 1048576L

        /**
         * A toast is shown only when the build is debuggable and the
         * "enable_disk_cache_trim_toast" default preference is true.
         */
        fun enableDebugToast(): Boolean {
            return ArkValue.debuggable() && PreferenceManager.getDefaultSharedPreferences(BaseApp.gContext).getBoolean("enable_disk_cache_trim_toast", false)
        }

        fun updateLastModifiedTs(file: File) {
            val now = System.currentTimeMillis()
            // Files touched less than a day ago are left alone, so each item is rewritten at most
            // once per day. Missing files are skipped.
            if (file.exists() && now - file.lastModified() >= ONE_DAY_MILLIS) {
                KLog.info(TAG, "updateLastModifiedTs file=$file")
                try {
                    file.setLastModified(System.currentTimeMillis())
                } catch (e: Exception) {
                    KLog.error(TAG, "updateLastModifiedTs error , $e")
                }
            }
        }
    }
}

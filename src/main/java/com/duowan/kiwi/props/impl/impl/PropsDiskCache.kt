/*
 * Tracks prop folders kept under one directory and removes the least recently used ones when the
 * directory grows too large. A key-value config store holds one last-access time per prop id plus
 * the set of known ids under "props_ids". open scans the directory, registers new prop folders,
 * measures the total size and builds the in-memory list of PropFolder entries.
 * updatePropAccessTime refreshes both the stored and the in-memory times, and trimByCondition
 * later removes old entries oldest first. removePropsChildDir prunes unexpected content inside one
 * prop's folders.
 */
package com.duowan.kiwi.props.impl.impl

import app.core.ListUtils
import app.core.CollectionUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.FileUtils
import java.io.File

/**
 * 不通用，逻辑有BUG，不再使用了
 */
@Deprecated("不通用，逻辑有BUG，不再使用了")
class PropsDiskCache private constructor(
    private val expiredConditions: List<EdgeCondition>,
    private val propsFolderPath: String // 道具磁盘缓存文件夹
) {
    /**
     * A cleanup rule: it applies once the folder size exceeds sizeEdge, and then it removes props
     * idle for at least timeAgo, measured in the same units as the synced epochTime.
     */
    data class EdgeCondition(
        var sizeEdge: Long,
        var timeAgo: Long
    )

    /**
     * One known prop id and its last access time as read from sp, which is 0 when no time was ever
     * stored.
     */
    data class PropFolder(
        val propId: String,
        var lastAccessTime: Long
    ) {
        override fun toString(): String {
            return "PropFolder(propId='$propId', lastAccessTime=$lastAccessTime)"
        }
    }

    companion object {
        const val TAG = "PropsDiskCache"

        /**
         * Builds a cache and loads its state from disk and from sp; callers use this instead of
         * the private constructor.
         */
        fun open(
            expiredConditions: List<EdgeCondition>,
            propsFolderPath: String
        ): PropsDiskCache {
            val cache = PropsDiskCache(expiredConditions, propsFolderPath)

            val idSet = if (cache.propsFolder.exists() && cache.propsFolder.isDirectory) {
                cache.propsFolder.listFiles()?.mapNotNull { file ->
                    if (!file.isDirectory) return@mapNotNull null
                    // Folders whose name ends in "ex" belong to a base prop id, so only base
                    // folders are registered. For example, with "123" and "123ex", only "123" is
                    // kept.
                    if (file.name.endsWith("ex")) return@mapNotNull null
                    // Only an id seen for the first time gets the current time; without it the
                    // stored time would default to 0 and the prop would look idle since the epoch.
                    if (!CollectionUtils.contains(cache.propsIdSet, file.name, false)) {
                        cache.sp.setLong(file.name, NS.get(NSTimeSyncApi::class.java).epochTime)
                    }
                    file.name
                }?.toSet() ?: emptySet()
            } else {
                emptySet()
            }

            // Merges with the ids already stored, so stored ids whose folders are gone stay in the
            // set.
            CollectionUtils.addAll(cache.propsIdSet, idSet, false)
            cache.sp.setStringSet("props_ids", cache.propsIdSet)
            // The size covers the whole folder, including the ex and skin subfolders; the debug
            // log reads it as bytes.
            cache.size = FileUtils.getFileSize(cache.propsFolder)
            cache.propsCacheList = cache.propsIdSet.mapTo(ArrayList()) { PropFolder(it, cache.sp.getLong(it, 0L)) }
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "id.size=${idSet.size} , cache.size=${cache.size.toFloat() / 1024f / 1024f}MB"
                )
            }
            return cache
        }
    }

    val propsFolder = File(propsFolderPath)
    var propsCacheList: MutableList<PropFolder> = ArrayList()
    var size = 0L

    /**
     * The same store holds the per-id Long times and the "props_ids" set.
     */
    val sp: Config = Config.getInstance(BaseApp.gContext, "props_folder_access_time")
    val propsIdSet: MutableSet<String> = sp.getStringSet("props_ids", mutableSetOf())

    init {
        // sortedWith returns a new list that is discarded here, so expiredConditions keeps the
        // order it was passed in, and trimByCondition sorts by sizeEdge itself before picking
        // the first matching entry.
        expiredConditions.sortedWith { o1, o2 -> (o1.sizeEdge - o2.sizeEdge).toInt() }
    }

    /**
     * 删除不在fileNames中的子目录；开关打开时删除fileNames中已有的zip文件
     */
    private fun removeDir(propId: Int, fileNames: List<String>, isEx: Boolean) {
        val filePath = if (isEx) "$propsFolderPath/${propId}ex" else "$propsFolderPath/${propId}"
        // A dynamic config flag, default true, that enables deleting zip files.
        val currentResVersion = ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean("remove_prop_zip_file", true)
        val files = File(filePath).listFiles()
        if (ArkValue.debuggable()) {
            KLog.info(TAG, "localFiles : ${buildString {
                append(if (isEx) "${propId}ex" else "${propId}")
                append(" : ")
                append("[")
                files?.forEach { file ->
                    append(file.name + ",")
                }
                append("]")
            }}")
        }
        // This also returns when the folder is missing or fileNames is empty, so an empty list
        // removes nothing rather than everything.
        if (FP.empty(files) || FP.empty(fileNames)) {
            return
        }
        for (file in files) {
            if (file == null) {
                continue
            }
            if (file.isFile) {
                when {
                    !currentResVersion -> {}
                    // For example, "a.zip" is deleted only when "a" is in fileNames; other files
                    // are always kept.
                    file.name.endsWith(".zip") -> {
                        val objName = file.name.removeSuffix(".zip")
                        if (ListUtils.contains(fileNames, objName)) {
                            FileUtils.removeFile(file.path)
                            KLog.error(TAG, "remove zip removePropsChildDir : : ${file.name}")
                        }
                    }
                }
            } else {
                // A subdirectory is deleted when its name is not in the allowed list.
                if (!ListUtils.contains(fileNames, file.name)) {
                    FileUtils.removeDir(file.path)
                    KLog.error(TAG, "removePropsChildDir : : ${file.name}")
                }
            }
        }
    }

    /**
     * Does nothing for unknown ids. The ex and skin folders are always removed, but the base
     * folder and the stored id only when needRemoveBasePath is true. The stored time and
     * propsCacheList entry are left to the caller.
     */
    fun removePropFiles(propId: String, needRemoveBasePath: Boolean) {
        if (CollectionUtils.contains(propsIdSet, propId, false)) {
            val exPath = "$propsFolderPath/${propId}ex"
            val skinPath = "$propsFolderPath/${propId}skin"
            FileUtils.removeDir(exPath)
            FileUtils.removeDir(skinPath)
            if (needRemoveBasePath) {
                FileUtils.removeDir("$propsFolderPath/$propId")
                CollectionUtils.remove(propsIdSet, propId)
                sp.setStringSet("props_ids", propsIdSet)
            }
            KLog.info(TAG, "removePropFiles propId : $propId, needRemoveBasePath : $needRemoveBasePath")
        }
    }

    /**
     * baseFiles applies to "<id>" and exFiles to "<id>ex".
     */
    fun removePropsChildDir(propId: Int, baseFiles: List<String>, exFiles: List<String>) {
        removeDir(propId, baseFiles, false)
        removeDir(propId, exFiles, true)
    }

    fun sortCacheList() {
        try {
            // Sorts by ascending lastAccessTime, oldest first, with null entries first; on an
            // exception the list stays as it was.
            propsCacheList.sortWith(Comparator { p0, p1 ->
                when {
                    p0 == null && p1 == null -> 0
                    p0 == null && p1 != null -> -1
                    p0 != null && p1 == null -> 1
                    p0!!.lastAccessTime > p1!!.lastAccessTime -> 1
                    p0.lastAccessTime < p1.lastAccessTime -> -1
                    else -> 0
                }
            })
        } catch (e: Exception) {
            KLog.error(TAG, "sortCacheList:${e.message}")
        }
    }

    /**
     * 根据条件触发清空
     */
    fun trimByCondition() {
        // 选择触发条件
        val condition = expiredConditions.sortedBy { it.sizeEdge }.firstOrNull {
            // Picks the smallest sizeEdge below the current size. For example, with edges 100MB
            // and 200MB and a size of 250MB, the 100MB rule is chosen.
            it.sizeEdge < size
        }

        KLog.info(
            TAG,
            "trimByCondition, expiredConditions: $expiredConditions, size: $size, condition: $condition"
        )
        if (condition != null) {
            // 清理缓存
            sortCacheList()
            val iterator = ListUtils.iterator(propsCacheList)
            while (iterator.hasNext()) {
                val cache = iterator.next()
                val timeDistance =
                    NS.get(NSTimeSyncApi::class.java).epochTime - cache.lastAccessTime
                // Because the list is sorted oldest first, the first prop younger than timeAgo
                // ends the whole trim. With timeAgo 1000 and a distance of 400, it returns. The
                // loop does not check size against sizeEdge, so it stops only on age.
                if (condition.timeAgo > timeDistance) {
                    return
                }
                KLog.info(TAG, "try remove prop:$cache")
                removePropFiles(cache.propId, true)
                // This removes the in-memory entry, and size is measured again from the disk so
                // later calls compare against the current size.
                iterator.remove()
                size = FileUtils.getFileSize(propsFolder)
            }
        }
    }

    /**
     * Writes the time to sp even for ids not yet listed. The in-memory entry is updated only if
     * one exists, and the list is not re-sorted until sortCacheList runs.
     */
    fun updatePropAccessTime(propId: String) {
        val currentTime = NS.get(NSTimeSyncApi::class.java).epochTime
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updatePropAccessTime, propId: $propId, currentTime: $currentTime")
        }
        sp.setLong(propId, currentTime)
        propsCacheList.firstOrNull { it.propId == propId }?.lastAccessTime = currentTime
    }
}

/*
 * Contract for LFU stats: whether a type is counted, visit increments by access mode, flushing,
 * and a debug report.
 */
package com.duowan.kiwi.common.cache.lfu

import com.duowan.kiwi.base.resinfo.ResType
import java.io.File

interface IKiwiDiskCacheLFUService {
    fun needCount(resType: ResType): Boolean

    fun autoIncrementVisitCount(resType: ResType, useType: KiwiDiskCacheLFUUseType, resFile: File?)

    fun flushStatInfo()

    fun reportByDebug(dayToMillis: Long)
}

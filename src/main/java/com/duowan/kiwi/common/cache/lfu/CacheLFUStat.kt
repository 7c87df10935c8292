package com.duowan.kiwi.common.cache.lfu

import com.duowan.kiwi.base.resinfo.ResType
import java.util.concurrent.atomic.AtomicInteger

/**
 * lfu stat info
 */
data class CacheLFUStat(
    val type: ResType,
    val path: String,
    val visitInc: AtomicInteger,
    var lastVisitTime: Long = 0L,
    var useType: Int = 0
)

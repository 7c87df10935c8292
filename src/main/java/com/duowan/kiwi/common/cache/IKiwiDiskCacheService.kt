package com.duowan.kiwi.common.cache

import java.io.File

/**
 * Lets callers refresh an item's modified time so age-based cleanup treats it as recently used.
 */
interface IKiwiDiskCacheService {

    /**
     * 更新缓存 item 的 modified 时间
     */
    fun updateCacheItemModified(file: File)
}

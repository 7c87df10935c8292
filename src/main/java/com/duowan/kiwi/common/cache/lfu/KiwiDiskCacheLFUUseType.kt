/*
 * Integer codes for the source of a visit (download, exists, use), stored as use_type.
 */
package com.duowan.kiwi.common.cache.lfu

//缓存的来源：download下载、exists缓存已存在、use有实际使用
enum class KiwiDiskCacheLFUUseType(val useType: Int) {
    DOWNLOAD(1),
    EXISTS(2),
    USE(3)
}

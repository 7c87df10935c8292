/*
 * Builds the path, type and access-mode key that the grouped DAO query aggregates by.
 */
@file:JvmName("FileLFUStatInfoKt")

package com.duowan.kiwi.common.cache.lfu

/**
 * 根据 [FileLFUStatInfo.resPath], [FileLFUStatInfo.resType], [FileLFUStatInfo.useType] 作为 key
 */
fun FileLFUStatInfo.groupByKey(): GroupByKey {
    return GroupByKey(
        resPath = resPath,
        resType = resType,
        useType = useType
    )
}

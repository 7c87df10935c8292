/*
 * Cache roots with a module label, cleanup conditions and optional per-root file filters.
 */
package com.duowan.kiwi.common.cache

import java.io.File

data class CacheOptions @JvmOverloads constructor(
    val roots: List<File>,
    val module: String = "Unknown",
    val conditions: List<CacheCondition> = defaultConditions,
    val itemFilters: Map<File, (File) -> Boolean> = emptyMap(),
)

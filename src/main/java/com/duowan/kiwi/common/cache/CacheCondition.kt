/*
 * Gson-mapped pair of an expiry in days and a size in megabytes.
 */
package com.duowan.kiwi.common.cache

import com.google.gson.annotations.SerializedName

data class CacheCondition(
    @SerializedName("expire_day")
    val expireDay: Int,

    @SerializedName("size_mb")
    val sizeMB: Int,
)

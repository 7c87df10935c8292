/*
 * Default conditions pairing expiry days with a megabyte size: 60 with 1024, 30 with 2048, and 20
 * with 4096.
 */
@file:JvmName("CacheOptionsKt")

package com.duowan.kiwi.common.cache

import java.util.ArrayList

val defaultConditions: List<CacheCondition> = ArrayList<CacheCondition>().apply {
    add(CacheCondition(expireDay = 60, sizeMB = 1024))
    add(CacheCondition(expireDay = 30, sizeMB = 2 * 1024))
    add(CacheCondition(expireDay = 20, sizeMB = 4 * 1024))
}

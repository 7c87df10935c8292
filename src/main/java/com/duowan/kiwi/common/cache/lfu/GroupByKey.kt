/*
 * Grouping key for stat rows; equality and hashing come from the data class.
 */
package com.duowan.kiwi.common.cache.lfu

data class GroupByKey(
    val resPath: String,
    val resType: String,
    val useType: Int
) {
    override fun toString(): String {
        return "resPath=${resPath}, resType=${resType}, useType=${useType}"
    }
}

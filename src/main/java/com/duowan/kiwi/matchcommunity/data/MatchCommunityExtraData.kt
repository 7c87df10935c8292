/*
 * Immutable section key and value, with an optional moment id and an integer type.
 */
package com.duowan.kiwi.matchcommunity.data

data class MatchCommunityExtraData(
    val sectionKey: Long,
    val sectionValue: String,
    val momentId: String = "0",                 // 默认0
    val matchType: Int = 0                      // 赛事类型
)

/*
 * Mutable hour-rank state: total rank, location rank and name, and top-rank flags.
 */
package com.dallevex.giftlist.data

/**
 * 小时榜数据
 */
data class HourRankData(
        var rank: Int
) {

    var isInHourRank = false
    var isInLocationRank = false
    var location: String? = null
    var locationRank = 0
}

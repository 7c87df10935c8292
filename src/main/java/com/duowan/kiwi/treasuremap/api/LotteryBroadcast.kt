package com.duowan.kiwi.treasuremap.api

import com.duowan.HUYA.AwardUser

/**
 * Model for lottery broadcast message
 */
data class LotteryBroadcast(
    val pUid: Long,
    val anchorName: String,
    val treasureName: String,
    val gameId: Int,
    val awardUsers: List<AwardUser>
)

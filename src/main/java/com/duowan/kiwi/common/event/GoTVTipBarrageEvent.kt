/*
 * Immutable value carrying one tip barrage's award details and nullable tips.
 */
package com.duowan.kiwi.common.event

data class GoTVTipBarrageEvent(
    val goTvId: Long,
    val avatar: String,
    val leftText: String,
    val awardIcon: String,
    val awardName: String,
    val awardCount: Int,
    val tips: String?
)

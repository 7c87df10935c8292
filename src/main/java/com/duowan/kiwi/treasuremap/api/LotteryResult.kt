package com.duowan.kiwi.treasuremap.api

/**
 * Model for lottery result
 */
data class LotteryResult(
    val sid: Long,
    val subSid: Long,
    val userUid: Long,
    val userName: String,
    val prizeName: String
)

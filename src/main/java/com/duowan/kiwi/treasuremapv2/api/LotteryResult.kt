package com.duowan.kiwi.treasuremapv2.api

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

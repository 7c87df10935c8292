package com.duowan.kiwi.treasuremapv2.api

import com.duowan.HUYA.TreasureBoxBigAwardNotice

/**
 * Model for lottery broadcast message - wraps TreasureBoxBigAwardNotice
 */
data class LotteryBroadcast(
    val notice: TreasureBoxBigAwardNotice?
)

package com.duowan.kiwi.treasuremapv2.api

/**
 * UI model for treasure box
 */
data class TreasureBoxUI(
    val boxType: Int,
    val boxName: String,
    val normalIcon: String,
    val pressIcon: String
)

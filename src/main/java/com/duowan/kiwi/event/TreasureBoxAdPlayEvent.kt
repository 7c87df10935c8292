package com.duowan.kiwi.event

/**
 * 宝箱广告播放事件
 */
data class TreasureBoxAdPlayEvent(val isPlaying: Boolean)

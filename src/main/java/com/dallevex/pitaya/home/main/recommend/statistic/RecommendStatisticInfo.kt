/*
 * Exposure record that is stored as a view tag. upTime defaults to the elapsed-realtime clock at
 * the moment of construction.
 */
package com.dallevex.pitaya.home.main.recommend.statistic

import android.os.SystemClock

import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class RecommendStatisticInfo(
    val trace: String,
    val index: Int,
    val type: Int,
    override val upTime: Long = SystemClock.elapsedRealtime()
) : StatisticInfo

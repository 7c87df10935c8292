/*
 * Tags a history live-room card with its trace and creation time in elapsed realtime.
 */
package com.dallevex.pitaya.home.live.statistic

import android.os.SystemClock
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class LiveRoomInHistoryInfo(
    val trace: String,
    override val upTime: Long = SystemClock.elapsedRealtime()
) : StatisticInfo

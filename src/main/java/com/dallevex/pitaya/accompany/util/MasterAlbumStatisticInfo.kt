/*
 * Pairs a trace string with an uptime taken from elapsedRealtime when created.
 */
package com.dallevex.pitaya.accompany.util

import android.os.SystemClock
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class MasterAlbumStatisticInfo(val trace: String, override val upTime: Long = SystemClock.elapsedRealtime()) :
    StatisticInfo

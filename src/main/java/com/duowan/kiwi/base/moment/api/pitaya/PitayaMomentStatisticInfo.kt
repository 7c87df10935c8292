/*
 * Pairs a MomentInfo with an upTime for StatisticInfo, which defaults to the elapsed realtime at
 * creation.
 */
package com.duowan.kiwi.base.moment.api.pitaya

import android.os.SystemClock
import com.duowan.HUYA.MomentInfo
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class PitayaMomentStatisticInfo(val info: MomentInfo, override val upTime: Long = SystemClock.elapsedRealtime()): StatisticInfo

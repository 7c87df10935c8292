/*
 * Pairs a trace string with an upTime that defaults to the elapsed realtime at construction, in
 * milliseconds since boot.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

import android.os.SystemClock
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class SimpleSubscribeStatisticInfo(
        val trace: String,
        override val upTime: Long = SystemClock.elapsedRealtime()
) : StatisticInfo

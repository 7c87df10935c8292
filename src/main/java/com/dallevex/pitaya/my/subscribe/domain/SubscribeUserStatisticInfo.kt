/*
 * Pairs a trace with upTime, which defaults to SystemClock.elapsedRealtime at construction, a
 * boot-relative clock unaffected by wall-clock changes.
 */
package com.dallevex.pitaya.my.subscribe.domain

import android.os.SystemClock
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class SubscribeUserStatisticInfo(val trace: String,
                                      override val upTime: Long = SystemClock.elapsedRealtime()): StatisticInfo

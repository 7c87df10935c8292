/*
 * Captures a list item's master, skill, position and trace, and stamps upTime from elapsedRealtime
 * when constructed.
 */
package com.dallevex.pitaya.accompany.util

import android.os.SystemClock
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class MasterStatisticInfo(
    val masterId: Long,
    val skillId: Int,
    val index: Int,
    val trace: String,
    override val upTime: Long = SystemClock.elapsedRealtime()
) : StatisticInfo

/*
 * Records a room item's position, id and trace; upTime defaults to elapsed realtime at
 * construction, also when called from Java.
 */
package com.dallevex.pitaya.home.live.statistic

import android.os.SystemClock
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class FmRoomListStatiticInfo @JvmOverloads constructor(
    val index: Int,
    val chatRoomId: String,
    val trace: String,
    override val upTime: Long = SystemClock.elapsedRealtime()
) : StatisticInfo

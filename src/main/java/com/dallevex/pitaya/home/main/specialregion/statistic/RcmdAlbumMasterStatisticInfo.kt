/*
 * Carries the trace, master id and skill id of one reported item, and stamps upTime with
 * elapsedRealtime when no value is passed.
 */
package com.dallevex.pitaya.home.main.specialregion.statistic

import android.os.SystemClock
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

data class RcmdAlbumMasterStatisticInfo(val trace: String, val masterId: Long,val skillId:Int, override val upTime: Long = SystemClock.elapsedRealtime()) :
    StatisticInfo

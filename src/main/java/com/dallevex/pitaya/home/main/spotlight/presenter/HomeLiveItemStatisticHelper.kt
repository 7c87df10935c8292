/*
 * Hooks for live-room list items. On exposure, the item's trace is stored in the holder's view tag
 * under rv_statistic for later reporting, and a click reports at once through
 * HomeLiveItemStatistic.
 */
package com.dallevex.pitaya.home.main.spotlight.presenter

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

class HomeLiveItemStatisticHelper : ItemStatisticHelper<LiveRoomListItem> {

    override fun onExposedItem(holder: RecyclerView.ViewHolder, item: LiveRoomListItem) {
        // Replaces any earlier info on a reused holder, so the tag always describes the item now
        // bound.
        holder.itemView.setTag(R.id.rv_statistic, LiveStatisticInfo(item.viewCardTrace))
    }

    override fun onClickItem(holder: RecyclerView.ViewHolder, item: LiveRoomListItem) {
        HomeLiveItemStatistic.clickLiveRoom(item.viewCardTrace)
    }

    /**
     * upTime defaults to elapsedRealtime when the info is created, which is the moment of
     * exposure. That clock only moves forward and ignores wall-clock changes.
     */
    data class LiveStatisticInfo(val trace: String, override val upTime: Long = SystemClock.elapsedRealtime()): StatisticInfo
}

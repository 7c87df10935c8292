/*
 * Statistics for live-room cards in a group module: exposure tags the item view with the card
 * trace, while item and more clicks report straight through LiveRoomTabStatistic.
 */
package com.dallevex.pitaya.home.live.statistic

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo

class LiveRoomInGroupStatistic : ItemStatisticHelper2<LiveRoomListItem2> {

    data class Info(
        val trace: String,
        override val upTime: Long = SystemClock.elapsedRealtime()
    ) : StatisticInfo

    override fun onExposedItem(holder: RecyclerView.ViewHolder, item: LiveRoomListItem2) {
        // Exposure sends nothing here; the Info stored under item_common_info stamps upTime with
        // the current elapsed realtime.
        holder.itemView.setTag(R.id.item_common_info, Info(item.viewCardTrace))
    }

    override fun onClickItem(holder: RecyclerView.ViewHolder, item: LiveRoomListItem2) {
        LiveRoomTabStatistic.clickLiveRoomInGroup(item.viewCardTrace)
    }

    override fun onClickMore(holder: RecyclerView.ViewHolder, item: LiveRoomListItem2) {
        LiveRoomTabStatistic.clickLiveRoomInGroupMore(item.viewCardTrace)
    }
}

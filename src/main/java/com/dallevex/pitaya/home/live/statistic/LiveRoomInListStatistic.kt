/*
 * Statistics for live-room list items, split by card style: history cards use
 * LiveRoomInHistoryInfo and LiveRoomTabStatistic, and all other cards use FmRoomListStatiticInfo
 * and FmRoomListStatitic. The tab and srcType given at construction are passed on with each
 * non-history click.
 */
package com.dallevex.pitaya.home.live.statistic

import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2
import com.dallevex.pitaya.home.live.tab.model.ChatTabId
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

class LiveRoomInListStatistic(
    private val tab: ChatTabId,
    private val srcType: String
) : ItemStatisticHelper<LiveRoomListItem2> {

    override fun onExposedItem(holder: RecyclerView.ViewHolder, item: LiveRoomListItem2) {
        // style 36 is a history live room card
        if (item.viewCardStyle == 36) {
            holder.itemView.setTag(R.id.item_common_info,
                LiveRoomInHistoryInfo(item.viewCardTrace))
        } else {
            // The adapter position is captured at exposure time; it is RecyclerView.NO_POSITION
            // (-1) if the holder is not bound.
            holder.itemView.setTag(
                    R.id.item_common_info,
                    FmRoomListStatiticInfo(
                            holder.adapterPosition,
                            item.id,
                            item.viewCardTrace
                    )
            )
        }

    }

    override fun onClickItem(holder: RecyclerView.ViewHolder, item: LiveRoomListItem2) {
        if (item.viewCardStyle == 36) {
            LiveRoomTabStatistic.clickLiveRoomInHistory(item.viewCardTrace)
        } else {
            // Whether this click is reported at all depends on srcType matching one of the values
            // FmRoomListStatitic checks.
            FmRoomListStatitic.fmRoomItemClick(
                    holder.adapterPosition,
                    item.id,
                    tab.tabName,
                    srcType
            )
        }

    }
}

/*
 * Reports clicks on live room list items right away through FmRoomListStatitic. On exposure it
 * sends no event and only puts an FmRoomListStatiticInfo tag on the item view. tabName and srcType
 * are fixed for each helper and go with every click.
 */
package com.dallevex.pitaya.home.main.recommend.statistic

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.statistic.FmRoomListStatitic
import com.dallevex.pitaya.home.live.statistic.FmRoomListStatiticInfo
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

class FmItemStatisticHelper(
    private val tabName: String,
    private val srcType: String
) : ItemStatisticHelper<LiveRoomListItem> {
    override fun onClickItem(
        holder: RecyclerView.ViewHolder,
        item: LiveRoomListItem
    ) {
        FmRoomListStatitic.fmRoomItemClick(holder.adapterPosition, item.id, tabName, srcType)
    }

    override fun onExposedItem(
        holder: RecyclerView.ViewHolder,
        item: LiveRoomListItem
    ) {
        // Position, id and trace are taken at exposure time. A later setTag with the same key on a
        // recycled view replaces this value.
        holder.itemView.setTag(R.id.fm_statistic_info, FmRoomListStatiticInfo(
            holder.adapterPosition, item.id, item.viewCardTrace
        ))
    }
}

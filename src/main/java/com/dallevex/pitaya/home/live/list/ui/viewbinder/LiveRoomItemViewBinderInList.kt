/*
 * Shows one live-room row in a multitype list and opens that room when the row is tapped.
 * `onCreateViewHolder` inflates the row binding and hands the optional `statistic` helper to `VH`.
 * `onBindViewHolder` passes the item to `VH`, which fills the live-room content, sets the click
 * route and reports exposure.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.core.KRouterCore
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.fm.databinding.ViewLiveRoomItemInListBinding
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

import me.drakeet.multitype.ItemViewBinder

class LiveRoomItemViewBinderInList(
    private val statistic: ItemStatisticHelper<in LiveRoomListItem2>? = null
) : ItemViewBinder<LiveRoomListItem2, LiveRoomItemViewBinderInList.VH>() {
    override fun onBindViewHolder(holder: VH, item: LiveRoomListItem2) {
        holder.onBindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val binding = ViewLiveRoomItemInListBinding.inflate(inflater, parent, false)
        return VH(binding, statistic)
    }

    class VH(
        private val binding: ViewLiveRoomItemInListBinding,
        private val statistic: ItemStatisticHelper<in LiveRoomListItem2>?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBindViewHolder(item: LiveRoomListItem2) {
            onBindLiveRoomViewHolder(binding.liveRoomContent, item)
            // The click handler is set again on every bind, so it always uses the item most
            // recently bound to this row.
            binding.root.onSingleClick {
                // Routes using the item's `actionWithStream` string and attaches the first stream
                // info entry; that value is null when `chatData` is null or the list is empty.
                KRouterCore.builderFromString(item.actionWithStream)
                    .withParcelable(
                        "ac_stream_info",
                        item.chatData?.vACStreamInfo?.firstOrNull()
                    )
                    .start(it.context)

                // The click is reported after the route has been started, and only when a
                // `statistic` helper was given.
                statistic?.onClickItem(this, item)
            }
            // Exposure is reported on every bind, so a row that is rebound while scrolling is
            // reported again.
            statistic?.onExposedItem(this, item)
        }
    }
}

/*
 * Binds LiveRoomHistoryTime items as date header rows in a multitype RecyclerView list. The outer
 * binder hands each item to its holder, which writes the date into the inflated layout's time
 * text.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.home.fm.databinding.ViewLiveRoomHistoryTimeBinding
import com.dallevex.pitaya.home.live.list.model.LiveRoomHistoryTime

import me.drakeet.multitype.ItemViewBinder

internal class LiveRoomHistoryTimeViewBinder : ItemViewBinder<LiveRoomHistoryTime, LiveRoomHistoryTimeViewBinder.VH>() {

    class VH(val binding: ViewLiveRoomHistoryTimeBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The holder fills its own views, so the binder's bind step only passes the item through.
         */
        fun onBindViewHolder(item: LiveRoomHistoryTime) {
            binding.timeText.text = item.date
        }
    }

    override fun onBindViewHolder(holder: VH, item: LiveRoomHistoryTime) {
        holder.onBindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return VH(ViewLiveRoomHistoryTimeBinding.inflate(inflater, parent, false))
    }
}

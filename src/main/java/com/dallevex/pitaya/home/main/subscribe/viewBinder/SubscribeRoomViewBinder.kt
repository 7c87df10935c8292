/*
 * Adapts the live-room item binder into a compact card for the subscribe page. Sizes are set once
 * when a holder is created, converting dp to pixels with the system display density. Binding runs
 * the parent's binding first and then hides the avatar.
 */
package com.dallevex.pitaya.home.main.subscribe.viewBinder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinder
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper

class SubscribeRoomViewBinder(
    statistic: ItemStatisticHelper<in LiveRoomListItem>? = null
) : LiveRoomItemViewBinder(statistic) {

    override fun onCreateTagView(tag: String, parent: ViewGroup): KiwiImageView {
        return super.onCreateTagView(tag, parent).apply {
            layoutParams = layoutParams.also {
                // 14 dp in pixels; at density 3.0 the tag is 42 px tall, with any fraction dropped
                // by toInt.
                it.height = (14 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return super.onCreateViewHolder(inflater, parent).also {
            // Card width and player height are both 104 dp, which keeps the player area square; at
            // density 3.0 both are 312 px.
            it.itemView.layoutParams = it.itemView.layoutParams.also {
                (it as ViewGroup.LayoutParams).width = (104 * Resources.getSystem().displayMetrics.density).toInt()
            }

            it.playerContainer.layoutParams = it.playerContainer.layoutParams.also {
                it.height = (104 * Resources.getSystem().displayMetrics.density).toInt()
            }

            // Colour and text sizes are applied only at creation, so they stay in place for every
            // later bind that does not change them.
            it.title.setTextColor(Color.parseColor("#45474D"))
            it.title.textSize = 10f
            it.fans.textSize = 8f
            it.roomName.textSize = 8f
        }
    }

    override fun onBindViewHolder(holder: VH, item: LiveRoomListItem) {
        super.onBindViewHolder(holder, item)
        // Runs after super, so the parent's binding cannot leave the avatar visible.
        holder.avatar.visibility = View.GONE
    }
}

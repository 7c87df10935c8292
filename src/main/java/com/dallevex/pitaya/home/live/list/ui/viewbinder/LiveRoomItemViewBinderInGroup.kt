/*
 * Binds one live room that belongs to a visual group in a multitype list, where the item's
 * Position decides whether its card acts as the group header, a middle row or the footer. The
 * binder only creates VH instances, handing each the optional statistic helper, and forwards every
 * bind to VH.onBindViewHolder. That method first styles the group's frame for the position, then
 * fills the shared content through onBindLiveRoomViewHolder. Last, it wires click routing and
 * reports exposure.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.fm.databinding.ViewLiveRoomItemInGroupBinding
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItemInGroup
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItemInGroup.Position
import com.dallevex.pitaya.home.live.statistic.ItemStatisticHelper2
import com.noober.background.drawable.DrawableCreator
import me.drakeet.multitype.ItemViewBinder
import app.core.KRouterCore

class LiveRoomItemViewBinderInGroup(
    val statistic: ItemStatisticHelper2<in LiveRoomListItem2>? = null
) : ItemViewBinder<LiveRoomListItemInGroup, LiveRoomItemViewBinderInGroup.VH>() {

    /**
     * Holds the group binding and the statistic helper given by the binder. The helper may be
     * null, and every report is then skipped.
     */
    class VH(val binding: ViewLiveRoomItemInGroupBinding, val statistic: ItemStatisticHelper2<in LiveRoomListItem2>?) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        // dp 转 px
        private val Int.dp: Int
            get() = (this * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * Kept as Float so corner radii are not truncated: 12F at density 2.75 gives 33.0 px.
         */
        private val Float.dp: Float
            get() = this * Resources.getSystem().displayMetrics.density

        fun onBindViewHolder(wrappedItem: LiveRoomListItemInGroup) {
            val data = wrappedItem.data
            val content = binding.liveRoomContent
            // Each branch sets title, subtitle, padding and background, so a recycled holder never
            // keeps another position's look.
            when (wrappedItem.position) {
                Position.Start -> {
                    binding.titleGroup.visibility = View.VISIBLE
                    ImageLoader.getInstance().displayImage(wrappedItem.background, binding.avatarImage)
                    binding.tagText.text = wrappedItem.title
                    binding.titleText.text = wrappedItem.desc

                    // With no action the whole subtitle group, and with it the more button, is
                    // hidden. Otherwise the button routes to the action and reports a more-click
                    // for this holder's item.
                    if (wrappedItem.action.isEmpty()) {
                        binding.subtitleGroup.visibility = View.GONE
                    } else {
                        binding.subtitleGroup.visibility = View.VISIBLE
                        binding.liveRoomGroupMore.onSingleClick {
                            KRouterCore.builderFromString(wrappedItem.action).start(it.context)
                            statistic?.onClickMore(this@VH, wrappedItem.data)
                        }
                    }
                    binding.root.apply {
                        updatePadding(bottom = 14.dp)
                    }
                    // Here only the last two radii are set, and for End only the first two. The
                    // group's first and last cards thus round opposite sides, while middle cards
                    // stay square.
                    val drawable = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .setCornersRadius(0F, 0F, 12F.dp, 12F.dp)
                        .build()
                    binding.root.background = drawable
                }
                Position.Middle -> {
                    binding.titleGroup.visibility = View.GONE
                    binding.subtitleGroup.visibility = View.GONE
                    binding.root.apply {
                        updatePadding(bottom = 14.dp)
                    }
                    val drawable = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .build()
                    binding.root.background = drawable
                }
                Position.End -> {
                    binding.titleGroup.visibility = View.GONE
                    binding.subtitleGroup.visibility = View.GONE
                    binding.root.apply {
                        // The footer gets 20dp bottom padding against 14dp elsewhere, closing off
                        // the group.
                        updatePadding(bottom = 20.dp)
                    }
                    val drawable = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .setCornersRadius(12F.dp, 12F.dp, 0F, 0F)
                        .build()
                    binding.root.background = drawable
                }
            }
            // Runs after the group styling and shares the content binding layout with other list
            // binders.
            onBindLiveRoomViewHolder(content, data)
            content.root.onSingleClick {
                // Only the first ACStream info is forwarded. When chat data or its list is
                // missing, null goes under the ac_stream_info key.
                val chatSteam = data.chatData?.vACStreamInfo?.firstOrNull()
                KRouterCore.builderFromString(data.actionWithStream)
                    .withParcelable("ac_stream_info", chatSteam)
                    .start(it.context)
                statistic?.onClickItem(this@VH, data)
            }
            // Exposure is reported on every bind, including rebinds of the same holder.
            statistic?.onExposedItem(this, data)
        }

    }

    override fun onBindViewHolder(holder: VH, item: LiveRoomListItemInGroup) {
        // All binding logic lives in the holder, so it can reach its own binding and statistic
        // helper.
        holder.onBindViewHolder(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = ViewLiveRoomItemInGroupBinding.inflate(inflater, parent, false)
        return VH(binding, statistic)
    }
}

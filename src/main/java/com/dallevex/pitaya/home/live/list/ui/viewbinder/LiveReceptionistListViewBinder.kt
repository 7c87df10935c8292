/*
 * Renders a LiveReceptionistList as a header with a title and background image above a nested list
 * of receptionist cards. The outer binder inflates the list layout once per holder. It attaches a
 * ReceptionistDecoration and a MultiTypeAdapter that uses LiveReceptionistViewBinder, and VH swaps
 * that adapter's items on every bind. Each card shows an avatar, an optional live badge, a name
 * and an optional styled label. A card opens its action route on click and reports exposure each
 * time it is bound.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.fm.databinding.ViewLiveRecommendReceptionistBinding
import com.dallevex.pitaya.home.fm.databinding.ViewLiveRecommendReceptionistListBinding
import com.dallevex.pitaya.home.live.list.model.LiveReceptionist
import com.dallevex.pitaya.home.live.list.model.LiveReceptionistList
import com.dallevex.pitaya.home.live.statistic.LiveRoomTabStatistic
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class LiveReceptionistListViewBinder :
    ItemViewBinder<LiveReceptionistList, LiveReceptionistListViewBinder.VH>() {

    class VH(
        private val binding: ViewLiveRecommendReceptionistListBinding,
        private val adapter: MultiTypeAdapter
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title is written to emptyText. The receptionist list replaces the nested adapter's
         * items with a full refresh on each bind.
         */
        fun onBindViewHolder(data: LiveReceptionistList) {
            binding.emptyText.text = data.title
            ImageLoader.getInstance().displayImage(data.backgroundUrl, binding.headerImage)
            adapter.items = data.receptionist
            adapter.notifyDataSetChanged()
        }
    }

    class LiveReceptionistViewBinder :
        ItemViewBinder<LiveReceptionist, LiveReceptionistViewBinder.VH>() {
        override fun onBindViewHolder(holder: VH, data: LiveReceptionist) {
            holder.onBindViewHolder(data)
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
            val binding =
                ViewLiveRecommendReceptionistBinding.inflate(inflater, parent, false)
            return VH(binding)
        }

        class VH(val binding: ViewLiveRecommendReceptionistBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun onBindViewHolder(data: LiveReceptionist) {
                ImageLoader.getInstance().displayImage(data.userIcon, binding.avatarImage)
                binding.photoView.apply {
                    // Hide the live badge when there is no icon, show it otherwise
                    data.onLiveIcon.isNullOrEmpty().so {
                        visibility = View.GONE
                        this
                    } ?: apply {
                        visibility = View.VISIBLE
                    }
                }
                // The live icon is loaded even when it is empty; in that case the step above has
                // already hidden the view.
                ImageLoader.getInstance().displayImage(data.onLiveIcon, binding.photoView)
                binding.descText.text = data.name
                // A missing label style makes the label INVISIBLE rather than GONE, so it still
                // takes its space and every card keeps the same layout.
                if (data.labelStyle != null) {
                    binding.receptionistLabel.visibility = View.VISIBLE
                    binding.receptionistLabel.setTextViewStyle(data.labelStyle)
                } else {
                    binding.receptionistLabel.visibility = View.INVISIBLE
                }
                // The click listener is set again on each bind, so it uses the current item's
                // action and trace.
                binding.root onSingleClick {
                    KRouterCore.builderFromString(data.action).start(it.context)
                    LiveRoomTabStatistic.clickReception(data.viewCardTrace)
                }
                // Exposure is reported on every bind, including rebinds caused by
                // notifyDataSetChanged.
                LiveRoomTabStatistic.exposedReception(data.viewCardTrace)
            }
        }
    }

    class ReceptionistDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.apply {
                // Only the left offset is set: 16dp before the first card and 20dp before each
                // later one, converted with the system density. At density 3 that is 48 px and 60
                // px, and the other sides are left as they were passed in.
                val offset = if (parent.getChildAdapterPosition(view) == 0) 16f else 20f
                left = (offset * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
    }

    override fun onBindViewHolder(holder: VH, data: LiveReceptionistList) {
        holder.onBindViewHolder(data)
    }

    /**
     * The decoration and adapter are attached once per holder. The same adapter is handed to VH so
     * that later binds can replace its items.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val binding = ViewLiveRecommendReceptionistListBinding.inflate(inflater, parent, false)
        binding.receptionistList.addItemDecoration(ReceptionistDecoration())
        return VH(binding,
            MultiTypeAdapter().apply {
                register(LiveReceptionist::class.java, LiveReceptionistViewBinder())
            }.also {
                binding.receptionistList.adapter = it
            }
        )
    }
}

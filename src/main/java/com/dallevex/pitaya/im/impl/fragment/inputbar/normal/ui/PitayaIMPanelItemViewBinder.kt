/*
 * Shows panel items in a RecyclerView through MultiType's ItemViewBinder. onCreateViewHolder
 * inflates the item layout, and VH looks up its icon, red-dot and title views. onBindViewHolder
 * then fills those views from a PanelItem and attaches its click handler.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.im.impl.fragment.inputbar.normal.statistic.IMInputBarStatistic
import com.noober.background.view.BLView

import me.drakeet.multitype.ItemViewBinder

class PitayaIMPanelItemViewBinder : ItemViewBinder<PanelItem, PitayaIMPanelItemViewBinder.VH>() {

    /**
     * The view lookups run once, as constructor default arguments, so each holder keeps its views
     * and a bind does no further findViewById calls.
     */
    class VH(
        itemView: View,

        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon),

        val redDot: View = itemView.findViewById<BLView>(R.id.redDot),

        val title: TextView = itemView.findViewById<TextView>(R.id.title)
    ) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: VH, item: PanelItem) {
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        /**
         * Both branches set the red dot's visibility because holders are recycled, and a dot from
         * an earlier item would otherwise stay visible.
         */
        item.isShowRetDot().so {
            holder.redDot.visibility = View.VISIBLE
        } ?: let {
            holder.redDot.visibility = View.GONE
        }

        /**
         * The listener is replaced on every bind, so it always acts on the current item, and
         * adapterPosition is read when the click happens rather than at bind time.
         */
        holder.itemView.onSingleClick {
            item.onClick(it, holder.adapterPosition)
            // The statistic is reported with the item's title after the item's own click handler
            // has run.
            IMInputBarStatistic.clickFunction(item.title)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val itemView = inflater.inflate(R.layout.adapter_im_panel_item, parent, false)
        return VH(itemView)
    }
}

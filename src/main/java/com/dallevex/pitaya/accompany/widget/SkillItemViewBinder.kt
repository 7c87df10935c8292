/*
 * Binds MasterSkillItem values into grid cells: the name in bold when selected, the view's
 * selected state, a yellow or white icon border, and the icon loaded from a URI. A click passes
 * the bound item to the constructor callback. The nested ShowAll binder reuses the same cell
 * layout for a fixed "show all" entry. It ignores the item's fields, shows a fixed label and
 * arrow, and passes the clicked view to its own callback.
 */
package com.dallevex.pitaya.accompany.widget

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflater

class SkillItemViewBinder(val mSkillItemClickListener: (MasterSkillItem) -> Unit) : ItemViewBinder<MasterSkillItem, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: MasterSkillItem) {
        holderRecycler.itemView.findViewById<TextView>(R.id.item_name).text = item.name
        holderRecycler.itemView.findViewById<TextView>(R.id.item_name).typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Copies the item's flag onto the view's selected state as well as onto the text and
        // border styling.
        holderRecycler.itemView.isSelected = item.isSelected
        // The safe call means no border color is set when the icon has no rounding params.
        holderRecycler.itemView.findViewById<SimpleDraweeView>(R.id.item_icon).hierarchy.roundingParams?.borderColor =
                if (item.isSelected) Color.parseColor("#ffdd00") else Color.WHITE
        val roundingParams: RoundingParams? = holderRecycler.itemView.findViewById<SimpleDraweeView>(R.id.item_icon).hierarchy.roundingParams
        // Setting the params back onto the hierarchy makes it re-apply the changed border color.
        holderRecycler.itemView.findViewById<SimpleDraweeView>(R.id.item_icon).hierarchy.roundingParams = roundingParams
        holderRecycler.itemView.findViewById<SimpleDraweeView>(R.id.item_icon).setImageURI(item.icon)
        // A new listener is set on every bind, replacing the one a recycled holder carried, so
        // clicks report the currently bound item.
        holderRecycler.itemView.setOnClickListener {
            mSkillItemClickListener(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.header_recycle_item_gamer_skill_item))
    }

    class ShowAll(val onClickShowAllSkill: (View) -> Unit) : ItemViewBinder<MasterSkillItem, CommonRecyclerViewHolder>() {

        override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: MasterSkillItem) {
            (holderRecycler.holder.getView(R.id.item_name) as TextView).setText(R.string.accompany_show_all_skill)
            holderRecycler.itemView.findViewById<SimpleDraweeView>(R.id.item_icon).setActualImageResource(R.drawable.ic_arrow_r)
            // The callback receives the clicked view rather than an item.
            holderRecycler.itemView.setOnClickListener { v -> onClickShowAllSkill(v) }
        }

        /**
         * Same layout as the skill cells, so item_name and item_icon exist for the bind step
         * above.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
            return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.header_recycle_item_gamer_skill_item))
        }
    }
}

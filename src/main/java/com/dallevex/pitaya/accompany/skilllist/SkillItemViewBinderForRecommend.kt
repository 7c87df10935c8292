/*
 * Binds each MasterSkillCategory to an item view with its title text, selected state and an icon,
 * then forwards taps to the callback given by the presenter with the view, the item and the
 * adapter position.
 */
package com.dallevex.pitaya.accompany.skilllist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCategory
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflater

class SkillItemViewBinderForRecommend(val mSkillItemClickListener: (View, MasterSkillCategory, Int) -> Unit) :
    ItemViewBinder<MasterSkillCategory, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: MasterSkillCategory) {
        holderRecycler.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
            text = item.name
        }
        holderRecycler.itemView.isSelected = item.isSelected
        // Prefers bigIcon; if it is null or empty, icon is shown instead.
        val pic = if (!item.bigIcon.isNullOrEmpty()) item.bigIcon else item.icon
        ImageLoader.getInstance().displayImage(pic, holderRecycler.itemView.findViewById<KiwiImageView>(R.id.iv_icon))

        // The listener is set again on every bind so a recycled view reports its current item; the
        // position is read at click time and may be RecyclerView.NO_POSITION.
        holderRecycler.itemView.setOnClickListener {
            mSkillItemClickListener.invoke(it, item, holderRecycler.adapterPosition)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        CommonRecyclerViewHolder(
            ViewInflater.inflate(
                inflater.context,
                parent,
                R.layout.layout_skill_item_for_recommend
            )
        )
}

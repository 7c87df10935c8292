/*
 * Binds licence image items for a multitype adapter, sizing each image from the item's dimensions
 * and the list's measured size before loading it. onCreateViewHolder stores the parent
 * RecyclerView, and onBindViewHolder depends on it. If no RecyclerView was stored, binding returns
 * early and leaves the view untouched.
 */
package com.dallevex.pitaya.accompany.skill.detail.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ImageOptions2
import app.core.ViewInflater
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class PitayaSkillImageViewBinder(
    val onClick: (View, ACSkillLicenceItem) -> Unit
) : ItemViewBinder<ACSkillLicenceItem, CommonRecyclerViewHolder>() {

    /**
     * Null until onCreateViewHolder runs, and stays null when the parent is not a RecyclerView.
     */
    private var recyclerView: RecyclerView? = null

    override fun onBindViewHolder(viewHolder: CommonRecyclerViewHolder, item: ACSkillLicenceItem) {
        val recyclerView = this.recyclerView ?: return
        val imageView = viewHolder.itemView.findViewById<KiwiImageView>(R.id.iv_pitaya_accompany_skill_license)
        val lp = imageView.layoutParams as ViewGroup.LayoutParams
        // Keeps the aspect ratio at the list's height using integer math: a 400×300 image in a 150
        // px tall list gets 400*150/300 = 200 px width.
        lp.width = if (item.iWidth > 0 && item.iHeight > 0) {
            item.iWidth * recyclerView.measuredHeight / item.iHeight
        } else if (recyclerView.adapter?.itemCount == 1) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // Otherwise the item takes a fraction of the width, so a 1000 px list gives 760 px at
            // position 1 and 875 px elsewhere.
            val weight = if (viewHolder.adapterPosition == 1) 0.76f else 0.875f
            (recyclerView.measuredWidth * weight).toInt()
        }
        imageView.layoutParams = lp
        // Both licence image fields from the item are passed to the loader with the default
        // options.
        ImageLoader.getInstance().displayImage(item.sHDLicense, item.sLicense, imageView, ImageOptions2.defaultConfig)
        imageView.onSingleClick {
            onClick(it, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        recyclerView = parent as? RecyclerView
        return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.item_pitaya_skill_image))
    }
}

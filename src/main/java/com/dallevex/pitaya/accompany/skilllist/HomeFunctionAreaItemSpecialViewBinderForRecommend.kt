/*
 * Renders a recommendation operation item as a card in a multitype RecyclerView list, using the
 * special recommend layout. onCreateViewHolder inflates the card and, on the first call only,
 * stores the title's colour list in a field that every later bind reads. onBindViewHolder styles
 * the title and badge by the item's viewTYpe, fills the title and description, loads the
 * background and bottom-right images from their URLs, and sends clicks to the listener given to
 * the constructor.
 */
package com.dallevex.pitaya.accompany.skilllist

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.core.ViewInflateHelper
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendOperationItem
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class HomeFunctionAreaItemSpecialViewBinderForRecommend(val mSkillItemClickListener: (View, HomeRecommendOperationItem, Int) -> Unit) :
    ItemViewBinder<HomeRecommendOperationItem, CommonRecyclerViewHolder>() {
    /**
     * Shared by every holder this binder creates. It stays null if the first layout had no title
     * view, and then the else branch leaves the title colour as it is.
     */
    private var mDefaultTitleColors: ColorStateList? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val view = ViewInflateHelper.inflate(inflater.context, parent, R.layout.pitaya_item_home_function_special_for_recommend)
        // Only the first inflation is read. It runs before any bind can recolour the title, so the
        // stored value is the layout's own colour and not the one set for type 12 or 13.
        if (mDefaultTitleColors == null) {
            mDefaultTitleColors = view.getView<TextView>(R.id.tv_function_title)?.textColors
        }
        return CommonRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(
        holderRecycler: CommonRecyclerViewHolder,
        item: HomeRecommendOperationItem
    ) {
        // Views are recycled, so every branch resets the badge icon; the title colour is set
        // for 12 and 13 and otherwise restored to the layout's original colour.
        when (item.viewTYpe) {
            12 -> {
                holderRecycler.itemView.findViewById<TextView>(R.id.tv_function_title)
                    ?.setTextColor(Color.parseColor("#415A5A"))
                holderRecycler.itemView.findViewById<ImageView>(R.id.iv_function_update)
                    .setImageResource(R.drawable.icon_function_update_hot_dark)
            }
            13 -> {
                holderRecycler.itemView.findViewById<TextView>(R.id.tv_function_title)
                    ?.setTextColor(Color.parseColor("#35405B"))
                holderRecycler.itemView.findViewById<ImageView>(R.id.iv_function_update)
                    .setImageResource(R.drawable.icon_function_update_new_dark)
            }
            else -> {
                mDefaultTitleColors?.let {
                    holderRecycler.itemView.findViewById<TextView>(R.id.tv_function_title)?.setTextColor(it)
                }
                holderRecycler.itemView.findViewById<ImageView>(R.id.iv_function_update)
                    .setImageResource(R.drawable.icon_function_update_common_dark)
            }
        }
        holderRecycler.itemView.findViewById<TextView>(R.id.tv_function_title)
            ?.text = item.title
        holderRecycler.itemView.findViewById<TextView>(R.id.tv_function_desc)
            ?.text = item.desc
        // Both images are loaded on every bind, so a recycled card does not keep the previous
        // item's pictures when the new URLs are set.
        ImageLoader.getInstance().displayImage(
            item.bgUrl,
            holderRecycler.itemView.findViewById<KiwiImageView>(R.id.iv_function_bg)
        )

        ImageLoader.getInstance().displayImage(
            item.rightBottomIconUrl,
            holderRecycler.itemView.findViewById<KiwiImageView>(R.id.iv_bottom)
        )
        // The position is read when the click happens rather than at bind time, so it follows the
        // holder if the list shifts. It can be RecyclerView.NO_POSITION (-1) if the item was
        // removed or a layout pass is pending.
        holderRecycler.itemView.setOnClickListener {
            mSkillItemClickListener(it, item, holderRecycler.adapterPosition)
        }
    }
}

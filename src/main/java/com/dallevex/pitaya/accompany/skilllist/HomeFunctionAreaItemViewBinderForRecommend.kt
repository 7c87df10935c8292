/*
 * Binds a recommendation operation item to the standard recommend function card. It works the same
 * way as the special binder but inflates a different layout. The first created holder supplies the
 * default title colours, which are kept in a field. Each bind then sets the title colour and badge
 * by viewTYpe, sets the title and description text, loads the background and bottom icon by URL,
 * and attaches a click handler. That handler passes the view, the item and the holder's position
 * to the constructor's listener.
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

class HomeFunctionAreaItemViewBinderForRecommend(val mSkillItemClickListener: (View, HomeRecommendOperationItem, Int) -> Unit) :
    ItemViewBinder<HomeRecommendOperationItem, CommonRecyclerViewHolder>() {
    /**
     * Filled once from a freshly inflated layout, so it holds the uncoloured default. It is null
     * if the title view is absent, and then default-type items keep whatever colour the recycled
     * view last had.
     */
    private var mDefaultTitleColors: ColorStateList? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val view = ViewInflateHelper.inflate(inflater.context, parent, R.layout.pitaya_item_home_function_for_recommend)
        // The guard keeps later inflations from replacing the stored value. All holders come from
        // the same layout, so one capture serves them all.
        if (mDefaultTitleColors == null) {
            mDefaultTitleColors = view.getView<TextView>(R.id.tv_function_title)?.textColors
        }
        return CommonRecyclerViewHolder(view)
    }

    override fun onBindViewHolder(
        holderRecycler: CommonRecyclerViewHolder,
        item: HomeRecommendOperationItem
    ) {
        // View types other than 12 and 13 restore the layout's default title colour; the badge is
        // reset in every branch.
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
        ImageLoader.getInstance().displayImage(
            item.bgUrl,
            holderRecycler.itemView.findViewById<KiwiImageView>(R.id.iv_function_bg)
        )

        ImageLoader.getInstance().displayImage(
            item.rightBottomIconUrl,
            holderRecycler.itemView.findViewById<KiwiImageView>(R.id.iv_bottom)
        )
        // A new listener replaces the old one on each bind, so the lambda always captures the item
        // currently bound. The position is looked up at click time and may be -1 if the holder is
        // no longer attached to adapter data.
        holderRecycler.itemView.setOnClickListener {
            mSkillItemClickListener(it, item, holderRecycler.adapterPosition)
        }
    }
}

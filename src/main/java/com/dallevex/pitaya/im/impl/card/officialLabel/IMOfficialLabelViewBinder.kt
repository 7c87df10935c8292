/*
 * Renders an IMOfficialLabel card in a multitype RecyclerView list, as one row of text views plus
 * a single shared icon. Binding either hides the whole field when there is nothing to show, or
 * rebuilds the row from the label's iconTextList.
 */
package com.dallevex.pitaya.im.impl.card.officialLabel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.duowan.biz.ui.accompany.skill.setTextViewStyle
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder

import kotlinx.android.synthetic.main.pitaya_im_card_official_label_view.view.*

import me.drakeet.multitype.ItemViewBinder

import app.core.ViewInflater

internal class IMOfficialLabelViewBinder :
        ItemViewBinder<IMOfficialLabel, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: IMOfficialLabel) {
        // A null or empty list hides the field and returns, leaving any old children in place
        // while they are invisible.
        if (item.iconTextList == null || item.iconTextList!!.isEmpty()) {
            holder.itemView.llOfficialField.visibility = View.GONE
            return;
        } else {
            holder.itemView.llOfficialField.visibility = View.VISIBLE
        }

        // Holders are recycled, so the text views and icon from the previous item are cleared
        // first.
        holder.itemView.llOfficialLabel.removeAllViews()
        holder.itemView.ivLabelIcon.setImageDrawable(null)
        for (iconText in item.iconTextList!!) {
            val textView: TextView
            // Entries with style 8 take their full look from TextViewStyle; every other entry gets
            // plain text and may load an icon.
            if (iconText.iStyle == 8) {
                textView = LayoutInflater.from(holder.itemView.context).inflate(
                        R.layout.pitaya_im_card_official_text_view,
                        holder.itemView.llOfficialLabel,
                        false
                ) as TextView
                textView.setTextViewStyle(TextViewStyle.from(iconText))
            } else {
                if (!iconText.sIcon.isNullOrEmpty()) {
                    // Only one icon view exists, so when several entries carry icons, the last one
                    // loaded is what shows.
                    ImageLoader.getInstance().displayImage(iconText.sIcon, holder.itemView.ivLabelIcon)
                }

                textView = LayoutInflater.from(holder.itemView.context).inflate(
                        R.layout.pitaya_im_card_official_text_view,
                        holder.itemView.llOfficialLabel,
                        false
                ) as TextView
                textView.text = iconText.tText?.sText
            }
            // Views are inflated with attachToRoot false so the cast to TextView holds, and are
            // then added here in list order.
            holder.itemView.llOfficialLabel.addView(textView)
        }
    }

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): CommonRecyclerViewHolder = CommonRecyclerViewHolder(
            ViewInflater.inflate(
                    inflater.context,
                    parent,
                    R.layout.pitaya_im_card_official_label_view
            )
    )
}

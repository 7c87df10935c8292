/*
 * Supplies the pages of a banner view from FansUpTipsBean items, each page using one item layout.
 * In dark mode the page background is cleared and the message text turned white when a holder is
 * created. Binding then fills the icon, message, button label and button click handler from the
 * bean.
 */
package com.duowan.kiwi.inputbar.impl.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.impl.bean.FansUpTipsBean
import com.dallevex.kiwiui.widget.KiwiButton
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class FansUpTipAdapter(private val darkMode: Boolean) :
    BaseBannerAdapter<FansUpTipsBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.view_fans_up_item
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BaseViewHolder<FansUpTipsBean> {
        val viewHolder = super.createViewHolder(parent, itemView, viewType)
        // Dark styling is applied once per created holder, not on every bind, so reused pages keep
        // it; a null itemView is left unstyled.
        if (darkMode && itemView != null) {
            itemView.setBackground(null)
            itemView.findViewById<KiwiText>(R.id.tv_fans_up_item_message)
                .setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
        }
        return viewHolder
    }

    override fun bindData(
        holder: BaseViewHolder<FansUpTipsBean>?,
        bean: FansUpTipsBean?,
        position: Int,
        pageSize: Int
    ) {
        val imgIcon: ImageView? = holder?.findViewById<KiwiImageView>(R.id.img_fans_up_item_icon)
        val tvContent: TextView? = holder?.findViewById<KiwiText>(R.id.tv_fans_up_item_message)
        val btnAction: TextView? = holder?.findViewById<KiwiButton>(R.id.btn_fans_up_item_action)
        // A null bean leaves the page showing whatever it was last bound with.
        bean?.let {
            imgIcon?.setBackgroundResource(it.iconResId)
            tvContent?.text = it.content
            btnAction?.text = it.btnText
            btnAction?.setOnClickListener(it.btnAction)
        }
    }

}

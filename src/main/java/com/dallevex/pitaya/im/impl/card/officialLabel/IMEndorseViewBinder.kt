/*
 * Binds already decoded IMEndorse items into the same item_endorse layout the receiver binder
 * uses, so no byte parsing happens here. When the item's holder is null, both the icon URL and the
 * text passed on are null.
 */
package com.dallevex.pitaya.im.impl.card.officialLabel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflater

internal class IMEndorseViewBinder : ItemViewBinder<IMEndorse, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: IMEndorse) {
        // Views are looked up on each bind, unlike the receiver holder, which caches them.
        val placeHolder = item.holder
        ImageLoader.getInstance().displayImage(placeHolder?.sIcon, holder.itemView.findViewById<KiwiImageView>(R.id.endorse_icon))
        holder.itemView.findViewById<TextView>(R.id.endorse_text).setText(placeHolder?.sContent)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val layoutView = ViewInflater.inflate(inflater.context, parent, R.layout.item_endorse)
        return CommonRecyclerViewHolder(layoutView)
    }

}

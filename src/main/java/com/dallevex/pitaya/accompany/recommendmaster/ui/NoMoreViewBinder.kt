/*
 * Renders the end-of-list footer for a NoMoreMaster item by inflating biz_accompany_item_no_more
 * into a plain holder.
 */
package com.dallevex.pitaya.accompany.recommendmaster.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.accompany.recommendmaster.model.NoMoreMaster
import me.drakeet.multitype.ItemViewBinder

/**
 * 加载完了
 */
class NoMoreViewBinder : ItemViewBinder<NoMoreMaster, NoMoreViewBinder.VH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val inflate = inflater.inflate(R.layout.biz_accompany_item_no_more, parent, false)
        return VH(inflate)
    }

    /**
     * Left empty because the footer layout is static and the item carries nothing to show.
     */
    override fun onBindViewHolder(holder: VH, item: NoMoreMaster) {

    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Adapts AssociateMessageStyleItem entries to rows inflated from item_associated_bullet and hands
 * each bind to AssociatedBulletViewHolder, passing the constructor's landscape flag to every
 * holder it creates.
 */
package com.duowan.kiwi.inputbar.impl.associate.view

import android.content.Context
import android.view.View
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.AssociateMessageStyleItem
import com.duowan.kiwi.ui.adapter.RecyclerArkAdapter

internal class AssociatedBulletAdapter(context: Context, items: List<AssociateMessageStyleItem>, private val usePCLandscapeStyle: Boolean) : RecyclerArkAdapter<AssociateMessageStyleItem, AssociatedBulletViewHolder>(context, items, *intArrayOf(R.layout.item_associated_bullet)) {

    override fun onBindViewHolder(holderAssociated: AssociatedBulletViewHolder?, item: AssociateMessageStyleItem?, position: Int) {
        holderAssociated?.onBindViewHolder(item, position)
    }

    override fun onCreateViewHolder(itemView: View, viewType: Int): AssociatedBulletViewHolder {
        val holder = AssociatedBulletViewHolder(itemView)
        // Styling is applied once when a holder is created, not on each bind, so recycled rows
        // keep it.
        holder.config(usePCLandscapeStyle)
        return holder
    }
}

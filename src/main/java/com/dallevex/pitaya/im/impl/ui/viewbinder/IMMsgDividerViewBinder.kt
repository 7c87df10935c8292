/*
 * Renders IMMsgDivider items as a fixed divider row inflated from a layout resource. The holder
 * adds nothing beyond RecyclerView.ViewHolder.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder

class IMMsgDividerViewBinder : ItemViewBinder<IMMsgDivider, IMMsgDividerViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_im_msg_divider, parent, false)
        return ViewHolder(root)
    }

    /**
     * Nothing is read from the item; the row shows only the inflated layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: IMMsgDivider) {
    }
}

/*
 * Binds Node items to selectable text rows. Each row shows the node's text, marks the view
 * selected from the node's flag, and passes taps to onNodeSelectChange.
 */
package com.dallevex.pitaya.accompany.heartbeat.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.biz.mutex.node.Node
import com.noober.background.view.BLTextView

import me.drakeet.multitype.ItemViewBinder

class SexTypeViewBinder(private val onNodeSelectChange: (Node) -> Unit) :
    ItemViewBinder<Node, SexTypeViewBinder.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: Node) {
        holder.content.text = item.text
        // The selected state is copied on every bind, so a reused row never keeps an earlier
        // item's highlight.
        holder.content.isSelected = item.isSelected
        // The callback gets the node bound now.
        holder.content.onSingleClick {
            onNodeSelectChange(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(2131494658, parent, false))
    }

    class ViewHolder(view: View, val content: BLTextView = view.findViewById(R.id.xthb_sex_item))
        :
        RecyclerView.ViewHolder(view)
}

/*
 * Renders IndexNode tags as TextViews: the node's selection state sets both the view's selected
 * state and a bold or regular typeface. A tap passes the view and node to onClick, and the caller
 * must change selection and rebind for the look to update.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import me.drakeet.multitype.ItemViewBinder

class PitayaEvaluateTagViewBinder(
    val onClick: (view: View, item: IndexNode) -> Unit
) : ItemViewBinder<IndexNode, PitayaEvaluateTagViewBinder.VH>() {

    override fun onBindViewHolder(holder: VH, item: IndexNode) {
        holder.view.text = item.text
        holder.view.isSelected = item.isSelected
        // A selected node shows bold, an unselected one shows regular weight.
        holder.view.typeface = if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The listener is replaced on each bind, so a recycled holder reports the node it
        // currently shows.
        holder.view.setOnClickListener {
            onClick(it, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // The layout's root must itself be a TextView, or this cast throws.
        val view: TextView = inflater.inflate(R.layout.pitaya_item_evaluate_tag, parent, false) as TextView
        return VH(view)
    }

    class VH(val view: TextView) : RecyclerView.ViewHolder(view)
}

/*
 * Binds each IndexNode to a single tag TextView and passes clicks to onClick along with the bound
 * node.
 */
package com.dallevex.pitaya.accompany.skill.detail.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import me.drakeet.multitype.ItemViewBinder

class PitayaSkillEvaluateTagViewBinder(
    val onClick: (View, IndexNode) -> Unit
) : ItemViewBinder<IndexNode, PitayaSkillEvaluateTagViewBinder.VH>() {

    override fun onBindViewHolder(holder: VH, node: IndexNode) {
        holder.tagView.text = node.text
        // The listener is set again on every bind, so a recycled view always reports the node it
        // currently shows.
        holder.tagView.setOnClickListener {
            onClick(it, node)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val view = inflater.inflate(R.layout.item_pitaya_accompany_skill_evaluate_tag, parent, false)
        // The item layout's root must be a TextView, or this cast throws.
        return VH(view as TextView)
    }

    class VH(val tagView: TextView) : RecyclerView.ViewHolder(tagView)
}

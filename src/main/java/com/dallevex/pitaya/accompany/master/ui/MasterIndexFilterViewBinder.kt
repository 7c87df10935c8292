/*
 * Binds each index node to a text row that is bold and dark when selected. A tap toggles the
 * node's underlying actual node inside its owning group, using a selector from the factory. The
 * owning TitleAndNodeGroup and that node go to the callback only when the selector accepts. This
 * binder does not select the node in the group itself; that is left to the callback.
 */
package com.dallevex.pitaya.accompany.master.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import me.drakeet.multitype.ItemViewBinder

class MasterIndexFilterViewBinder(
    private val filterFactory: NodeSelectorFactory,
    private val onNodeSelectChange: (indexGroup: TitleAndNodeGroup, newSelectedNode: Node) -> Unit
) : ItemViewBinder<IndexNode, MasterIndexFilterViewBinder.MasterIndexFilterViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MasterIndexFilterViewHolder {
        val view = inflater.inflate(R.layout.item_index_filter, parent, false)
        return MasterIndexFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: MasterIndexFilterViewHolder, item: IndexNode) {
        holder.textView.run {
            text = item.text
            // The view's selected state is set first because the color and typeface below read
            // this view's isSelected inside run.
            isSelected = item.isSelected
            setTextColor(
                if (isSelected) Color.parseColor("#222426")
                else Color.parseColor("#45474D")
            )
            typeface =
                if (isSelected) Typeface.DEFAULT_BOLD
                else Typeface.DEFAULT
            setOnClickListener { v ->
                item.belongGroup.group.apply {
                    val actualNode = item.actualNode
                    // The toggle acts on the actual node in the owning group, not on the index
                    // node that is drawn.
                    filterFactory.create(this, true).toggleNode(this, actualNode) { isEnable ->
                        if (isEnable) {
                            onNodeSelectChange(item.belongGroup, actualNode)
                        }
                    }
                }
            }
        }
    }

    class MasterIndexFilterViewHolder(
        itemView: View,
        val textView: TextView = itemView.findViewById(R.id.tvIndex)
    ) : RecyclerView.ViewHolder(itemView)
}

/*
 * Shows each IndexNode as a selectable text row in a multitype list. A click asks a selector,
 * built by the factory for the node's group, to toggle the node, and reports the clicked item to
 * onNodeSelectChange only when the toggle callback yields true.
 */
package com.dallevex.pitaya.accompany.heartbeat.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import com.noober.background.view.BLTextView
import me.drakeet.multitype.ItemViewBinder

class VoiceTypeViewBinder(
    private val filterFactory: NodeSelectorFactory,
    private val onNodeSelectChange: (IndexNode) -> Unit,
) : ItemViewBinder<IndexNode, VoiceTypeViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: IndexNode) {
        holder.content.text = item.text
        // The selected look comes only from item.isSelected, and this binder does not change it
        // after a toggle.
        holder.content.isSelected = item.isSelected
        holder.content.onSingleClick {
            val group = item.belongGroup.group
            val actualNode = item.actualNode
            // The group and actualNode are read when the click happens, not when the row is bound.
            filterFactory.create(group, true).toggleNode(group, actualNode) {
                if (it) {
                    // The bound item is passed on here, not actualNode; a false result leaves the
                    // caller unnotified.
                    onNodeSelectChange.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val root = inflater.inflate(
            R.layout.pty_accompany_voice_type_item,
            parent,
            false
        )
        return ViewHolder(root)
    }

    class ViewHolder(
        view: View,
        val content: BLTextView = view.findViewById(R.id.voice_type_item),
    ) : RecyclerView.ViewHolder(view)

}

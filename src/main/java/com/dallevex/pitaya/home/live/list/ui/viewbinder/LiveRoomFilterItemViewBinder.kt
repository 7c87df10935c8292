/*
 * Shows each IndexNode as a filter tag in a multitype RecyclerView list, with the root view taking
 * the node's text and selected state. On click, a selector from the factory toggles the node's
 * actual node within its group. The item goes back to the caller through onNodeSelectChange only
 * when the toggle result is true.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import com.dallevex.pitaya.biz.mutex.node.selector.ToggleNodeSelectorFactory
import com.dallevex.pitaya.home.fm.databinding.ViewLiveRoomListFilterTagBinding

import me.drakeet.multitype.ItemViewBinder

internal class LiveRoomFilterItemViewBinder(
    private val filterFactory: NodeSelectorFactory = ToggleNodeSelectorFactory(),
    private val onNodeSelectChange: (indexNode: IndexNode) -> Unit
) : ItemViewBinder<IndexNode, LiveRoomFilterItemViewBinder.VH>() {

    class VH(val binding: ViewLiveRoomListFilterTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, item: IndexNode) {
        holder.binding.root.apply {
            text = item.text
            // Selection is read only at bind time, and the click handler never changes it, so the
            // tag's look refreshes only when the item is bound again.
            isSelected = item.isSelected
            setOnClickListener {
                val group = item.belongGroup.group
                // A fresh selector is made for the node's group on every click, and a false result
                // calls nothing.
                filterFactory.create(group, true).toggleNode(group, item.actualNode) {
                    if (it) {
                        onNodeSelectChange(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return VH(ViewLiveRoomListFilterTagBinding.inflate(inflater, parent, false))
    }
}

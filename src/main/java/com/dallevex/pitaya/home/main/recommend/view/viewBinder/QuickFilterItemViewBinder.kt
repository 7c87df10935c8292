/*
 * Multitype binder that shows each IndexNode as a text chip in the master tab item layout. A click
 * toggles the node's actualNode within its group, using a selector made by the factory. The
 * callback runs only when the toggle reports the node as selected, and a click statistic is
 * recorded either way.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflateHelper

class QuickFilterItemViewBinder(
    private val filterFactory: NodeSelectorFactory,
    private val onNodeSelectChange: ((node: IndexNode) -> Unit)
) : ItemViewBinder<IndexNode, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        val contentView = ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_recommend_tab_item_master)
        return CommonRecyclerViewHolder(contentView)
    }

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: IndexNode) {
        // The layout also holds an icon, so on every bind the icon is hidden and the text shown
        // explicitly, because recycled holders may carry other state.
        holder.itemView.findViewById<BLImageView>(R.id.tab_icon).visibility = View.GONE
        holder.itemView.findViewById<BLTextView>(R.id.tv_master_tab).visibility = View.VISIBLE
        holder.itemView.findViewById<BLTextView>(R.id.tv_master_tab)?.apply {
            text = item.text
            // Selection shown here is the item's state at bind time, and it is refreshed only on
            // rebind.
            isSelected = item.isSelected
            onSingleClick {
                val group = item.belongGroup.group
                val actualNode = item.actualNode
                // A selector is created on each click for the item's group, and the toggle acts on
                // actualNode rather than on the displayed item.
                filterFactory.create(group, true)
                    .toggleNode(group, actualNode) { selected ->
                        if (selected) {
                            // Deselecting does not notify, so listeners see selections only.
                            onNodeSelectChange.invoke(item)
                        }
                    }
                // This runs on every click with the displayed text, whatever the toggle's outcome.
                RecommendStatistic.clickMasterTopFilterBtn(item.text)
            }
        }
    }
}

/*
 * Binds an IndexNode to a list row that shows it as a selectable filter label, following the
 * multitype ItemViewBinder lifecycle. A click asks the node selector that filterFactory builds for
 * the node's group to toggle the node's actual leaf. onNodeSelectChange is invoked only when that
 * toggle reports true.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ViewInflateHelper
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import me.drakeet.multitype.ItemViewBinder

class VideoPagerFilterItemViewBinder(
        private val filterFactory: NodeSelectorFactory,
        private val onNodeSelectChange: (IndexNode) -> Unit
) : ItemViewBinder<IndexNode, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: IndexNode) {
        holder.itemView.apply {
            // Every bind hides the top-right image and shows the label, so a recycled row never
            // keeps the state of its previous item.
            findViewById<BLImageView>(R.id.iv_top_right).visibility = View.GONE
            findViewById<BLTextView>(R.id.tv_item_filter).visibility = View.VISIBLE
            findViewById<BLTextView>(R.id.tv_item_filter)?.apply {
                text = item.text
                isSelected = item.isSelected
                onSingleClick {
                    val groupNode = item.belongGroup.group
                    val leafNode = item.actualNode
                    filterFactory.create(groupNode, true).toggleNode(groupNode, leafNode) {
                        // A false result is not passed on, so the list reacts only to changes the
                        // selector reports.
                        if (it) onNodeSelectChange(item)
                    }
                    // This is logged on every click, whatever the toggle reports.
                    RecommendStatistic.clickVideoListFilter(item.text)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.home_video_list_item_filter))
}

/*
 * Shows a master skill item's filter options in a full-width popup as a four-column grid, where
 * the user can toggle, reset or confirm them. Options come from config, a deepCopy of the item's
 * config, and each filter group is flattened into its leading node followed by its option nodes.
 * That one list feeds both the adapter and the span lookup. Tapping an option finds the group
 * holding that exact node, reports it, toggles it through a selector from the factory and redraws
 * the grid. Reset clears every group and confirm keeps the edits; both write config back to
 * masterSkillItem.config, notify onFilterChangedListener with the reset flag and dismiss.
 */
package com.dallevex.pitaya.accompany.master.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.ViewInflater

import com.duowan.ark.util.KLog
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.api.domain.UserLocationNode
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.TitleAndNodeGroup
import com.dallevex.pitaya.biz.mutex.node.TitleNode
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder

import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class MasterDetailFilterPopupWindow(private val context: Context, private val masterSkillItem: MasterSkillItem, private val factory: NodeSelectorFactory) : PopupWindow() {

    /**
     * Toggles change this config. It reaches masterSkillItem only when reset or confirm is
     * pressed.
     */
    private val config = masterSkillItem.config.deepCopy()

    /**
     * Positions here index both the adapter and getSpanSize. Clicks look up a node's group by
     * reference, so these entries must be the same instances held in config's groups.
     */
    private val mNodeList = mutableListOf<Node>().apply {
        config.filterGroup.forEach { (node, group) ->
            add(node)
            addAll(group.flatMapList)
        }
    }

    /**
     * config 是否变化了  ，如果确认的话 直接通过多选将 config 修改掉
     */
    var onFilterChangedListener: (MasterSkillItem, isReset: Boolean, List<Node>) -> Unit = { _, _, _ -> }

    var onItemSelectListener: (TitleAndNodeGroup, Node) -> Unit = { _, _ ->}

    init {
        configPopup()
    }

    private fun configPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_filterfragment_master_detail, null)
        // Tapping the root outside the clickable children closes the popup.
        contentView.setOnClickListener {
            dismiss()
        }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = -3
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0

        // Titles span all 4 columns and a failed location node spans 2, which leaves room for its
        // retry text. Every other node takes 1. For example, a title followed by five options
        // gives one full row, then a row of four and a row of one.
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val node = mNodeList[position]
                return when (node) {
                    is TitleNode -> {
                        4
                    }
                    is UserLocationNode -> {
                        if (node.locationFail) {
                            2
                        } else {
                            1
                        }
                    }
                    else -> {
                        1
                    }
                }
            }

        }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.detail_recycler_view)
        val adapter = MultiTypeAdapter(mNodeList)
        // The adapter chooses a binder by item class, so TitleNode and UserLocationNode get their
        // own binders. Other nodes use DetailItem.
        adapter.register(Node::class.java, DetailItem())
        adapter.register(TitleNode::class.java, DetailTitle())
        adapter.register(UserLocationNode::class.java, LocationDetailItem())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        initResetArea()
    }

    private fun initResetArea() {
        contentView.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Reset clears all selections before writing back, and reports isReset = true.
            config.filterGroup.forEach {
                it.group.unSelectAll()
            }

            masterSkillItem.config = config

            onFilterChangedListener.invoke(masterSkillItem, true, mNodeList)

            dismiss()
            MasterStatistic.clickFilterReset(masterSkillItem.id)
        }
        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Confirm writes back the toggled copy unchanged, and reports isReset = false.
            masterSkillItem.config = config

            onFilterChangedListener.invoke(masterSkillItem, false, mNodeList)

            dismiss()
        }
    }

    /**
     * Title rows inflate a layout whose root view is itself the TextView.
     */
    inner class DetailTitle : ItemViewBinder<TitleNode, CommonRecyclerViewHolder>() {
        override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: TitleNode) {
            (holderRecycler.itemView as TextView).text = item.text
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
            return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.item_view_recycler_detail_title))
        }

    }

    /**
     * Open so that LocationDetailItem can reuse its binding and its click handling.
     */
    open inner class DetailItem : ItemViewBinder<Node, CommonRecyclerViewHolder>() {
        override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: Node) {
            val tvText = (holderRecycler.itemView as TextView)
            tvText.text = item.text
            tvText.isSelected = item.isSelected
            // The colour follows the selected state that was just set, so selected and unselected
            // chips always differ.
            tvText.setTextColor(Color.parseColor(if (tvText.isSelected) "#FF6E00" else "#222426"))
            tvText.setOnClickListener {
                KLog.info("MasterDetailFilterPopupWindow", "onItemClicked,node:${item.text}")
                // The === check matches only this exact instance, so an equal-looking node in
                // another group is ignored. If no group holds the node, the click only logs.
                val groupPair = config.filterGroup.firstOrNull {
                    it.group.flatMapList.any {
                        it === item
                    }
                }
                if (groupPair != null) {
                    onItemSelectListener.invoke(groupPair, item)
                    // A new selector is made on each click. The whole adapter is then refreshed,
                    // so any other node the toggle changed is redrawn too.
                    factory.create(groupPair.group, false).toggleNode(groupPair.group, item) {
                        this@DetailItem.adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
            return CommonRecyclerViewHolder(ViewInflater.inflate(inflater.context, parent, R.layout.item_view_recycler_detail))
        }

    }

    inner class LocationDetailItem : DetailItem() {
        override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: Node) {
            super.onBindViewHolder(holderRecycler, item)
            // This runs after the normal binding, so a failed location node keeps its selection
            // colour and click handler and only swaps in the retry label.
            if (item is UserLocationNode && item.locationFail) {
                (holderRecycler.itemView as TextView).text = "定位失败，点击重试"
            }
        }
    }
}

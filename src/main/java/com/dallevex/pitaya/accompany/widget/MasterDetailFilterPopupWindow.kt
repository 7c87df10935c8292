/*
 * Shows a full-width popup where the user picks skill, sex and price filter options for one
 * MasterSkillItem. The three groups are read from the item's filter once, flattened with section
 * titles into one node list, and shown in a four-column grid. Tapping an option toggles it in its
 * owning group and redraws the grid. The reset and confirm buttons write the groups back into the
 * item, call mFilterChangedListener with the item and close the popup.
 */
package com.dallevex.pitaya.accompany.widget

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.accompany.R
import com.dallevex.pitaya.accompany.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.widget.group.IGroup
import com.dallevex.pitaya.accompany.widget.group.Node
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewHelper
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class MasterDetailFilterPopupWindow(private val context: Context,
                                    val masterSkillItem: MasterSkillItem) : PopupWindow() {

    /**
     * Called after reset or confirm, once the groups are stored in the item; the default does
     * nothing, so the caller must set it to react.
     */
    var mFilterChangedListener: (MasterSkillItem) -> Unit = {}

    // Working copies of the groups; written back to the item only on reset or confirm
    private val mSkillGroup: IGroup = masterSkillItem.filter.skill.group
    private val mSexGroup: IGroup = masterSkillItem.filter.sex.group
    private val mPriceGroup: IGroup = masterSkillItem.filter.price.group

    /**
     * Must stay declared after the three group fields: property initializers run top to bottom,
     * and prepareData reads those groups.
     */
    private val mNodeList = prepareData()

    /**
     * Order is skill, sex, then price, each as a TitleNode followed by that group's nodes. The
     * skill section is left out entirely, title included, when it has no nodes. The sex and price
     * titles are always added, even when their groups are empty.
     */
    private fun prepareData(): MutableList<Node> {
        val list = mutableListOf<Node>()
        if (mSkillGroup.nodes.isNotEmpty()) {
            context.getString(R.string.master_filter_skill_level).let {
                list.add(TitleNode(it))
            }

            list.addAll(mSkillGroup.nodes)
        }
        context.getString(R.string.master_filter_sex).let {
            list.add(TitleNode(it))
        }
        list.addAll(mSexGroup.nodes)
        context.getString(R.string.master_filter_price).let {
            list.add(TitleNode(it))
        }
        list.addAll(mPriceGroup.nodes)
        return list
    }

    init {
        configPopup()

    }

    private fun configPopup() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.popup_master_detail_pitaya, null)
        contentView = view

        // Taps on the popup's own background, outside any button or cell that handles its own
        // clicks, close it without writing anything back.
        contentView.setOnClickListener {
            dismiss()
        }

        setWidth(FrameLayout.LayoutParams.MATCH_PARENT)
        setHeight(-3)

        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0

        val recyclerView = contentView
            .findViewById<RecyclerView>(R.id.popup_detail_recyclerview)

        val adapter = MultiTypeAdapter(mNodeList)
        adapter.register(Node::class.java, DetailItem())
        adapter.register(TitleNode::class.java, DetailTitle())
        recyclerView.adapter = adapter

        val layoutManager = GridLayoutManager(context, 4)
        // Titles fill all 4 spans and nodes take 1, so each section starts on a new row. For
        // example, 6 skill nodes fill one row of 4 and then a row of 2, and the sex title begins
        // the next row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mNodeList[position]) {
                    is TitleNode -> 4
                    else -> 1
                }
            }


        }

        val recycler = contentView.findViewById<RecyclerView>(R.id.popup_detail_recyclerview)
        recycler.layoutManager = layoutManager

        initResetArea()
    }

    private fun initResetArea() {
        contentView.findViewById<TextView>(R.id.popup_detail_reset).setOnClickListener { v: View? ->
            mSkillGroup.reset()
            mSexGroup.reset()
            mPriceGroup.reset()
            setDataStoreFilter()
            mFilterChangedListener(masterSkillItem)
            dismiss()
        }

        contentView.findViewById<TextView>(R.id.popup_detail_confirm).setOnClickListener { v: View? ->
            setDataStoreFilter()
            mFilterChangedListener(masterSkillItem)
            dismiss()
        }

    }

    /**
     * Without this, toggles are not stored in the item's filter before the listener receives it.
     */
    private fun setDataStoreFilter() {
        masterSkillItem.filter.skill = mSkillGroup
        masterSkillItem.filter.sex = mSexGroup
        masterSkillItem.filter.price = mPriceGroup
    }

    /**
     * Toggles the node in the first group that contains it, checked in skill, sex, price order. A
     * node found in no group changes nothing.
     */
    private fun onItemClicked(node: Node) {
        KLog.debug("MasterDetailFilterPopupWindow", "onItemClicked,node:${node.text}")
        if (mSkillGroup.nodes.contains(node)) {
            mSkillGroup.toggle(node.id)
        } else if (mSexGroup.nodes.contains(node)) {
            mSexGroup.toggle(node.id)
        } else if (mPriceGroup.nodes.contains(node)) {
            mPriceGroup.toggle(node.id)
        }
    }

    inner class DetailItem : ItemViewBinder<Node, CommonRecyclerViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater,
                                        parent: ViewGroup): CommonRecyclerViewHolder {

            val view = RecyclerViewHelper.createView(
                inflater.context,
                parent,
                R.layout.view_master_detail_popup_flow
            )
            return CommonRecyclerViewHolder(view)
        }

        override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: Node) {
            val holder = holderRecycler.itemView as TextView
            holder.text = item.text
            holder.isSelected = item.isSelected
            // Redraws every row after the toggle, so all cells show their updated selected state.
            holder.setOnClickListener { view ->
                onItemClicked(item)
                adapter.notifyDataSetChanged()
            }

        }

    }

    inner class DetailTitle : ItemViewBinder<TitleNode, CommonRecyclerViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater,
                                        parent: ViewGroup): CommonRecyclerViewHolder {

            val view = RecyclerViewHelper.createView(
                inflater.context,
                parent,
                R.layout.view_master_detail_popup_title
            )
            return CommonRecyclerViewHolder(view)
        }

        override fun onBindViewHolder(holderRecycler: CommonRecyclerViewHolder, item: TitleNode) {
            (holderRecycler.itemView as TextView).text = item.text
        }

    }

}

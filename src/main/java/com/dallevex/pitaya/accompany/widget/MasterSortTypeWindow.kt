/*
 * Shows a full-width popup listing the sort options held in a MasterSkillItem's group, and lets
 * the user pick one. At construction, the init block inflates the layout and fills a RecyclerView
 * through a MultiTypeAdapter. That adapter's one binder draws each Node and marks selected nodes
 * with a text color and a visible indicator. A row tap writes the choice back into the same group
 * object, hands the item to mSortTypeChangedListener and closes the window, so callers should
 * assign the listener before showing the popup.
 */
package com.dallevex.pitaya.accompany.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.dallevex.pitaya.accompany.R
import com.dallevex.pitaya.accompany.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.widget.group.Node
import ryxq.ItemBinder
import ryxq.MultiTypeAdapter
import ryxq.RecyclerHolder
import ryxq.ViewHolderHelper

class MasterSortTypeWindow(
        private val context: Context,
        val masterSkillItem: MasterSkillItem)
    : PopupWindow() {
    /**
     * Defaults to a no-op, so a tap still works when no caller sets a listener; it receives the
     * same MasterSkillItem after its group was updated.
     */
    var mSortTypeChangedListener: (item: MasterSkillItem) -> Unit = {}


    init {
        configPopup()
    }

    @SuppressLint("InflateParams")
    private fun configPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_master_filter_pitaya, null)
        // Taps on the content view that no row consumes close the popup.
        contentView.setOnClickListener { this.dismiss() } // dismiss
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = -3
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0

        val recyclerview = contentView.findViewById<View>(R.id.popup_recyclerview) as RecyclerView
        recyclerview.layoutManager = LinearLayoutManager(recyclerview.context)

        // Rows are built once from the group's flat node list; the window closes on each pick, so
        // it never has to refresh them.
        val adapter = MultiTypeAdapter(masterSkillItem.sortInfo.group.getFlatMapList())
        adapter.register(Node::class.java, object : ItemBinder() {
            override fun onCreateViewHolder(inflater: LayoutInflater?, parent: ViewGroup?): RecyclerView.ViewHolder {
                return createHolder(inflater!!, parent!!)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: Any?) {
                bindHolder(holder as RecyclerHolder, item as Node)
            }

            protected fun createHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
                return RecyclerHolder(ViewHolderHelper.create(inflater.context, parent, R.layout.view_sort_type))
            }

            protected fun bindHolder(holderRecycler: RecyclerHolder, item: Node) {
                val text: TextView = holderRecycler.helper.getView(R.id.sort_type_name)
                text.text = item.text
                if (item.isSelected) {
                    text.setTextColor(Color.parseColor("#222426"))
                    val select = holderRecycler.itemView.findViewById<ImageView>(R.id.sort_type_select_indicator)
                    select.visibility = View.VISIBLE
                } else {
                    text.setTextColor(Color.parseColor("#919499"))
                    val select = holderRecycler.itemView.findViewById<ImageView>(R.id.sort_type_select_indicator)
                    select.visibility = View.GONE
                }
                // Order matters: the group is updated before the listener runs, so the listener
                // reads the new selection, and only then is the popup dismissed.
                holderRecycler.itemView.setOnClickListener {
                    masterSkillItem.sortInfo.group.setSelect(item.id)
                    mSortTypeChangedListener(masterSkillItem)
                    this@MasterSortTypeWindow.dismiss()
                }
            }
        })
        recyclerview.adapter = adapter
    }
}

/*
 * Shows a filter group's flattened nodes in a popup list and highlights the selected node with
 * darker text and a check image. Tapping a row asks a selector from the factory to toggle that
 * node. If the selector accepts, the node becomes selected in the group, its id goes to the
 * listener, and the popup closes. Tapping the popup's root view also closes it.
 */
package com.dallevex.pitaya.accompany.master.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewInflater
import com.dallevex.pitaya.biz.mutex.node.Node
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.biz.mutex.node.selector.NodeSelectorFactory
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class MasterFilterNodeGroupWindow(
    private val context: Context,
    private val filterGroup: NodeGroup,
    private val factory: NodeSelectorFactory
) : PopupWindow() {

    /**
     * Starts as a no-op, so the popup works before a caller assigns a listener. It receives the
     * node's id, while the group is selected by sid.
     */
    var mFilterTypeChangedListener: (id: Int) -> Unit = { _ -> }

    init {
        configPopup()
    }

    @SuppressLint("InflateParams")
    private fun configPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.master_pop_filter, null)
        // Item rows set their own click listeners, so this handler only fires for taps on the area
        // outside the rows.
        contentView.setOnClickListener { dismiss() }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = -3
        // With focus and outside touch enabled, touches outside the popup dismiss it, and it also
        // takes key events such as back.
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0

        val rv: RecyclerView = contentView.findViewById(R.id.rvFilters)
        rv.layoutManager = LinearLayoutManager(rv.context)
        // The adapter reads the group's flattened list directly, so each row's look comes from
        // that node's current isSelected value at bind time.
        val adapter = MultiTypeAdapter(filterGroup.flatMapList)
        adapter.register(
            Node::class.java,
            object : ItemViewBinder<Node, CommonRecyclerViewHolder>() {
                override fun onCreateViewHolder(
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): CommonRecyclerViewHolder {
                    return CommonRecyclerViewHolder(
                        ViewInflater.inflate(
                            inflater.context,
                            parent,
                            R.layout.item_pop_category
                        )
                    )
                }

                override fun onBindViewHolder(
                    holderRecycler: CommonRecyclerViewHolder,
                    item: Node
                ) {
                    val tv: TextView =
                        holderRecycler.getHolder().getView(R.id.tvCategory) as TextView
                    tv.text = item.text
                    // Both branches set the text color and the image visibility, so a recycled row
                    // never keeps the look of the node it showed before.
                    if (item.isSelected) {
                        tv.setTextColor(Color.parseColor("#222426"))
                        val v: ImageView = holderRecycler.itemView.findViewById(R.id.ivSelected)
                        v.visibility = View.VISIBLE
                    } else {
                        tv.setTextColor(Color.parseColor("#45474D"))
                        val v: ImageView = holderRecycler.itemView.findViewById(R.id.ivSelected)
                        v.visibility = View.GONE
                    }
                    holderRecycler.itemView.setOnClickListener {
                        // A new selector is built on every tap. Nothing changes unless its
                        // callback reports true; on false the popup stays open and the group keeps
                        // its selection.
                        factory.create(filterGroup, false).toggleNode(filterGroup, item) {
                            isEnable: Boolean ->
                            if (isEnable) {
                                // The group is updated before the listener runs, so the listener
                                // already sees the new selection.
                                filterGroup.setSelect(item.sid)
                                mFilterTypeChangedListener(item.id)
                                dismiss()
                            }
                        }
                    }
                }
            }
        )
        rv.adapter = adapter
    }
}

package com.dallevex.pitaya.accompany.heartbeat

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.SexTypeViewBinder
import com.dallevex.pitaya.biz.mutex.node.Node
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The drop-down of the heartbeat page's filter tab: the options of the filter group the
 * tab names (the group the list request sends); a tap selects that option, tells the listener and
 * closes.
 */
class FlippedSexFilterWindow(context: Context, private val config: FlippedCardFilter) :
    PopupWindow(context) {

    private var sexTypeChangedListener: (() -> Unit)? = null
    private val adapter = MultiTypeAdapter()

    init {
        val list = LayoutInflater.from(context).inflate(R.layout.pitaya_flipped_sex_filter_window, null) as RecyclerView
        list.layoutManager = LinearLayoutManager(context)
        adapter.register(Node::class.java, SexTypeViewBinder { node -> onSelect(node) })
        adapter.items = config.selected.group.flatMapList
        list.adapter = adapter
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setSexTypeChangedListener(listener: () -> Unit) {
        sexTypeChangedListener = listener
    }

    private fun onSelect(node: Node) {
        if (!node.isSelected) {
            config.selected.group.setSelect(node.sid)
            adapter.notifyDataSetChanged()
            sexTypeChangedListener?.invoke()
        }
        dismiss()
    }
}

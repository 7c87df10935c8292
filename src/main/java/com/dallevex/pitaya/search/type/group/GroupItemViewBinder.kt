package com.dallevex.pitaya.search.type.group

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.R
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * One card of the search home's list modules: the module's title over its entries. Style 17 is a
 * ranking of hot words (a tap searches the word), 18 a list of rooms, 19 a list of masters.
 */
class GroupItemViewBinder(private val onSearch: (String) -> Unit) : ItemViewBinder<GroupItem, GroupItemViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.group_title)
        val list: RecyclerView = view.findViewById(R.id.group_list)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(R.layout.pitaya_search_group_item, parent, false))
        holder.list.layoutManager = LinearLayoutManager(parent.context)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GroupItem) {
        holder.title.text = item.title
        val adapter = MultiTypeAdapter()
        adapter.register(GroupTextItem::class.java, TextItemViewBinder(onSearch))
        adapter.register(GroupRoomItem::class.java, GroupRoomItemViewBinder())
        adapter.register(GroupMasterItem::class.java, GroupMasterItemViewBinder())
        adapter.items = when (item.type) {
            STYLE_HOT_WORD -> item.viewCards.mapIndexed { index, card -> GroupTextItem(index, card) }
            STYLE_ROOM -> item.viewCards.map { GroupRoomItem(it) }
            STYLE_MASTER -> item.viewCards.map { GroupMasterItem(it) }
            else -> emptyList<Any>()
        }
        holder.list.adapter = adapter
    }

    /** A ranked hot word: its place (from 1) and the word. */
    private class TextItemViewBinder(private val onSearch: (String) -> Unit) : ItemViewBinder<GroupTextItem, TextItemViewBinder.VH>() {

        class VH(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
            val textView = TextView(inflater.context).apply {
                setTextColor(Color.parseColor("#222426"))
                textSize = 14F
                val p = (6 * resources.displayMetrics.density).toInt()
                setPadding(0, p, 0, p)
            }
            return VH(textView)
        }

        override fun onBindViewHolder(holder: VH, item: GroupTextItem) {
            holder.textView.text = "${item.index + 1}  ${item.name}"
            holder.textView.setOnClickListener { onSearch(item.name) }
        }
    }

    companion object {
        const val STYLE_HOT_WORD = 17
        const val STYLE_ROOM = 18
        const val STYLE_MASTER = 19
    }
}

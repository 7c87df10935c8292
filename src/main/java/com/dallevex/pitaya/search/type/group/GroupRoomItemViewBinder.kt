/*
 * Shows a GroupRoomItem as a list row in a multitype RecyclerView adapter. onCreateViewHolder
 * inflates the row layout, and the ViewHolder looks up its four views once. onBindViewHolder then
 * copies the item's title, name, number and avatar into those views. A click on the row is passed
 * to the router as the item's action string.
 */
package com.dallevex.pitaya.search.type.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import me.drakeet.multitype.ItemViewBinder
import app.core.KRouterCore

class GroupRoomItemViewBinder : ItemViewBinder<GroupRoomItem, GroupRoomItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: GroupRoomItem) {
        holder.run {
            title.text = item.title
            name.text = item.name
            number.text = item.number
            avatar.setImageURI(item.avatar)
            // The listener is set on every bind, so a reused holder opens the action of the item
            // it now shows rather than an earlier one.
            itemView.setOnClickListener {
                KRouterCore.builderFromString(item.action).start(itemView.context)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            ViewHolder(inflater.inflate(R.layout.pitaya_group_room_item, parent, false))

    class ViewHolder(
            view: View,
            val avatar: SimpleDraweeView = view.findViewById(R.id.room_avatar),
            val title: TextView = view.findViewById(R.id.item_title),
            val name: TextView = view.findViewById(R.id.item_name),
            val number: TextView = view.findViewById(R.id.item_number)
    ) : RecyclerView.ViewHolder(view)
}

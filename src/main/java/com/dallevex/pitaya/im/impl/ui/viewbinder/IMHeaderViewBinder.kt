/*
 * Supplies the static header row of the chat list by inflating its layout.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import me.drakeet.multitype.ItemViewBinder

class IMHeaderViewBinder : ItemViewBinder<MsgItemHeader, HeaderViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
        val customView = inflater.inflate(R.layout.item_chat_list_header, parent, false);
        return HeaderViewHolder(customView)
    }

    /**
     * Empty on purpose in effect: the header has no data to bind.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, item: MsgItemHeader) {
    }
}

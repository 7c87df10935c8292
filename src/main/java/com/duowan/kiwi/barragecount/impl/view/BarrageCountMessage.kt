/*
 * Wraps an INoticeMessageItem as a chat-list message. The holder factory creates its view through
 * item.createView, and bindView forwards to item.bindView. As an IBarrageCountMessage, it is the
 * message BarrageCountItem searches for when scrolling.
 */
package com.duowan.kiwi.barragecount.impl.view

import com.duowan.kiwi.barragecount.api.message.IBarrageCountMessage
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.output.Unfilterable
import com.duowan.pubscreen.api.view.RecyclerChatHolder

class BarrageCountMessage(private val item: INoticeMessageItem) : IChatMessage<RecyclerChatHolder>,
    IBarrageCountMessage, Unfilterable {

    override fun createFactory() =
        IDynamicItem.IHolderFactory<RecyclerChatHolder> { context, parent ->
            RecyclerChatHolder(item.createView(context, parent))
        }

    override fun bindView(
        context: IChatListView<out IChatMessage<*>>?,
        holder: RecyclerChatHolder?,
        position: Int
    ) {
        // A missing holder means there is nothing to bind.
        holder ?: return
        item.bindView(holder.itemView, position, context = context)
    }
}

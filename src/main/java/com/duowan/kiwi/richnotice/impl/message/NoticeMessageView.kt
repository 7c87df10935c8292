/*
 * Turns one notice item into a public-screen chat message. The holder factory wraps the view the
 * item creates, and binding passes that holder's item view, the position and the list context back
 * to the same item.
 */
package com.duowan.kiwi.richnotice.impl.message

import com.duowan.kiwi.richnotice.api.message.INoticeMessage
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder

/**
 * Chat message that shows a notice item
 */
internal class NoticeMessageView(private val item: INoticeMessageItem) : IChatMessage<RecyclerChatHolder>, INoticeMessage {

    override fun bindView(context: IChatListView<out IChatMessage<*>>?, viewHolder: RecyclerChatHolder?, position: Int) {
        // With no holder there is nothing to bind, so the item is not touched.
        viewHolder ?: return
        viewHolder.itemView.let { item.bindView(it, position, context = context) }
    }

    override fun createFactory(): IDynamicItem.IHolderFactory<RecyclerChatHolder> {
        return IDynamicItem.IHolderFactory { context, viewGroup ->
            val view = item.createView(context, viewGroup)
            RecyclerChatHolder(view)
        }
    }
}

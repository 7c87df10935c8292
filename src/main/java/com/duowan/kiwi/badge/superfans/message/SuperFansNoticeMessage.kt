/*
 * Adapts a rich notice item into a chat-list message. The item builds the row view inside the
 * holder factory and binds it again for each position, so this class only forwards between the two
 * interfaces.
 */
package com.duowan.kiwi.badge.superfans.message

import com.duowan.kiwi.richnotice.api.message.INoticeMessage
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder

class SuperFansNoticeMessage(
    private val item: INoticeMessageItem
) : IChatMessage<RecyclerChatHolder>, INoticeMessage {
    override fun createFactory(): IDynamicItem.IHolderFactory<RecyclerChatHolder> {
        return IDynamicItem.IHolderFactory { context, parent ->
            val view = item.createView(context, parent)
            RecyclerChatHolder(view)
        }
    }

    override fun bindView(context: IChatListView<out IChatMessage<*>>?, viewHolder: RecyclerChatHolder?, position: Int) {
        // A null holder has no view to bind, so the call is dropped.
        if (viewHolder == null) {
            return
        }
        item.bindView(viewHolder.itemView, position, context = context)
    }
}

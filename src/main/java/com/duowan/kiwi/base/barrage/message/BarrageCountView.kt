/*
 * Wraps an INoticeMessageItem as a chat-list message and passes view creation and binding to it;
 * the marker interfaces tag it as a barrage-count message and as Unfilterable.
 */
package com.duowan.kiwi.base.barrage.message

import com.duowan.kiwi.base.barrage.IBarrageCountMessage
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.output.Unfilterable
import com.duowan.pubscreen.api.view.RecyclerChatHolder

class BarrageCountView(val item: INoticeMessageItem) : IChatMessage<RecyclerChatHolder>, IBarrageCountMessage,
        Unfilterable {

    override fun createFactory() = IDynamicItem.IHolderFactory<RecyclerChatHolder> { context, parent ->
        val itemView = item.createView(context, parent)
        RecyclerChatHolder(itemView)
    }

    /**
     * A null holder binds nothing; isFloating keeps its default from INoticeMessageItem.
     */
    override fun bindView(context: IChatListView<out IChatMessage<*>>?, viewHolder: RecyclerChatHolder?, position: Int) {
        viewHolder?.run {
            item.bindView(itemView, position, context = context)
        }
    }

}

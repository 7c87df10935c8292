/*
 * Factory entry point: builds a floating notice UI inside a given FrameLayout, and wraps either a
 * notice item or a builder into a chat message for the public-screen list.
 */
package com.duowan.kiwi.richnotice.api

import android.widget.FrameLayout
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder

interface IRichNoticeModule {
    fun createUI(container: FrameLayout): IRichNoticeFloatingUI

    fun createMessage(item: INoticeMessageItem): IChatMessage<RecyclerChatHolder>

    /**
     * 最好各业务自己实现接口
     */
    fun createMessage(builder:RichNoticeItemBuilder): IChatMessage<RecyclerChatHolder>
}

/*
 * Never blocks an item. It only checks decorated chat messages for emoji, and when the text holds
 * one it posts a MicSeatEmoticon event through ArkUtils.send with the sender's uid and the first
 * emoji id.
 */
package com.duowan.kiwi.fm.view.chat.interceptor

import app.core.DecoratedRoomInfo
import app.core.DecorationState
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent

class MicSeatEmoticonInterceptor : FMRoomTransmitInterceptor.Interceptor {
    data class MicSeatEmoticon(val micUid: Long, val emoticonId: String)

    private fun checkHasEmoticon(item: Any?) {
        val text = when (item) {
            is DecoratedRoomInfo -> item.text
            is DecorationState -> item.text
            else -> ""
        }
        val micUid = when (item) {
            is DecoratedRoomInfo -> item.userId
            is DecorationState -> item.userId
            else -> 0L
        }
        /**
         * Other item types get uid 0 and stop here, and so does a message whose userId is 0.
         */
        if (micUid == 0L) return
        val isBlankText = text.isBlank()
        /**
         * Blank text skips the emoticon module lookup.
         */
        if (!isBlankText && ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().hasSmile(text)) {
            val id = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getFirstEmoji(text)
            // No event is sent when no emoji id is found.
            id ?: return
            ArkUtils.send(MicSeatEmoticon(micUid, id))
        }
    }

    override fun intercept(item: Any?): Boolean {
        checkHasEmoticon(item)
        return false
    }
}

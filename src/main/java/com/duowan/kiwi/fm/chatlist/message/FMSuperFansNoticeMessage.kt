/*
 * Builds a chat list message for a super fans pop-window notice. It wraps the notice in a local
 * item and passes that item to the IBadgeInfo service, which creates the message. The item
 * supplies only its spacing.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.graphics.Rect
import com.duowan.HUYA.SuperFansPopWindows
import com.duowan.ark.ArkValue
import com.duowan.kiwi.R
import com.duowan.kiwi.badge.AbsSuperFansNoticeItem
import com.duowan.kiwi.badge.IBadgeInfo
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import app.core.ServiceCenter2

object FMSuperFansNoticeMessage {
    fun create(notice: SuperFansPopWindows): IChatMessage<RecyclerChatHolder> {
        return ServiceCenter2.getService(IBadgeInfo::class.java).createNoticeMessage(SuperFansNoticeItem(notice))
    }

    class SuperFansNoticeItem(notice: SuperFansPopWindows) : AbsSuperFansNoticeItem(notice) {
        val dp12 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.dp12)
        private val dp4 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.dp4)
        override val padding = Rect(0, 0, 0, 0)
        /**
         * The normal padding is zero on every side, while floating content is offset by the dp12
         * dimension from the left and by dp4 from the top.
         */
        override val floatingPadding = Rect(dp12, dp4, 0, 0)
    }
}

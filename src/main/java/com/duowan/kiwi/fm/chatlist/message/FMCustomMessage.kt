/*
 * Fills in the shared layout of rich-notice chat items for the FM room, then asks the rich-notice
 * service to turn the builder into a chat message. Content the caller set on the builder is kept;
 * this code adds only paddings and a fallback background.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.graphics.Rect

import com.duowan.ark.ArkValue
import com.duowan.kiwi.richnotice.api.IRichNoticeModule
import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder

import app.core.ServiceCenter2

object FMCustomMessage {
    private const val DEFAULT_BG_COLOR = 0x33000000

    fun create(builder: RichNoticeItemBuilder): IChatMessage<RecyclerChatHolder> {
        builder.build {
            val margin36 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_36)
            val margin32 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_32)
            val margin28 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_28)
            val margin26 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_26)


            // Outer padding is cleared, the floating copy is offset by the margin_36 and margin_26
            // dimensions at left and top, and the content container gets margin_32 horizontally
            // and margin_28 vertically.
            padding = Rect(0, 0, 0, 0)
            floatingPadding = Rect(margin36, margin26, 0, 0)
            containerPadding = Rect(margin32, margin28, margin32, margin28)

            // The default background is applied only when the caller set neither a drawable nor a
            // resource id, so a caller's own background wins.
            if (this.bgDrawable == null && this.bgRes == 0) {
                this.bgRes = R.drawable.g_base_fm_bg_rect_radius_8_ffffff_1a
            }
        }
        return ServiceCenter2.getService(IRichNoticeModule::class.java).createMessage(builder)
    }
}

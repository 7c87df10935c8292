/*
 * Defines the abstract base for one selectable message style, carrying text color, format id,
 * style kind, scene type and optional parsed style info. Subclasses decide prefix display,
 * selection recording, input avatar, permission checks and the error tip.
 */
package com.duowan.kiwi.inputbar.api.bean

import com.duowan.ark.app.BaseApp

abstract class MessageStyleItem(
        val textColor: Int = DEFAULT_COLOR_WHITE,
        val formatId: Long = INVALID_FORMAT_ID,
        val messageStyle: MessageStyle, val senceType: Int = 1,
        val messageStyleInfo: MessageStyleInfo?
) {

    companion object {
        /**
         * Matches the -1 that MessageStyleInfo.formatId keeps when no format was parsed.
         */
        const val INVALID_FORMAT_ID = -1L
        @JvmField
        val DEFAULT_COLOR_WHITE = BaseApp.gContext.resources.getColor(R.color.white_a4)
    }

    abstract fun getPubContainerTextColor(): Int

    abstract fun needShowPrefix(): Boolean

    abstract fun needRecordSelection(): Boolean

    abstract fun needShowAvatarInInput(): Boolean

    abstract fun authenticateMessageStyle(): Boolean

    abstract fun showTipOnError()

    enum class MessageStyle {
        MESSAGE_STYLE_NOBLE,  // 贵族消息样式
        MESSAGE_STYLE_FANS,  // 普通粉丝消息样式
        MESSAGE_STYLE_SUPER_FANS,
        MESSAGE_STYLE_SUPER_FANS_PLUS,  // 超级粉+样式
        MESSAGE_STYLE_V_FANS,
        MESSAGE_STYLE_FANS_SIGN,
        MESSAGE_STYLE_MATCH,
        MESSAGE_STYLE_DYNAMIC,  // 动态
        MESSAGE_STYLE_ASSOCIATE,
        MESSAGE_STYLE_HOT
    }
}

/*
 * Carries a notice item to float, plus whether padding should reset.
 */
package com.duowan.kiwi.richnotice.api.event

import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem

data class RichNoticeFloatingEvent(
    val item: INoticeMessageItem,
    //是否需要重置内间距
    val resetPadding: Boolean = false
)

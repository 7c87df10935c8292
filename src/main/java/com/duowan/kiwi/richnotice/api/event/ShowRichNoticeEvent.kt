/*
 * Requests showing a RichNoticeItemBuilder notice for the given pid.
 */
package com.duowan.kiwi.richnotice.api.event

import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder

data class ShowRichNoticeEvent(
    val item:RichNoticeItemBuilder, //展示的消息
    val pid: Long, //对应的pid
)

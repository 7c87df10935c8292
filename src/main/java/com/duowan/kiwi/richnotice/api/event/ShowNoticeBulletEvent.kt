/*
 * Requests showing a NoticeItemBuilder notice for the given pid.
 */
package com.duowan.kiwi.richnotice.api.event

import com.duowan.kiwi.channel.effect.api.notice.NoticeItemBuilder

data class ShowNoticeBulletEvent(
    val item: NoticeItemBuilder, //展示的消息
    val pid: Long, //对应的pid
)

/*
 * BarrageCountNoticeItem posts this through ArkUtils.send, with the clicked info and the show
 * event's pid.
 */
package com.duowan.kiwi.richnotice.api.event

import com.duowan.HUYA.MessageCounterDecorationInfo

data class BarrageCountSendEvent(val barrageCountInfo: MessageCounterDecorationInfo, val pid: Long)

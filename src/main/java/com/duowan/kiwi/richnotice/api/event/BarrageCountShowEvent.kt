package com.duowan.kiwi.richnotice.api.event

import com.duowan.HUYA.MessageCounterDecorationInfo

/**
 * 高频词事件
 */
data class BarrageCountShowEvent(val barrageCountInfo: MessageCounterDecorationInfo, val pid: Long, val isUpdate: Boolean)

/*
 * Immutable event pairing a MessageCounterDecorationInfo with a pid; it has no behavior of its
 * own.
 */
package com.duowan.kiwi.richnotice.api.event

import com.duowan.HUYA.MessageCounterDecorationInfo

data class BarrageCountMissEvent(val barrageCountInfo: MessageCounterDecorationInfo, val pid: Long)

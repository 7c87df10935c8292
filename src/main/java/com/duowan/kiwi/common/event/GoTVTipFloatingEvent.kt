/*
 * Event data pairing two ids with a barrage tip event.
 */
package com.duowan.kiwi.common.event

data class GoTVTipFloatingEvent(val id: Long, val pid: Long, val msg: GoTVTipBarrageEvent)

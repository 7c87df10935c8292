/*
 * Data class pairing a mutable msgId with isFinish, which defaults to true, and needScroll, which
 * defaults to false.
 */
package com.duowan.kiwi.im.events

data class IMMsgFlowOutputEvent(var msgId: Long, val isFinish:Boolean = true, val needScroll: Boolean = false)

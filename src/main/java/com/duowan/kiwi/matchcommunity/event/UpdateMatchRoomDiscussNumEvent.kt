package com.duowan.kiwi.matchcommunity.event

/**
 * 通知讨论区按 addNum 更新对应讨论的数量
 */
data class UpdateMatchRoomDiscussNumEvent(val discussId: Int, val addNum: Int)

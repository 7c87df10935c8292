package com.duowan.kiwi.matchcommunity.event

/**
 * 通知刷新 momId 对应的比赛房间公告
 */
data class UpdateMatchRoomNoticeEvent(val momId: Long)

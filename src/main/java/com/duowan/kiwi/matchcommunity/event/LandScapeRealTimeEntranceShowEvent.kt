package com.duowan.kiwi.matchcommunity.event

/**
 * 横屏实时消息入口透出事件
 */
class LandScapeRealTimeEntranceShowEvent

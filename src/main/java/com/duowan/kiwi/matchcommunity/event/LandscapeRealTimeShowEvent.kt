package com.duowan.kiwi.matchcommunity.event

/**
 * 比赛横屏的实时消息模块透出事件
 */
class LandscapeRealTimeShowEvent

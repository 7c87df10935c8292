/*
 * Declares only the two lifecycle hooks onStart and onStop, with no other members.
 */
package com.duowan.kiwi.matchcommunity.api

/**
 * 赛事模式，横竖屏的聊天、要、视频等
 */
interface ILiveMatchUI {

    fun onStart()

    fun onStop()
}

package com.duowan.kiwi.liveroom.adapter

import android.content.Intent
import com.duowan.kiwi.liveinfo.api.ILiveTicket

/**
 * 直播间频道会话（进出频道、拉流）的适配器。
 */
interface ILiveRoomSessionAdapter {

    fun getTicket(): ILiveTicket

    fun updateIntent(intent: Intent, ticket: ILiveTicket)

    fun initChannel(isReserveList: Boolean, ticket: ILiveTicket)

    fun initMedia(ticket: ILiveTicket)

    fun joinChannel(isReserveList: Boolean, isKeepAlive: Boolean)

    fun tryJoinChannel(intent: Intent, isReserveList: Boolean, isKeepAlive: Boolean, isNeedPullStreamWhenJump: Boolean)

    fun leaveChannel()

    /**
     * Leaves the channel but keeps the media and the view.
     */
    fun leaveChannelOnly()

    fun leaveChannelAndView(removeView: Boolean)

    fun leaveChannelAndView(removeView: Boolean, isReserveList: Boolean)

    fun updatePasswordForFM(password: String)

    fun updateShowPauseIcon(show: Boolean)
}

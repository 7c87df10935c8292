package com.duowan.kiwi.heartroom.impl.listener

import com.duowan.PrivateCall.MeetingReadyNotice

/**
 * 连接侦听器
 */
interface IHeartRoomConnectListener {
    /**
     * 倒计时
     * @param millisUntilFinished The amount of time until finished.
     */
    fun onTick(millisUntilFinished: Long)

    /**
     * 连接成功
     */
    fun onMeetingReadyNotice(notice: MeetingReadyNotice?)
}

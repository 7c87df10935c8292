/*
 * Declares the lifecycle, visibility, close, message-filter and editing-state calls for the
 * floating video ad logic, plus three notification name constants and a read-only flag for public
 * screen visibility.
 */
package com.duowan.kiwi.livead.api.adfloat.api

import com.duowan.pubscreen.api.output.IChatMessage

interface IPubVideoAdLogic {
    companion object {
        const val closePubComponentEvent: String = "kNotificationHuyaAdvFloatingBallAdClose"
        const val closeComponentEvent: String = "kNotificationHuyaAdvFloatingBallEleClose"
        const val timerFinishNotification = "kNotificationHuyaAdPubVideoTimerFinish"
    }
    val isPubScreenVisible: Boolean

    fun onAttach()
    fun onVisibleToUser()
    fun onInVisibleToUser()
    fun onDetach()
    fun onComponentClose()
    fun needFilter(msg: IChatMessage<*>): Boolean
    /**
     * 设置页面正在编辑中
     */
    fun setIsEditing(editing: Boolean)
}

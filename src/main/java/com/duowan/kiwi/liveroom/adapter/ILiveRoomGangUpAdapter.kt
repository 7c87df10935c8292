/*
 * Declares a service that reports whether the user is in a gang-up and, through a callback, asks
 * whether to go ahead.
 */
package com.duowan.kiwi.liveroom.adapter

/**
 * 组队状态查询与确认弹窗的适配器。
 */
interface ILiveRoomGangUpAdapter {

    fun isUserIn(): Boolean

    fun showConfirmDialog(callback: IGangUpDialogCallback)

    interface IGangUpDialogCallback {
        fun onResult(confirm: Boolean)
    }

}

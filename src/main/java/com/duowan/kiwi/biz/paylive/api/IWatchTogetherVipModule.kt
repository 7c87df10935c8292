/*
 * Declares a module whose state is read through getters or observed by binding a ViewBinder to a
 * target, each bind paired with an unbind for that same target. The bound values are a countdown
 * in seconds, a VipPlayState and a pay-room flag. Stream stop and resume, data reset and privilege
 * listener registration are separate calls.
 */
package com.duowan.kiwi.biz.paylive.api

import com.duowan.ark.bind.ViewBinder

/**
 * 微一起付费
 */
interface IWatchTogetherVipModule {

    fun <V> bindCountDownInSeconds(target: V, viewBinder: ViewBinder<V, Long?>)
    fun <V> unBindCountDownInSeconds(target: V)

    fun <V> bindPlayState(target: V, viewBinder: ViewBinder<V, VipPlayState?>)
    fun <V> unBindPlayState(target: V)
    fun <V> bindIsPayLiveRoom(target: V, viewBinder: ViewBinder<V, Boolean?>)
    fun <V> unbindIsPayLiveRoom(target: V)

    val playState: VipPlayState

    val extend: Map<String, String>?

    val message: String?

    val title: String?

    val liveType: Int

    val vipJumpUrl: String?

    val freeWatchTips: String?

    val liveVipExpireTitle: String?

    val liveVipExpireJumpUrl: String?

    fun canFreeWatch(): Boolean

    val isFreeWatchOver: Boolean

    fun isEnable(): Boolean

    fun tryResumeStream()


    fun stopStream()


    fun resetData(fromNetwork: Boolean = false)

    /**
     * removeGetPrivilegeListener takes no argument, so callers cannot choose which added listener
     * to remove.
     */
    fun addGetPrivilegeListener(listener: OnGetPrivilegeListener?)

    fun removeGetPrivilegeListener()

    fun getPayBtnText(): String?

    fun getPayLiveId(): String

    fun getUserViewType(): Int

    fun isPayLiveRoom(): Boolean


    /**
     * Only STATE_PLAY and STATE_PLAY_WITH_COUNTDOWN describe a playing stream.
     */
    enum class VipPlayState {
        STATE_PLAY,
        STATE_STOP_NOT_LOGIN,
        STATE_STOP_NO_PRIVILEGE,
        STATE_PLAY_WITH_COUNTDOWN //直播，但显示倒计时
    }

    interface OnGetPrivilegeListener {
        fun onError()

        fun onSuccess(pid: Long)
    }
}

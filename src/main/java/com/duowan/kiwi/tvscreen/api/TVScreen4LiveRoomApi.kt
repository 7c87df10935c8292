package com.duowan.kiwi.tvscreen.api

/**
 * 视频相关的
 */
interface TVScreen4LiveRoomApi {

    /**
     * 判断是否可以显示浮窗
     *
     * @param presenterId 主播id
     */
    fun isCanShowFloating(presenterId: Long): Boolean

    /**
     * 是否正在投送
     */
    fun isTVLivePlaying(): Boolean

}

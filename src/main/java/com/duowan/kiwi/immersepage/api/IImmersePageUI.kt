package com.duowan.kiwi.immersepage.api

/**
 * Holds shared UI flags that other components check before showing competing popups.
 */
interface IImmersePageUI {

    /**
     * 沉浸页是否正在显示 口令领取窗
     */
    fun isYLVideoBoxPopupShowing():Boolean

    /**
     * 设置沉浸页是否正在显示 口令领取窗
     */
    fun setYLVideoBoxPopupShowing(isShowing:Boolean)

    /**
     * 是否正在展示 任务中心
     */
    fun isTryingToShowTaskCenter():Boolean

    /**
     * 设置 是否正在展示 任务中心
     */
    fun setTryToShowTaskCenter(isTryingToShowTaskCenter:Boolean)

}

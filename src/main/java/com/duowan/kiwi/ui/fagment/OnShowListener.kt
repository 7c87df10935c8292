package com.duowan.kiwi.ui.fagment

/**
 * No-argument callback interface that implementers fulfil through onShow.
 */
interface OnShowListener {

    /**
     * dialog被展示时会收到此事件
     */
    fun onShow()

}

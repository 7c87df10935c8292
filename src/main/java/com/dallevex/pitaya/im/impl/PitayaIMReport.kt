/*
 * String event ids reported from the IM page and tab, each written as a slash-separated path.
 */
package com.dallevex.pitaya.im.impl

object PitayaIMReport {

    const val IM_PAGE_SHOW = "sys/pageshow/im"
    /**
     * 用户点击设为置顶
     */
    const val USER_SET_TOP = "usr/click/set-top/imtab"
    /**
     * 用户点击取消置顶
     */
    const val USER_CANCEL_SET_TOP = "usr/click/cancel-top/imtab"
    const val USER_KUOLIE = "usr/click/kuolie/imtab"

}

/*
 * Contract letting the host delegate back-key handling and read the page name.
 */
package com.duowan.kiwi.heartroom.impl.fragment

interface IHeartRoomFragment {
    /**
     * 返回键处理
     * @return true表示需要拦截
     * */
    fun onBackPressed(): Boolean

    val currentPage: String
}

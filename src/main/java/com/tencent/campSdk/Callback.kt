/*
 * Callback that reports an integer result code for a room join.
 */
package com.tencent.campSdk

interface Callback {
    // 回调方法，接收一个整型参数
    fun onJoinRoom(resultCode: Int)
}

/*
 * Declares a single callback that receives the latest matching notification, which may be null.
 */
package com.duowan.kiwi.heartroom.impl.listener

import com.duowan.PrivateCall.PrivateCallMatchingNotify

/**
 * 匹配侦听器
 */
interface IHeartRoomMatchListener {
    fun onCustomerMatchInfoChange(info: PrivateCallMatchingNotify?)
}

/*
 * Holds one quick accompany order: message id, invitation id, start and end in milliseconds, the
 * login uid at creation, a state and optional voice intro URL and length.
 */
package com.duowan.kiwi.im.messagelist

import app.core.ServiceCenter2
import com.duowan.kiwi.base.login.api.ILoginComponent

/**
 * 陪玩服务操作
 */
class QuickOrder(val msgId: Long, val invitation: String, val start: Long, val end: Long) {

    val uid: Long

    /**
     * 1，进行中
     * 3，超时
     */
    var state: Int

    var mAudioUrl: String? = null

    var mVoiceLength = 0

    /**
     * State is 1 when the current time is before end and 3 otherwise; e.g. an end already past at
     * construction gives 3.
     */
    init {
        uid = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
        state = 1
        if (System.currentTimeMillis() < end) {
            state = 1
        } else {
            state = 3
        }
    }
}

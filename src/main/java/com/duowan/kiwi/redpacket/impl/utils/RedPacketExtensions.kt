/*
 * Converts server red bag info into entrance info, deriving the win flag from whether the
 * logged-in user appears among the award entries.
 */
package com.duowan.kiwi.redpacket.impl.utils

import app.core.ServiceCenter2
import com.duowan.HUYA.RedBagAward
import com.duowan.HUYA.RedBagEntranceInfo
import com.duowan.HUYA.RedBagInfo
import com.duowan.kiwi.base.login.api.ILoginComponent
import java.util.ArrayList

/**
 * Returns 1 as soon as any award's user uid equals the current login uid, otherwise 0; an empty
 * list returns 0 without querying the login service.
 */
fun isIWin(list: ArrayList<RedBagAward>): Int {
    if (list.isEmpty()) {
        return 0
    }
    val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
    list.forEach {
        if (it.tUsrInfo?.lUid == uid) {
            return 1
        }
    }
    return 0
}

/**
 * Returns null when there is no sender; a null award list gives iWin 0.
 */
fun RedBagInfo.toRedBagEntranceInfo(): RedBagEntranceInfo? {
    return tSender?.let { sender ->
        RedBagEntranceInfo().also {
            it.lRedBagId = this.lRedBagId
            it.lStartTime = this.lStartTime
            it.lEndTime = this.lEndTime
            it.lAwardShowTime = this.lAwardShowTime
            it.iState = this.iState
            it.iHuyaBNum = this.iHuyaBNum
            it.iAwardUsrNum = this.iAwardUsrNum
            it.iWin = this.vAwardInfo?.let { awards -> isIWin(awards) } ?: 0
            it.lUid = sender.lUid
        }
    }
}

/*
 * Builds a guest-level request for a user and returns a Single that emits only the base level
 * object from the response.
 */
package com.duowan.kiwi.usercard.impl.module

import com.duowan.HUYA.ACGuestLevelBase
import com.duowan.HUYA.GetACGuestLevelBaseReq
import com.duowan.HUYA.GetACGuestLevelBaseRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest

import io.reactivex.Single

import kotlin.jvm.JvmStatic

object ReceptionLevelHelper {
    @JvmStatic
    fun getReceptionLevel(uid: Long): Single<ACGuestLevelBase> {
        val req = GetACGuestLevelBaseReq()
        // tId identifies the current user, while lUid names the user being looked up.
        req.tId = WupHelper.getUserId()
        req.lUid = uid
        // The empty response object is the decode target for the named servant and function.
        return sendRequest("accompanyui", "getACGuestLevelBase", req, GetACGuestLevelBaseRsp())
                .map { it.tBase }
    }
}

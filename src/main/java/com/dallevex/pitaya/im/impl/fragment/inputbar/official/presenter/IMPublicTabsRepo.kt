/*
 * Asks the wup service for a user's public tabs and maps the response into tab groups, all inside
 * one Single.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.official.presenter

import com.duowan.HUYA.GetPublicTabByUidReq
import com.duowan.HUYA.GetPublicTabByUidRsp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.dallevex.pitaya.im.impl.fragment.inputbar.official.model.IMPublicTabGroup

import io.reactivex.Single

object IMPublicTabsRepo {

    fun requestPublicTabs(uid: Long): Single<List<IMPublicTabGroup>> {
        val req = GetPublicTabByUidReq()
        // The request carries the caller's identity from WupHelper and, separately, the uid whose
        // tabs are wanted.
        req.tId = WupHelper.getUserId()
        req.lUid = uid
        return sendRequest("wupui", "getPublicTabByUid", req, GetPublicTabByUidRsp())
            .map {
                // A null tab vector maps to an empty group list, so the Single still succeeds with
                // no tabs.
                IMPublicTabGroup.fromJce(it.vTab ?: emptyList())
            }
    }
}

/*
 * Defines the "getVideoMomInteractTree" request on the "wupui" servant, which answers with
 * GetVideoMomInteractTreeRsp.
 */
package com.duowan.biz.wup.wupui

import com.duowan.HUYA.GetVideoMomInteractTreeReq
import com.duowan.HUYA.GetVideoMomInteractTreeRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper

open class QueryImmersionInteractTree(req: GetVideoMomInteractTreeReq) :
    KiwiWupFunction<GetVideoMomInteractTreeReq, GetVideoMomInteractTreeRsp>(req) {

    init {
        // Writes the current user id into the caller's request object, changing it in place.
        req.tId = WupHelper.getUserId()
    }

    override fun getRspProxy(): GetVideoMomInteractTreeRsp {
        // Gives a new empty response for each call to decode into.
        return GetVideoMomInteractTreeRsp()
    }

    override fun getFuncName(): String {
        return "getVideoMomInteractTree"
    }

    override fun getServantName(): String {
        return "wupui"
    }
}

/*
 * Builds and sends the two paginated subscribe requests to the pitaya_ui service. Each request
 * carries the current user id, the caller's cursor and the free-flow flag, and the typed response
 * comes back as an RxJava Single.
 */
package com.dallevex.pitaya.home.main.subscribe.repository

import com.duowan.HUYA.GetACSubscribeMomentListReq
import com.duowan.HUYA.GetACSubscribeMomentListRsp
import com.duowan.HUYA.GetSubscribeChattingViewCardReq
import com.duowan.HUYA.GetSubscribeChattingViewCardRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import io.reactivex.Single
import app.core.ServiceCenter2

object HomeSubscribeRepository {

    /**
     * 聊过天的主播列表数据
     */
    fun fetchSubscribeChattingList(tracing: String): Single<GetSubscribeChattingViewCardRsp> {
        return sendRequest("pitaya_ui", "getSubscribeChattingViewCard", GetSubscribeChattingViewCardReq().apply {
            tId = WupHelper.getUserId()
            sTracing = tracing
            // The flag is read from the free-flow service on each call, so a change in its state
            // applies to the next request.
            iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).freeFlag
        }, GetSubscribeChattingViewCardRsp())
    }

    /**
     * 主播动态列表数据
     */
    fun fetchSubscribeMomentList(tracing: String): Single<GetACSubscribeMomentListRsp> {
        // This has the same shape as the chatted-list request; only the request and response types
        // and the method name differ.
        return sendRequest("pitaya_ui", "getACSubscribeMomentList", GetACSubscribeMomentListReq().apply {
            tId = WupHelper.getUserId()
            sTracing = tracing
            iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).freeFlag
        }, GetACSubscribeMomentListRsp())
    }


}

/*
 * Wraps accompany-order network calls: most methods build or fill a request, wrap it in an
 * anonymous subclass of an AccompanyWupFunction request type, and start it with execute(). Each
 * override calls its super method first and then forwards the result to the optional DataCallback.
 * Two methods instead write the user id into the request and return a Single from sendRequest.
 * Most failure paths report only code 0, while acAddEvaluate and acGetUserMasterProfile read a
 * code from the error. getOrderDetail also hands the fetched order to OrderManager before the
 * caller is told, and the object keeps no state of its own.
 */
package com.duowan.kiwi.accompany.impl.order

import com.duowan.HUYA.ACAddEvaluateReq
import com.duowan.HUYA.ACAddEvaluateRsp
import com.duowan.HUYA.ACCreateOrderPanelReq
import com.duowan.HUYA.ACCreateOrderPannelRsp
import com.duowan.HUYA.ACFilterOrderListReq
import com.duowan.HUYA.ACFilterOrderListRsp
import com.duowan.HUYA.ACGetEvaluateListReq
import com.duowan.HUYA.ACGetEvaluateListRsp
import com.duowan.HUYA.ACGetEvaluatePannelReq
import com.duowan.HUYA.ACGetEvaluatePannelRsp
import com.duowan.HUYA.ACGetOrderDetailReq
import com.duowan.HUYA.ACGetOrderDetailRsp
import com.duowan.HUYA.ACGetUserMasterProfileReq
import com.duowan.HUYA.ACGetUserMasterProfileRsp
import com.duowan.HUYA.AddReceptionRatingReq
import com.duowan.HUYA.AddReceptionRatingRsp
import com.duowan.HUYA.GetReceptionRatingPanelReq
import com.duowan.HUYA.GetReceptionRatingPanelRsp
import com.duowan.ark.data.transporter.Transporter
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.biz.wup.sendRequest
import com.dallevex.mtp.data.exception.DataException
import io.reactivex.Single
import app.core.AppUtils3

/**
 * 通用请求逻辑
 */
object CommonActionProxy {

    /**
     * 添加评价
     */
    fun acAddEvaluate(req: ACAddEvaluateReq, callback: DataCallback<ACAddEvaluateRsp>?) {
        // The request object is created and executed in one expression, and no reference to it is
        // kept here; the super calls run before the callback in both handlers.
        object : AccompanyWupFunction.AcAddEvaluateComment(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // If getWupError finds no wrapped error, response is null, so the callback gets
                // code 0 and a null description.
                val response = AppUtils3.getWupError(error)?.mResponse
                // The error payload is read as ACAddEvaluateRsp;
                // any other payload type yields null, so the callback then gets code 0 and a null
                // description.
                val rsp = if (response is ACAddEvaluateRsp) response else null
                val tRet = rsp?.tRet
                // Example: a payload whose tRet has iRet = 5 reports 5 with its sDes, while a
                // payload without tRet reports 0 and null.
                callback?.onErrorInner(tRet?.iRet ?: 0, tRet?.sDes, fromCache)
            }

            override fun onResponse(response: ACAddEvaluateRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * 创建订单面板
     */
    fun acCreateOrderPannel(req: ACCreateOrderPanelReq, callback: DataCallback<ACCreateOrderPannelRsp>?) {
        object : AccompanyWupFunction.AcCreateOrderPannel(req) {
            /**
             * These overrides take nullable parameters, unlike most handlers in this object, so a
             * null response can reach the callback.
             */
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Every failure reaches the caller as code 0, whatever the error held.
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: ACCreateOrderPannelRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The callback gets req instead of fromCache, so it receives the original request
                // next to the possibly null response, and the cache flag is not passed on.
                callback?.onResponseInner(response, req)
            }
        }.execute()
    }

    /**
     * 获取订单历史列表
     *
     * @param req      筛选条件
     */
    fun acFilterOrderList(req: ACFilterOrderListReq, callback: DataCallback<ACFilterOrderListRsp>?) {
        object : AccompanyWupFunction.ACFilterOrderList(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Error details are dropped, and the caller only sees code 0.
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: ACFilterOrderListRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * 获取评价列表
     */
    fun acGetEvaluateList(req: ACGetEvaluateListReq, callback: DataCallback<ACGetEvaluateListRsp>?) {
        object : AccompanyWupFunction.AcGetEvaluateList(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: ACGetEvaluateListRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * 获取评价标签
     */
    fun acGetEvaluateTags(req: ACGetEvaluatePannelReq) : Single<ACGetEvaluatePannelRsp> {
        // Any tId the caller set is replaced with the current user id, and the caller's request
        // object is changed in place.
        req.tId = WupHelper.getUserId()
        // The two strings pick the remote service and method, and the empty response instance
        // supplies the type to decode into.
        return sendRequest("accompanyui", "acGetEvaluatePannel", req, ACGetEvaluatePannelRsp())
    }

    /**
     * 获取接待订单评价标签
     */
    fun acGetReceptionEvaluateTags(req: GetReceptionRatingPanelReq, callback: DataCallback<GetReceptionRatingPanelRsp>?) {
        object : AccompanyWupFunction.ACGetReceptionEvaluatePanel(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0)
            }

            /**
             * A null response is forwarded to the callback unchanged.
             */
            override fun onResponse(response: GetReceptionRatingPanelRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }

        }.execute()
    }

    /**
     * 获取用户TA信息
     *
     * @param masterUid 目标用户
     */
    fun acGetUserMasterProfile(masterUid: Long, callback: DataCallback<ACGetUserMasterProfileRsp>?) {
        // Delegates with star = false, so iIfGetEvStar keeps its default value.
        acGetUserMasterProfile(masterUid, false, callback)
    }

    /**
     * 添加接待订单评价
     */
    fun addReceptionEvaluate(req: AddReceptionRatingReq) : Single<AddReceptionRatingRsp> {
        // As in acGetEvaluateTags, tId is overwritten on the caller's request before sending.
        req.tId = WupHelper.getUserId()
        return sendRequest("accompanyui", "addReceptionEvaluate", req, AddReceptionRatingRsp())

    }

    /**
     * 获取与指定用户的关联订单
     */
    fun getFirstRelationOrder(
        uid: Long,
        callback: DataCallback<com.duowan.HUYA.ACGetFirstRelationOrderRsp>?
    ) {
        // Only lUid2 is set by this method; tId is not filled here, unlike the Single-based
        // requests.
        var req = com.duowan.HUYA.ACGetFirstRelationOrderReq().apply {
            lUid2 = uid
        }
        object : AccompanyWupFunction.ACGetFirstRelationOrder(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: com.duowan.HUYA.ACGetFirstRelationOrderRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The fromCache flag is passed through, so the caller can tell cached results from
                // fresh ones.
                callback?.onResponseInner(response, fromCache, )
            }

        }.execute()
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(sUid: String?, callback: DataCallback<ACGetOrderDetailRsp>?) {
        // The string argument becomes the order id sId, and a null value is passed through as is.
        var req = ACGetOrderDetailReq().apply {
            sId = sUid
        }
        object : AccompanyWupFunction.ACGetOrderDetail(req) {
            /**
             * This override uses the Transporter-based onError signature instead of fromCache, and
             * the callback still gets only code 0.
             */
            override fun onError(error: DataException, transporter: Transporter<*, *>?) {
                super.onError(error, transporter)
                callback?.onErrorInner(0)
            }

            override fun onResponse(response: ACGetOrderDetailRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)

                //刷新订单信息
                OrderManager.refreshOrderInfo(response.tOrder)
                // This call comes after refreshOrderInfo, so the order refresh has already been
                // started when the caller handles the response; tOrder is passed on without a null
                // check.
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }



    /**
     * 获取用户TA信息
     *
     * @param masterUid 目标用户
     * @param star      是否查询评价星级
     */
    fun acGetUserMasterProfile(masterUid: Long, star: Boolean, callback: DataCallback<ACGetUserMasterProfileRsp>?) {
        val req = ACGetUserMasterProfileReq().apply {
            // When star is false the flag is left at its default rather than set to 0 explicitly.
            if (star) {
                iIfGetEvStar = 1
            }
            tId = WupHelper.getUserId()
            lUid = masterUid
        }
        object : AccompanyWupFunction.AcGetUserMasterProfile(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Here the code comes from the wrapped error. For example, an error carrying mCode
                // 403 reports 403, and an error with nothing wrapped falls back to 0.
                callback?.onErrorInner(AppUtils3.getWupError(error)?.mCode ?: 0)
            }

            override fun onResponse(response: ACGetUserMasterProfileRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

}

/*
 * Sends accompany-order requests to the server and passes each outcome back to an optional
 * DataCallback, without keeping any state between calls. Each method builds a new request object
 * from its arguments. It wraps that request in an anonymous subclass of the matching
 * AccompanyWupFunction type and starts it with execute(). In both overridden hooks, super runs
 * before the result is handed to the callback. Failures reach the callback with error code 0,
 * except for the complaint call.
 */
package com.duowan.kiwi.accompany.impl.order

import com.duowan.HUYA.ACCTAffirmFinishReq
import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACCTCancelOrderReq
import com.duowan.HUYA.ACCTCancelOrderRsp
import com.duowan.HUYA.ACCTRequestComplainReq
import com.duowan.HUYA.ACCTRequestComplainRsp
import com.duowan.HUYA.ACCTRequestRefundReq
import com.duowan.HUYA.ACCTRequestRefundRsp
import com.duowan.HUYA.ACCTResponseAskServeReq
import com.duowan.HUYA.ACCTResponseAskServeRsp
import com.duowan.HUYA.ACCreateOrderReq
import com.duowan.HUYA.ACCreateOrderRsp
import com.duowan.HUYA.ACPayOrderReq
import com.duowan.HUYA.ACPayOrderRsp
import com.duowan.HUYA.ACUserComplainInfo
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeReq
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp
import com.duowan.HUYA.UserId
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.dallevex.mtp.data.exception.DataException
import app.core.AppUtils3

object CTActionProxy {

    /**
     * Log tag passed to KLog; only acCreateOrder logs from this object.
     */
    const val TAG = "CTActionProxy"

    /**
     * 创建订单
     */
    fun acCreateOrder(req: ACCreateOrderReq, callback: DataCallback<ACCreateOrderRsp>? = null) {
        // Replaces any tId the caller set on req with the id WupHelper returns. The caller's req
        // object is changed in place, so reading req.tId afterwards shows the replaced value.
        req.tId = WupHelper.getUserId()
        // Writes tId, iNum, iServiceTime and iPayType to the log before the request is executed.
        KLog.info(TAG, "create order:[uid:${req.tId} x${req.iNum} at ${req.iServiceTime} by ${req.iPayType}]")
        // The anonymous subclass only adds forwarding to callback on top of the base hooks;
        // nothing is sent until execute() is called on it.
        object : AccompanyWupFunction.ACCreateOrder(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                // super runs first in both hooks, so the base class finishes its own handling
                // before the caller is notified.
                super.onError(error, fromCache)
                // The error code is fixed at 0, so callers of this method can only tell failures
                // apart by the exception message.
                callback?.onErrorInner(0, error.message, fromCache)
            }

            override fun onResponse(response: ACCreateOrderRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The response object is passed to the callback unchanged, along with the cache
                // flag.
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * 支付订单
     */
    fun acPayOrder(sOrderId: String, callback: DataCallback<ACPayOrderRsp>?) {
        // Only sId is filled in; unlike acCreateOrder, no user id is written into the request
        // here.
        val request = ACPayOrderReq()
        request.sId = sOrderId
        // Uses the same forward-after-super pattern as acCreateOrder. The callback has no default,
        // but it may still be passed as null.
        object : AccompanyWupFunction.AcPayOrder(request) {
            override fun onError(error: DataException, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                callback?.onErrorInner(0, error.message, isFromCache)
            }

            override fun onResponse(response: ACPayOrderRsp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                callback?.onResponseInner(response, isFromCache)
            }
        }.execute()
    }

    /**
     * 取消订单
     */
    fun acCTCancelOrder(orderId: String, callback: DataCallback<ACCTCancelOrderRsp>?) {
        // The order id is the only field set on the cancel request.
        val request = ACCTCancelOrderReq()
        request.sId = orderId
        object : AccompanyWupFunction.AcCTCancelOrder(request) {
            override fun onError(error: DataException, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                callback?.onErrorInner(0, error.message, isFromCache)
            }

            override fun onResponse(response: ACCTCancelOrderRsp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                callback?.onResponseInner(response, isFromCache)
            }
        }.execute()
    }

    /**
     * 订单完成
     */
    fun acCTAffirmFinish(orderId: String, callback: DataCallback<ACCTAffirmFinishRsp>?) {
        // The order id is the only field set on the confirm-finish request.
        val request = ACCTAffirmFinishReq()
        request.sId = orderId
        object : AccompanyWupFunction.AcCTAffirmFinish(request) {
            override fun onError(error: DataException, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                callback?.onErrorInner(0, error.message, isFromCache)
            }

            override fun onResponse(response: ACCTAffirmFinishRsp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                callback?.onResponseInner(response, isFromCache)
            }
        }.execute()
    }

    /**
     * 接单拒绝
     */
    fun acCTResponseAskService(orderId: String, isAccept: Boolean, callback: DataCallback<ACCTResponseAskServeRsp>?) {
        // Both branches of isAccept produce a valid iOpt value, so this method can send no other
        // option.
        val request = ACCTResponseAskServeReq()
        request.sId = orderId
        //2 -> 接受，3 -> 拒绝
        request.iOpt = if (isAccept) 2 else 3
        // Errors reach the callback with code 0 and responses are passed through unchanged, as in
        // the methods above.
        object : AccompanyWupFunction.AcCTResponseAskServe(request) {
            override fun onError(error: DataException, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                callback?.onErrorInner(0, error.message, isFromCache)
            }

            override fun onResponse(response: ACCTResponseAskServeRsp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                callback?.onResponseInner(response, isFromCache)
            }
        }.execute()
    }

    /**
     * 退款申请
     */
    fun acCTRequestRefund(tId: UserId, sId: String, sReason: String, sOtherReason: String, callback: DataCallback<ACCTRequestRefundRsp>?) {
        // The user id comes from the caller instead of WupHelper. Both reason strings are copied
        // as given, empty ones included, with no checks.
        val request = ACCTRequestRefundReq()
        request.tId = tId
        request.sId = sId
        request.sReason = sReason
        request.sOtherReason = sOtherReason
        object : AccompanyWupFunction.AcCTRequestRefund(request) {
            override fun onError(error: DataException, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                callback?.onErrorInner(0, error.message, isFromCache)
            }

            override fun onResponse(response: ACCTRequestRefundRsp, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                callback?.onResponseInner(response, isFromCache)
            }
        }.execute()
    }

    /**
     * 给陪玩投诉
     * @param info
     */
    fun acCTRequestComplain(info: ACUserComplainInfo, callback: DataCallback<ACCTRequestComplainRsp>?) {
        // The whole complaint is carried by tInfo; no other field is set on the request.
        val req = ACCTRequestComplainReq()
        req.tInfo = info
        object : AccompanyWupFunction.AcCTRequestComplain(req) {
            /**
             * This override and the VIP one declare a nullable error and response, so every use of
             * them below needs a safe call.
             */
            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                // getWupError may return null. The callback receives wupError's message rather
                // than error.message.
                val wupError = AppUtils3.getWupError(error)
                // Unlike the other calls, this one reports the server's error code through
                // AppUtils3, falling back to 0 when no code can be extracted, and always passes
                // false for the cache flag rather than isFromCache.
                callback?.onErrorInner(wupError?.mCode ?: 0, wupError?.message, false)
            }

            override fun onResponse(response: ACCTRequestComplainRsp?, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // A null response is forwarded to the callback as it is.
                callback?.onResponseInner(response, isFromCache)
            }
        }.execute()
    }

    /**
     * 获取不同vip等级的陪伴说权益
     */
    fun acGetVipServicePrivilege(callback: DataCallback<GetAccompanyVipLevelPrivilegeRsp>?) {
        // The request is executed with no fields set on it.
        val req = GetAccompanyVipLevelPrivilegeReq()
        object : AccompanyWupFunction.GetAccompanyVipLevelPrivilege(req) {
            override fun onError(error: DataException?, isFromCache: Boolean) {
                super.onError(error, isFromCache)
                // error?.message passes a null message when the error argument is null; the error
                // code is again 0.
                callback?.onErrorInner(0, error?.message, isFromCache)
            }

            override fun onResponse(response: GetAccompanyVipLevelPrivilegeRsp?, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                // The response may be null and is passed through without a check.
                callback?.onResponseInner(response, isFromCache)
            }
        }.execute()
    }
}

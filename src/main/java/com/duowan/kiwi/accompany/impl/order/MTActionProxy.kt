/*
 * Sends order actions for accompany orders to the server. Each public method builds one request,
 * fills in the order id or complaint info, then runs it through a one-off anonymous subclass of
 * the matching AccompanyWupFunction with execute(). Every override calls the super handler first
 * and then passes the result to the optional DataCallback through onResponseInner or onErrorInner.
 * No state is kept between calls. A null callback still sends the request, but its result is
 * dropped. Most error paths report code 0 and the exception message, while the refund and
 * complaint paths read a server code from a WupError.
 */
package com.duowan.kiwi.accompany.impl.order

import app.core.AppUtils3
import com.duowan.HUYA.ACMTAffirmAgreeReq
import com.duowan.HUYA.ACMTAffirmRejectReq
import com.duowan.HUYA.ACMTAffirmRsp
import com.duowan.HUYA.ACMTAgreeRefundReq
import com.duowan.HUYA.ACMTAgreeRefundRsp
import com.duowan.HUYA.ACMTAskServeReq
import com.duowan.HUYA.ACMTAskServeRsp
import com.duowan.HUYA.ACMTRefundReq
import com.duowan.HUYA.ACMTRefundRsp
import com.duowan.HUYA.ACMTRejectRefundReq
import com.duowan.HUYA.ACMTRejectRefundRsp
import com.duowan.HUYA.ACMTResponseComplainReq
import com.duowan.HUYA.ACMTResponseComplainRsp
import com.duowan.HUYA.ACUserComplainInfo
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError

object MTActionProxy {

    /**
     * The order id goes into sId. On failure the callback gets code 0 and the exception message,
     * and fromCache is passed through unchanged.
     */
    fun acMTAffirmAgree(orderId: String, callback: DataCallback<ACMTAffirmRsp>?) {
        val acMTAffirmAgreeReq = ACMTAffirmAgreeReq()
        acMTAffirmAgreeReq.sId = orderId
        object : AccompanyWupFunction.AcMTAffirmAgree(acMTAffirmAgreeReq) {

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0, error.message, fromCache)
            }

            override fun onResponse(response: ACMTAffirmRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * Works the same way as acMTAffirmAgree and reports through the same ACMTAffirmRsp type, but
     * sends the reject request.
     */
    fun acMTAffirmReject(orderId: String, callback: DataCallback<ACMTAffirmRsp>?){
        val acMTAffirmRejectReq = ACMTAffirmRejectReq()
        acMTAffirmRejectReq.sId = orderId
        object : AccompanyWupFunction.AcMTAffirmReject(acMTAffirmRejectReq){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0, error.message, fromCache)
            }

            override fun onResponse(response: ACMTAffirmRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * Follows the same pattern as the affirm calls: sId is set, a failure is reported as code 0
     * with the exception message, and the typed response is forwarded.
     */
    fun acMTAgreeRefund(orderId: String, callback: DataCallback<ACMTAgreeRefundRsp>?){
        val acMTAgreeRefundReq = ACMTAgreeRefundReq()
        acMTAgreeRefundReq.sId = orderId
        object : AccompanyWupFunction.AcMTAgreeRefund(acMTAgreeRefundReq){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0, error.message, fromCache)
            }

            override fun onResponse(response: ACMTAgreeRefundRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * Sends the ask-serve request for the order with the same error and response forwarding as the
     * other order actions.
     */
    fun acMTAksServe(orderId: String, callback: DataCallback<ACMTAskServeRsp>?){
        val acMTAskServeReq = ACMTAskServeReq()
        acMTAskServeReq.sId = orderId
        object : AccompanyWupFunction.AcMTAskServe(acMTAskServeReq){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0, error.message, fromCache)
            }

            override fun onResponse(response: ACMTAskServeRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    fun acMTRefund(orderId: String, callback: DataCallback<ACMTRefundRsp>?){
        val acMTRefundReq = ACMTRefundReq()
        // This request is the only one in this file that takes the id in sOrderId instead of sId.
        acMTRefundReq.sOrderId = orderId
        object : AccompanyWupFunction.AcMTRefund(acMTRefundReq){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // The safe cast gives null when the cause is missing or is some other exception
                // type, so that case falls through to the code-0 branch below.
                val wupError = error.cause as? WupError
                if (wupError != null) {
                    // only a refund response carries the server's message
                    val refundRsp = wupError.mResponse as? ACMTRefundRsp
                    // If the cause is a WupError but its response is not an ACMTRefundRsp, the
                    // server code is passed with the exception message.
                    if (refundRsp != null) {
                        // For example, a WupError with mCode 5 whose response is an ACMTRefundRsp
                        // reports (5, refundRsp.sMessage) rather than the exception text.
                        callback?.onErrorInner(wupError.mCode, refundRsp.sMessage, fromCache)
                    } else {
                        callback?.onErrorInner(wupError.mCode, error.message, fromCache)
                    }
                } else {
                    // Without a WupError cause no server code is available, so 0 is reported, as
                    // in the other actions.
                    callback?.onErrorInner(0, error.message, fromCache)
                }
            }

            override fun onResponse(response: ACMTRefundRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    fun acMTRejectRefund(orderId: String, callback: DataCallback<ACMTRejectRefundRsp>?) {
        val acMTRejectRefundReq = ACMTRejectRefundReq()
        acMTRejectRefundReq.sId = orderId
        object : AccompanyWupFunction.AcMTRejectRefund(acMTRejectRefundReq){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                callback?.onErrorInner(0, error.message, fromCache)
            }
            override fun onResponse(response: ACMTRejectRefundRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }

    /**
     * Sends the caller's complaint info as-is, with no order id field set here.
     */
    fun acMTResponseComplain(tInfo: ACUserComplainInfo, callback: DataCallback<ACMTResponseComplainRsp>?){
        val req = ACMTResponseComplainReq()
        req.tInfo = tInfo
        object : AccompanyWupFunction.AcMTResponseComplain(req){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // The WupError is found through AppUtils3 rather than a direct cast of
                // error.cause.
                val wupError = AppUtils3.getWupError(error)
                // If no WupError is found, the code falls back to 0 and the message is null,
                // because it is read from the WupError and not from the DataException. fromCache
                // is always reported as false here.
                callback?.onErrorInner(
                    wupError?.mCode ?: 0,
                    wupError?.message,
                    false
                )
            }

            override fun onResponse(response: ACMTResponseComplainRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback?.onResponseInner(response, fromCache)
            }
        }.execute()
    }
}

/*
 * Fetches the private-call order context for an order id by wrapping a one-off WUP request in a
 * suspending coroutine. It then merges the match gender, timbre list and receptionist uid into
 * HeartRoomOrderServer.orderExtraData. The anonymous KiwiWupFunction resumes the coroutine with a
 * status-200 WebResponse on success or with an error-carrying response on failure, and cancelling
 * the caller cancels the request. The shared orderExtraData is written only when the response
 * succeeds and its context carries the requested order id.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.GetOrderContextReq
import com.duowan.PrivateCall.GetOrderContextRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.heartroom.impl.model.OrderExtraData
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import app.core.Gender
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

private const val TAG = "HeartRoomOrderServer"

/**
 * 拉取订单上下文，订单号一致时更新 [HeartRoomOrderServer] 中的订单附加数据。
 */
suspend fun requestOrderContext(orderId: String) {
    KLog.info(TAG, "getOrderContext orderId=$orderId")
    val req = GetOrderContextReq().apply {
        // The user id is read from HeartRoomOrderServer at call time, so it must be set before
        // this request is made.
        tId = HeartRoomOrderServer.privateCallUserId
        sOrderId = orderId
    }
    // Suspends until one of the callbacks below resumes the continuation.
    val response = suspendCancellableCoroutine<WebResponse<*>> {
        val wupFunction = object : KiwiWupFunction<JceStruct, JceStruct>(req) {

            override fun getFuncName(): String {
                return "getPrivateCallOrderContext"
            }

            override fun getServantName(): String {
                return "wupui"
            }

            override fun getRspProxy(): JceStruct {
                return GetOrderContextRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            }

            // One retry is allowed, with a timeout value of 30_000.
            override fun getMaxRetryTimes(): Int = 1
            override fun getTimeout() = 30_000

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Guards against resuming a continuation that was cancelled or has already been
                // resumed.
                if (it.isActive) {
                    // Same error mapping as MatchListWupFunction: the server's body and code if
                    // the WupError holds a GetOrderContextRsp, otherwise an empty response with
                    // code -1.
                    val response = if (error?.cause is WupError) {
                        val wupError = error.cause as WupError
                        val rsp = (wupError.mResponse as? GetOrderContextRsp)
                        if (rsp != null) {
                            WebResponse<GetOrderContextRsp>(
                                wupError.mCode,
                                rsp,
                                CallbackError(wupError.mCode, wupError.message, fromCache)
                            )
                        } else {
                            WebResponse<GetOrderContextRsp>(
                                data = GetOrderContextRsp::class.java.getDeclaredConstructor()
                                    .apply { isAccessible = true }.newInstance(),
                                exception = CallbackError(-1, error.message, fromCache)
                            )
                        }
                    } else {
                        WebResponse<GetOrderContextRsp>(
                            data = GetOrderContextRsp::class.java.getDeclaredConstructor()
                                .apply { isAccessible = true }.newInstance(),
                            exception = CallbackError(-1, error?.message, fromCache)
                        )
                    }
                    it.resume(response)
                }
            }

            override fun onResponse(response: JceStruct, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                if (it.isActive) {
                    it.resume(WebResponse(200, response))
                }
            }
        }

        // NetOnly skips the cache. The cancellation hook is registered after execution starts, and
        // kotlinx runs it immediately if the coroutine is already cancelled, so the started
        // request is still cancelled.
        wupFunction.execute(CacheType.NetOnly)
        it.invokeOnCancellation { wupFunction.cancel() }
    }
    if (response.isSuccessful()) {
        (response.data as GetOrderContextRsp?)?.let {
            val context = it.tContext
            // A null context or a different order id skips the update. For example, a request for
            // "A" whose answer carries "B" leaves orderExtraData unchanged.
            if (context?.sOrderId == orderId) {
                // Existing extra data keeps its other fields and only these three are replaced; a
                // null timbre list becomes empty.
                val data = HeartRoomOrderServer.orderExtraData?.copy(
                    selectGender = Gender.fromValue(context.iMatchGender),
                    timbers = context.vMatchTimbre ?: emptyList(),
                    receptionistUid = context.lReceptionistUid,
                ) ?: run {
                    // With no existing data, a fresh OrderExtraData is built from just these three
                    // fields.
                    OrderExtraData(
                        selectGender = Gender.fromValue(context.iMatchGender),
                        timbers = context.vMatchTimbre ?: emptyList(),
                        receptionistUid = context.lReceptionistUid,
                    )
                }
                HeartRoomOrderServer.orderExtraData = data
            }
        }
    }
}

/*
 * Sends a pay request for one order and suspends until the network callback resumes the coroutine.
 * PayOrderWupFunction receives the continuation and resumes it from its response or error
 * callback. On success the stored order id is logged; on failure the server's message is shown as
 * a toast when it is not blank.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.PayOrderReq
import com.duowan.PrivateCall.PayOrderRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.mvvm.repository.WebResponse
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 支付订单
 */
suspend fun HeartRoomOrderServer.payOrderSuspend(orderId: String) {
    KLog.info("HeartRoomOrderServer", "payOrder orderId=$orderId")
    val req = PayOrderReq().apply {
        tId = HeartRoomOrderServer.privateCallUserId
        sOrderId = orderId
    }
    // The continuation goes into the task, so this call returns only when onResponse or onError
    // resumes it with a WebResponse.
    suspendCancellableCoroutine<WebResponse<*>> { continuation ->
        val task = PayOrderWupFunction(
            "payPrivateCallOrder",
            "wupui",
            continuation,
            null,
            null,
            1,
            30000,
            req
        ).apply {
            // NetOnly sends the request over the network, with a maximum retry count of 1 and a
            // 30000 timeout from the arguments above.
            execute(CacheType.NetOnly)
        }
        // Cancelling the coroutine cancels the network task, and the task's isActive checks stop
        // any later resume.
        continuation.invokeOnCancellation {
            task.cancel()
        }
    }.apply {
        if (isSuccessful()) {
            KLog.info("HeartRoomOrderServer", "payOrder success mOrderId=${HeartRoomOrderServer.mOrderId}")
        } else {
            // On failure, onError always puts a PayOrderRsp in data, either the server's or an
            // empty one, so the nullable cast covers only the type.
            val rsp = data as PayOrderRsp?
            if (!rsp?.sMessage.isNullOrBlank()) {
                ToastUtil.showToast(rsp?.sMessage)
            }
        }
    }
}

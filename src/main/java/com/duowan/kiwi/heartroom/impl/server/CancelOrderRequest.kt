/*
 * Cancels a private-call order and then updates the order, match and connection state depending on
 * the result. The suspend function pauses matching, builds a CancelOrderReq from the stored user
 * id and the order id, and wraps an anonymous KiwiWupFunction so that its callbacks resume the
 * coroutine with a WebResponse. The caller must be inside a coroutine, and cancelling that
 * coroutine also cancels the network call.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.CancelOrderReq
import com.duowan.PrivateCall.CancelOrderRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Pauses matching while the cancel is in flight; the failure branch and a cancellation resume it
 * and the success branch clears the match info instead.
 */
suspend fun cancelOrderRequest(orderId: String) {
    KLog.info("HeartRoomOrderServer", "cancelOrder orderId=$orderId")
    HeartRoomMatchServer.pause()
    CancelOrderReq().let {
        it.tId = HeartRoomOrderServer.privateCallUserId
        it.sOrderId = orderId
        // Only the suspension is inside the try, so matching is resumed solely when cancellation
        // arrives while waiting for the reply, and the CancellationException is rethrown so the
        // coroutine still ends cancelled.
        val response: WebResponse<CancelOrderRsp> = try { suspendCancellableCoroutine { continuation ->
            val f = object : KiwiWupFunction<CancelOrderReq, CancelOrderRsp>(it) {
                override fun onResponse(response: CancelOrderRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    // The isActive check drops a callback that arrives after the coroutine was
                    // cancelled or already resumed, since resuming a continuation twice is not
                    // allowed.
                    if (continuation.isActive) {
                        continuation.resume(WebResponse(200, response))
                    }
                }

                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    if (continuation.isActive) {
                        // If the error wraps a WupError that carries a decoded CancelOrderRsp, the
                        // server's code and body are kept, so the failure branch below can show
                        // the server's sMessage.
                        error?.cause?.let { e ->
                            if (e is WupError && e.mResponse is CancelOrderRsp) {
                                val response = e.mResponse as CancelOrderRsp
                                continuation.resume(
                                    WebResponse(
                                        e.mCode,
                                        response,
                                        CallbackError(e.mCode, e.message, fromCache)
                                    )
                                )
                                return
                            }
                        }
                        // Any other error, including a null one, resumes with code -1 and an empty
                        // response built through reflection, so the data is never null.
                        continuation.resume(
                            WebResponse(
                                data = CancelOrderRsp::class.java.getDeclaredConstructor()
                                    .apply { isAccessible = true }.newInstance(),
                                exception = CallbackError(-1, error?.message, fromCache)
                            )
                        )
                    }
                }

                override fun getTimeout(): Int {
                    return 30_000
                }

                override fun getMaxRetryTimes(): Int {
                    return 1
                }

                override fun getFuncName(): String {
                    return "cancelPrivateCallOrder"
                }

                override fun getServantName(): String {
                    return "wupui"
                }

                // Returns a new empty response on each call, built through the declared
                // no-argument constructor with access forced.
                override fun getRspProxy(): CancelOrderRsp {
                    return CancelOrderRsp::class.java.getDeclaredConstructor()
                        .apply { isAccessible = true }.newInstance()
                }
            }
            f.execute(CacheType.NetOnly)
            // The handler is registered after execute. If the coroutine is already cancelled,
            // kotlinx runs it at once, so the request is cancelled in either case.
            continuation.invokeOnCancellation {
                f.cancel()
            }
        }
        } catch (e: CancellationException) {
            HeartRoomMatchServer.resume()
            throw e
        }

        // Success clears both the order info and the master match info and returns the connection
        // status to INIT. The toast is skipped only when fromSwitchReceptionist is exactly true,
        // so a null value or false still shows it.
        if (response.isSuccessful()) {
            HeartRoomOrderServer.clearOrderInfo()
            HeartRoomMatchServer.clearMasterMatchInfo()
            val fromSwitchReceptionist = HeartRoomOrderServer.orderExtraData?.fromSwitchReceptionist
            if (fromSwitchReceptionist != true) {
                ToastUtil.showToastResId(R.string.heart_room_master_mic_cancel_success_toast)
            }
            HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.INIT)
        } else {
            HeartRoomMatchServer.resume()
            // On failure, data is either the server's CancelOrderRsp or the empty reflective
            // instance, so a blank or missing sMessage falls back to the generic failure text.
            val rsp = response.data as CancelOrderRsp?
            val toastMsg = rsp?.sMessage
            if (toastMsg.isNullOrBlank()) {
                ToastUtil.showToastResId(R.string.heart_room_master_mic_cancel_fail_toast)
            } else {
                ToastUtil.showToast(toastMsg)
            }
        }
    }
}

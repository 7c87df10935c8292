/*
 * Sends a change-receptionist request for an existing order while the heart-room connection is
 * paused. On success, the connection is treated as cancelled, the master match info is cleared and
 * the status switches to MATCHING. On failure or coroutine cancellation, the connection is
 * resumed, and a non-blank server message is shown as a toast.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.ChangeOrderReceptionistReq
import com.duowan.PrivateCall.ChangeOrderReceptionistRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.mvvm.repository.WebResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "HeartRoomOrderServer"

class ReCreateOrderLambda(private val orderId: String) {
    suspend operator fun invoke() {
        KLog.info(TAG, "reCreateOrder orderId=$orderId")
        //这里连接停掉
        HeartRoomConnectServer.pause()
        val req = ChangeOrderReceptionistReq()
        req.tId = HeartRoomOrderServer.privateCallUserId
        req.sOrderId = orderId
        // Cancelling the waiting coroutine also cancels the network request. The catch resumes the
        // paused connection before rethrowing, so cancellation does not leave it paused.
        val rsp = try { suspendCancellableCoroutine<WebResponse<*>> { continuation ->
            val wupFunction = ReCreateOrderWupFunction(
                "changePrivateCallOrderReceptionist", "wupui", continuation,
                null, null, 1, 30_000, req
            )
            wupFunction.execute(CacheType.NetOnly)
            continuation.invokeOnCancellation { wupFunction.cancel() }
        } } catch (e: CancellationException) {
            HeartRoomConnectServer.resume()
            throw e
        }
        if (rsp.isSuccessful()) {
            //认为切换成功
            HeartRoomConnectServer.onConnectCanceled()
            HeartRoomMatchServer.clearMasterMatchInfo()
            HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.MATCHING)
        } else {
            //恢复状态
            HeartRoomConnectServer.resume()
            // rsp.data is cast to a nullable type, so a failure with no body shows no toast.
            if ((rsp.data as ChangeOrderReceptionistRsp?)?.sMessage.isNullOrBlank().not()) {
                ToastUtil.showToast((rsp.data as ChangeOrderReceptionistRsp?)?.sMessage)
            }
        }
    }
}

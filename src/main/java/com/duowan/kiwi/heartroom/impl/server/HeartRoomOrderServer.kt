/*
 * Keeps the state of one private-call order in a single object and moves it through its lifecycle
 * with requests launched on the inherited scope. createOrder stores the option and extra data,
 * then startCreateOrder launches the creation step. The order id arrives later through
 * updateOrderId, which triggers a context fetch. Pay, re-create and cancel act on the stored id
 * and do nothing when it is absent. clearOrderInfo resets id, option and extra data together, so
 * that a new id can be accepted.
 */
package com.duowan.kiwi.heartroom.impl.server

import app.core.Gender
import app.core.ListUtils
import com.duowan.PrivateCall.CancelOrderReq
import com.duowan.PrivateCall.CancelOrderRsp
import com.duowan.PrivateCall.CreateOrderOption
import com.duowan.PrivateCall.CreateOrderPannelReq
import com.duowan.PrivateCall.CreateOrderPannelRsp
import com.duowan.PrivateCall.GetSortedTimbreCardReq
import com.duowan.PrivateCall.GetSortedTimbreCardRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.listener.IHeartRoomOrderListener
import com.duowan.kiwi.heartroom.impl.model.OrderExtraData
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.mvvm.repository.WebResponse
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

object HeartRoomOrderServer : HeartRoomServer() {

    const val TAG = "HeartRoomOrderServer"

    /**
     * Set by updateOrderId and reset only by clearOrderInfo; while it holds a non-blank id, later
     * ids are ignored.
     */
    internal var mOrderId: String? = null
    internal var mOrderOption: CreateOrderOption? = null

    internal val listeners = ArrayList<IHeartRoomOrderListener>()

    var orderExtraData: OrderExtraData? by ExtraDataObservable(null, null)

    private fun getOrderContext(orderId: String) {
        // The launched job is not kept, so nothing here can cancel or await it.
        scope.launch {
            requestOrderContext(orderId)
        }
    }

    fun addListener(listener: IHeartRoomOrderListener) {
        ListUtils.add(listeners, listener)
    }

    fun cancelOrder() {
        mOrderId?.let { orderId ->
            scope.launch {
                cancelOrderRequest(orderId)
            }
        }
    }

    /**
     * 静默取消当前订单；没有订单或取消成功时返回 true
     */
    suspend fun cancelOrderSilent(): Boolean {
        // With no id there is nothing to cancel, so the match state is left untouched and true is
        // returned.
        val orderId = mOrderId ?: return true
        KLog.info(TAG, "cancelOrderSilent orderId=$orderId")

        // Matching is paused while the cancel is in flight; failure or cancellation resumes it,
        // while success clears the match info instead.
        HeartRoomMatchServer.pause()
        val request = CancelOrderReq().apply {
            tId = privateCallUserId
            sOrderId = orderId
        }

        val webResponse: WebResponse<CancelOrderRsp> = try {
            sendRequest<CancelOrderReq, CancelOrderRsp>(
                req = request,
                funcName = "cancelPrivateCallOrder",
            )
        } catch (e: CancellationException) {
            HeartRoomMatchServer.resume()
            throw e
        }

        // Only a successful response drops the local order; on failure the id and option stay, so
        // cancelOrder or this method can still act on them.
        return if (webResponse.isSuccessful()) {
            clearOrderInfo()
            HeartRoomMatchServer.clearMasterMatchInfo()
            true
        } else {
            HeartRoomMatchServer.resume()
            ToastUtil.showToastResId(R.string.dy_linkmic_cancel_order_failed)
            false
        }
    }

    fun clearOrderInfo() {
        KLog.info(TAG, "clearOrderInfo")
        mOrderId = null
        mOrderOption = null
        orderExtraData = null
    }

    fun createOrder(option: CreateOrderOption) {
        mOrderOption = option
        orderExtraData = OrderExtraData(Gender.fromValue(option.iGender))
        startCreateOrder()
    }

    fun createRandomOrder() {
        val option = mOrderOption
        if (option != null) {
            // The option object is changed in place, so a caller already holding it from
            // getOrderOption sees the cleared timbre too.
            option.vTimbreId = null
            orderExtraData = orderExtraData?.copy(timbers = emptyList())
            startCreateOrder()
        } else {
            // Without a stored option there is nothing to rebuild the order from, so the
            // connection falls back to INIT.
            HeartRoomConnectionProcessor.switchConnectionStatus(EHeartRoomConnectionStatus.INIT)
        }
    }

    suspend fun getMatchInfo(uid: Long): WebResponse<CreateOrderPannelRsp> {
        val request = CreateOrderPannelReq().apply {
            tId = privateCallUserId
            lReceptionistUid = uid
        }
        return sendRequest(
            req = request,
            funcName = "createPrivateCallOrderPannel",
        )
    }

    suspend fun getMatchList(gender: Gender): WebResponse<GetSortedTimbreCardRsp> {
        val request = GetSortedTimbreCardReq().apply {
            tId = privateCallUserId
            iGender = gender.value
        }
        return sendRequest(
            req = request,
            funcName = "getPrivateCallSortedTimbreCard",
        )
    }

    fun getOrderOption(): CreateOrderOption? {
        return mOrderOption
    }

    fun getUserId(): Long {
        return privateCallUserId.lUid
    }

    fun hasOrder(): Boolean {
        // True as soon as createOrder has stored an option, even before any id has come back.
        return !mOrderId.isNullOrBlank() || mOrderOption != null
    }

    fun hasRandomOrder(orderId: String?): Boolean {
        // Two nulls compare equal here, so a null argument matches when no id is stored; the
        // option must still be present for a true result.
        return if (orderId == mOrderId) {
            mOrderOption?.let {
                it.iSource == 1
                        && it.vTimbreId?.isNotEmpty() == true
                        && orderExtraData?.fromSwitchReceptionist == false
            } ?: false
        } else {
            false
        }
    }

    fun payOrder() {
        mOrderId?.let { orderId ->
            scope.launch {
                payOrderSuspend(orderId)
            }
        }
    }

    fun reCreateOrder() {
        mOrderId?.let { orderId ->
            scope.launch {
                ReCreateOrderLambda(orderId)()
            }
        }
        // This runs right after the launch, and also when no id is stored, so the flag is set even
        // if no re-create request is sent.
        orderExtraData = orderExtraData?.copy(fromSwitchReceptionist = true)
    }

    fun removeListener(listener: IHeartRoomOrderListener) {
        ListUtils.remove(listeners, listener)
    }

    fun startCreateOrder() {
        scope.launch {
            StartCreateOrderLambda()()
        }
    }

    fun updateOrderId(orderId: String?) {
        KLog.info(TAG, "updateOrderId oldOrderId=$mOrderId, newOrderId=$orderId")
        // Example: with nothing stored, a new "A" is stored and its context is fetched; with "A"
        // stored, a new "B" changes nothing.
        if (mOrderId.isNullOrBlank() && !orderId.isNullOrBlank()) {
            mOrderId = orderId
            getOrderContext(orderId)
        }
    }
}

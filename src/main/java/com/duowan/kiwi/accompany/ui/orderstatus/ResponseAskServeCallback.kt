/*
 * Takes the result of a response to a serve request and forwards it on the main thread to
 * onAcceptServeDone, together with the user's accept or reject choice and the order.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACCTResponseAskServeRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class ResponseAskServeCallback(@JvmField val isAccept: Boolean, presenter: OrderStatusPresenter, @JvmField val orderInfo: ACOrderInfo) : DataCallback<ACCTResponseAskServeRsp>() {

    @JvmField
    val mRef: WeakReference<OrderStatusPresenter> = WeakReference(presenter)

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread({
            mRef.get()?.onAcceptServeDone(false, isAccept, orderInfo)
        })
    }

    /**
     * The response body is not inspected, so any response counts as success.
     */
    override fun onResponse(rsp: ACCTResponseAskServeRsp?, extra: Any?) {
        ThreadUtils.runOnMainThread({
            mRef.get()?.onAcceptServeDone(true, isAccept, orderInfo)
        })
    }
}

/*
 * Passes the result of answering a serve request to the presenter. It reports whether the call
 * succeeded and whether the answer was an accept or a decline, so the presenter can handle both
 * outcomes.
 */
package com.dallevex.pitaya.accompany.orderstatus

import com.duowan.HUYA.ACCTResponseAskServeRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class ResponseAskServeCallback(
    private val isAccept: Boolean,
    presenter: PitayaOrderStatusPresenter,
    private val orderInfo: ACOrderInfo)
    : DataCallback<ACCTResponseAskServeRsp>() {

    /**
     * Weak, so a collected presenter simply misses the result.
     */
    private val mRef = WeakReference<PitayaOrderStatusPresenter>(presenter)

    override fun onError(callbackError: CallbackError) {
        mRef.get()?.onAcceptServeDone(false, isAccept, orderInfo)
    }

    /**
     * Any response counts as success, even a null one; the response body is never read.
     */
    override fun onResponse(rsp: ACCTResponseAskServeRsp?, extra: Any?) {
        mRef.get()?.onAcceptServeDone(true, isAccept, orderInfo)
    }

}

/*
 * Hands the outcome of an ask-serve request to the presenter's onMTAskServeDone on the main
 * thread, true on response and false on error.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACMTAskServeRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class MTAskServeCallback(presenter: OrderStatusPresenter, private val orderInfo: ACOrderInfo) : DataCallback<ACMTAskServeRsp>() {
    private val mRef = WeakReference(presenter)

    override fun onResponse(rsp: ACMTAskServeRsp?, extra: Any?) {
        // Posting to the main thread lets the presenter update views; a collected presenter skips
        // the call.
        ThreadUtils.runOnMainThread {
            mRef.get()?.onMTAskServeDone(true, orderInfo)
        }
    }

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onMTAskServeDone(false, orderInfo)
        }
    }
}

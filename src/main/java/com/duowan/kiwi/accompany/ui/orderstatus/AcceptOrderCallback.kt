/*
 * Reports an accept-order request back to the presenter on the main thread: true on response,
 * false on error, each with the order given at construction.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACMTAffirmRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class AcceptOrderCallback(presenter: OrderStatusPresenter
                          , private val orderInfo: ACOrderInfo
) : DataCallback<ACMTAffirmRsp>() {
    /**
     * Held weakly so a pending request doesn't keep the presenter alive; once the presenter is
     * collected, the result is dropped.
     */
    private val mRef = WeakReference(presenter)

    override fun onResponse(rsp: ACMTAffirmRsp?, extra: Any?) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onMTAcceptOrderDone(true, orderInfo)
        }
    }

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onMTAcceptOrderDone(false, orderInfo)
        }
    }
}

/*
 * Reports whether an agree-refund request succeeded to the presenter on the main thread, tagging
 * the result with the order it concerns.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACMTAgreeRefundRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class MTAcceptRefundCallback(presenter: OrderStatusPresenter
                             , private val orderInfo: ACOrderInfo
) : DataCallback<ACMTAgreeRefundRsp>() {
    /**
     * Weakly held so the presenter can be collected while the request is pending.
     */
    private val mRef = WeakReference(presenter)

    override fun onResponse(rsp: ACMTAgreeRefundRsp?, extra: Any?) {
        ThreadUtils.runOnMainThread {
            // The response body is ignored; arrival alone counts as success.
            mRef.get()?.onMTAcceptRefundDone(true, orderInfo)
        }
    }

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onMTAcceptRefundDone(false, orderInfo)
        }
    }

}

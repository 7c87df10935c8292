/*
 * Passes the result of a reject-refund request to the presenter on the main thread as a success
 * flag plus the stored order.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACMTRejectRefundRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class MTRejectRefundCallback(presenter: OrderStatusPresenter
                             , private val orderInfo: ACOrderInfo
) : DataCallback<ACMTRejectRefundRsp>() {
    private val mRef = WeakReference(presenter)

    /**
     * Any response, even null, counts as success; failure is signalled only through onError.
     */
    override fun onResponse(rsp: ACMTRejectRefundRsp?, extra: Any?) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onMTRejectRefundDone(true, orderInfo)
        }
    }

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onMTRejectRefundDone(false, orderInfo)
        }
    }
}

/*
 * Takes the result of a reject-order request and forwards it on the main thread to the presenter's
 * onMTRejectOrderDone, passing false on error and true on any response.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACMTAffirmRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class RejectOrderCallback(presenter: OrderStatusPresenter, @JvmField val orderInfo: ACOrderInfo) : DataCallback<ACMTAffirmRsp>() {

    @JvmField
    val mRef: WeakReference<OrderStatusPresenter> = WeakReference(presenter)

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread({
            mRef.get()?.onMTRejectOrderDone(false, orderInfo)
        })
    }

    override fun onResponse(rsp: ACMTAffirmRsp?, extra: Any?) {
        ThreadUtils.runOnMainThread({
            mRef.get()?.onMTRejectOrderDone(true, orderInfo)
        })
    }
}

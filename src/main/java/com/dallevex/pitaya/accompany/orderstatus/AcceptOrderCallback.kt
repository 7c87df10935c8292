/*
 * Reports the outcome of an accept-order request to PitayaOrderStatusPresenter, together with the
 * order it was created for. Errors report false and any response reports true, whatever its
 * content.
 */
package com.dallevex.pitaya.accompany.orderstatus

import com.duowan.HUYA.ACMTAffirmRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

/**
 * 承接 Order Callback
 */
class AcceptOrderCallback(presenter: PitayaOrderStatusPresenter, private val orderInfo: ACOrderInfo) : DataCallback<ACMTAffirmRsp>() {

    /**
     * Weak so a pending request does not keep the presenter alive; once it is collected, both
     * outcomes are dropped silently.
     */
    private val mRef = WeakReference<PitayaOrderStatusPresenter>(presenter)

    override fun onError(callbackError: CallbackError) {
        mRef.get()?.onMTAcceptOrderDone(false, orderInfo)
    }

    override fun onResponse(data: ACMTAffirmRsp?, extra: Any?) {
        mRef.get()?.onMTAcceptOrderDone(true, orderInfo)
    }

}

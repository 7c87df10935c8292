/*
 * Passes the result of a reject-order request to the presenter along with the original order: an
 * error reports false, and any response, even a null one, reports true.
 */
package com.dallevex.pitaya.accompany.orderstatus

import com.duowan.HUYA.ACMTAffirmRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class RejectOrderCallback(presenter: PitayaOrderStatusPresenter, private val orderInfo: ACOrderInfo) :
    DataCallback<ACMTAffirmRsp>() {

    /**
     * Held weakly so that a pending request does not keep the presenter alive; if the presenter
     * has been collected, the result is dropped without notice.
     */
    private val mRef = WeakReference<PitayaOrderStatusPresenter>(presenter)

    override fun onError(callbackError: CallbackError) {
        mRef.get()?.onMTRejectOrderDone(false, orderInfo)
    }

    override fun onResponse(rsp: ACMTAffirmRsp?, extra: Any?) {
        mRef.get()?.onMTRejectOrderDone(true, orderInfo)
    }
}

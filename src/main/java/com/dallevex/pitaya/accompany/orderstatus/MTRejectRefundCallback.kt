/*
 * Sends the outcome of rejecting a refund to PitayaOrderStatusPresenter.onMTRejectRefundDone,
 * along with the captured order. Errors map to false and any response maps to true, whatever its
 * data.
 */
package com.dallevex.pitaya.accompany.orderstatus

import com.duowan.HUYA.ACMTRejectRefundRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

/**
 * 拒绝释放承接单
 */
class MTRejectRefundCallback(presenter: PitayaOrderStatusPresenter, private val orderInfo: ACOrderInfo): DataCallback<ACMTRejectRefundRsp>() {

    /**
     * A weakly held presenter; after it is collected, both callbacks do nothing.
     */
    private val mRef = WeakReference<PitayaOrderStatusPresenter>(presenter)

    override fun onError(callbackError: CallbackError) {
        mRef.get()?.onMTRejectRefundDone(false, orderInfo)
    }

    override fun onResponse(data: ACMTRejectRefundRsp?, extra: Any?) {
        mRef.get()?.onMTRejectRefundDone(true, orderInfo)
    }

}

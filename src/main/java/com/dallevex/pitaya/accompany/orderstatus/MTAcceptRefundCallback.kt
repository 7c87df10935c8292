/*
 * Relays the outcome of agreeing to a refund to PitayaOrderStatusPresenter.onMTAcceptRefundDone,
 * along with the order this callback was built for. Errors give false and every response gives
 * true, even a null one.
 */
package com.dallevex.pitaya.accompany.orderstatus

import com.duowan.HUYA.ACMTAgreeRefundRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

/**
 * 同意释放承接 Order 返回
 */
class MTAcceptRefundCallback(presenter: PitayaOrderStatusPresenter, private val orderInfo: ACOrderInfo): DataCallback<ACMTAgreeRefundRsp>() {

    /**
     * Held weakly; if the presenter is already gone, the result is ignored.
     */
    private val mRef = WeakReference<PitayaOrderStatusPresenter>(presenter)

    override fun onError(callbackError: CallbackError) {
        mRef.get()?.onMTAcceptRefundDone(false, orderInfo)
    }

    override fun onResponse(data: ACMTAgreeRefundRsp?, extra: Any?) {
        mRef.get()?.onMTAcceptRefundDone(true, orderInfo)
    }

}

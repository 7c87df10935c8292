/*
 * Passes the result of the ask-to-serve request to PitayaOrderStatusPresenter.onMTAskServeDone
 * with the stored order. Any error gives false and any response gives true, without inspecting the
 * response.
 */
package com.dallevex.pitaya.accompany.orderstatus

import com.duowan.HUYA.ACMTAskServeRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

/**
 * 请求服务 Callback
 */
class MTAskServeCallback(presenter: PitayaOrderStatusPresenter, private val orderInfo: ACOrderInfo) : DataCallback<ACMTAskServeRsp>() {

    /**
     * Weak so this callback cannot keep the presenter alive; when it is cleared, nothing is
     * reported.
     */
    private val mRef = WeakReference<PitayaOrderStatusPresenter>(presenter)


    override fun onError(callbackError: CallbackError) {
        mRef.get()?.onMTAskServeDone(false, orderInfo)
    }

    override fun onResponse(data: ACMTAskServeRsp?, extra: Any?) {
        mRef.get()?.onMTAskServeDone(true, orderInfo)
    }
}

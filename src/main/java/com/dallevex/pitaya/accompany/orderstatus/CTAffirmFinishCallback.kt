/*
 * Forwards the result of the finish-confirmation request to
 * PitayaOrderStatusPresenter.onCTAffirmFinishDone with the captured order. Failure maps to false
 * and any response, including a null body, maps to true.
 */
package com.dallevex.pitaya.accompany.orderstatus

import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

/**
 * 完成 Order确认 Callback
 */
class CTAffirmFinishCallback(presenter: PitayaOrderStatusPresenter, private val orderInfo: ACOrderInfo) : DataCallback<ACCTAffirmFinishRsp>() {

    /**
     * A weak reference, so a collected presenter simply gets no callback.
     */
    private val mRef = WeakReference<PitayaOrderStatusPresenter>(presenter)

    override fun onError(callbackError: CallbackError) {
        mRef.get()?.onCTAffirmFinishDone(false, orderInfo)
    }

    override fun onResponse(data: ACCTAffirmFinishRsp?, extra: Any?) {
        mRef.get()?.onCTAffirmFinishDone(true, orderInfo)
    }

}

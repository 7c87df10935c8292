/*
 * Forwards the result of an affirm-finish request to the presenter's onCTAffirmFinishDone on the
 * main thread, with true on response, false on error, and the stored order either way.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class CTAffirmFinishCallback(presenter: OrderStatusPresenter
                             , private val orderInfo: ACOrderInfo
) : DataCallback<ACCTAffirmFinishRsp>() {
    /**
     * Weak reference: once the presenter is collected, both callbacks do nothing.
     */
    private val mRef = WeakReference(presenter)

    override fun onResponse(rsp: ACCTAffirmFinishRsp?, extra: Any?) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onCTAffirmFinishDone(true, orderInfo)
        }
    }

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread {
            mRef.get()?.onCTAffirmFinishDone(false, orderInfo)
        }
    }
}

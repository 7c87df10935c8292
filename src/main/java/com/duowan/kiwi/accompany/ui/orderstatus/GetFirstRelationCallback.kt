/*
 * Delivers the first-relation order response to the presenter on the main thread, or signals
 * failure on error.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import com.duowan.HUYA.ACGetFirstRelationOrderRsp
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import java.lang.ref.WeakReference

class GetFirstRelationCallback(presenter: OrderStatusPresenter) : DataCallback<ACGetFirstRelationOrderRsp>() {
    private val mRef = WeakReference(presenter)

    override fun onResponse(rsp: ACGetFirstRelationOrderRsp?, extra: Any?) {
        ThreadUtils.runOnMainThread {
            // The response is passed through as is and may be null.
            mRef.get()?.onGetDataSuccess(rsp)
        }
    }

    override fun onError(callbackError: CallbackError) {
        ThreadUtils.runOnMainThread {
            // No error details reach the presenter, only the fact that the call failed.
            mRef.get()?.onGetDataFail()
        }
    }
}

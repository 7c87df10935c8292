/*
 * Adapts a callback-style request into an RxJava Single, so the presenter can chain callback APIs
 * with map, observeOn and lifecycle binding.
 */
package com.dallevex.pitaya.accompany.moment.presenter

import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import io.reactivex.Single

/** 将 DataCallback 回调转换为 Single */
fun <DATA : Any> toSingle(emitter: (DataCallback<DATA>) -> Unit): Single<DATA> {
    // The emitter runs on each subscription, and results move to the main thread; a null response
    // becomes a NullPointerException error rather than a success.
    return Single.create<DATA> { actual ->
        emitter(object : DataCallback<DATA>() {
            override fun onError(callbackError: CallbackError) {
                ThreadUtils.runOnMainThread { actual.onError(callbackError) }
            }

            override fun onResponse(rsp: DATA?, extra: Any?) {
                ThreadUtils.runOnMainThread { rsp?.let { actual.onSuccess(it) } ?: actual.onError(NullPointerException("rsp = null")) }
            }
        })
    }
}

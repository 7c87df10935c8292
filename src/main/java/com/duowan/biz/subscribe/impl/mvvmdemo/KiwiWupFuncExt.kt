/*
 * Turns a callback-style wup request into a suspend call: wupFunc is started on the IO dispatcher
 * with a DataCallback that completes a deferred.
 */
package com.duowan.biz.subscribe.impl.mvvmdemo

import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.mvvm.repository.WebResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在IO线程执行wupFunc，把里面用的[DataCallback]回调转换成CompletableDeferred<WebResponse<T>>，再挂起等待结果。
 */
suspend fun <T> transformWup2SuspendFun(wupFunc: (callback: DataCallback<T>) -> Unit): WebResponse<T> {
    val compatableJob: CompletableDeferred<WebResponse<T>> = CompletableDeferred()
    withContext(Dispatchers.IO) {
        wupFunc.invoke(object : DataCallback<T>() {
            override fun onError(callbackError: CallbackError) {
                compatableJob.complete(WebResponse(callbackError.errorCode, exception = callbackError))
            }

            override fun onResponse(rsp: T, extra: Any?) {
                compatableJob.complete(WebResponse(200, rsp))
            }
        })
    }
    // withContext returns as soon as wupFunc returns, so await suspends until onError or
    // onResponse completes the deferred; any later completion is ignored.
    return compatableJob.await()
}

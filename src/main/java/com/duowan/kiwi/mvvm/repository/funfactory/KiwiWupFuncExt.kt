/*
 * Turns a callback-style request into a suspend call: the callback completes a deferred, and the
 * caller suspends on it once the IO block returns.
 */
package com.duowan.kiwi.mvvm.repository.funfactory

import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.mvvm.repository.WebResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs a callback-based request on the IO dispatcher and suspends until its callback delivers a response.
suspend fun <T> transformDataCallBack2SuspendFun(func: (DataCallback<T>) -> Unit): WebResponse<T> {
    val token = CompletableDeferred<WebResponse<T>>()
    // This block ends as soon as func returns, not when the callback fires; the await below does
    // the real waiting.
    withContext(Dispatchers.IO) {
        func(object : DataCallback<T>() {
            override fun onResponse(rsp: T, extra: Any?) {
                // Success always maps to code 200; if both callbacks fire, the first completion
                // wins and later ones are ignored.
                token.complete(WebResponse(code = 200, data = rsp))
            }

            override fun onError(callbackError: CallbackError) {
                // The error code comes from the callback error, which also travels along as the
                // exception.
                token.complete(WebResponse(code = callbackError.errorCode, exception = callbackError))
            }
        })
    }
    return token.await()
}

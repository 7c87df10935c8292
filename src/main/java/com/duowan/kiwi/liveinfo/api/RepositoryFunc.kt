/*
 * Turns a callback-based WUP call into a suspending function that yields a WebResponse. An
 * anonymous KiwiWupFunction carries the given servant, function, retry, cache and timeout
 * settings. It is executed, then registered under the pid, and its first response or error
 * callback resumes the coroutine; cancelling the coroutine cancels the request.
 */
package com.duowan.kiwi.liveinfo.api

import com.duowan.ark.http.v2.CacheType
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import app.core.ServiceCenter2

/**
 * 以pid维度发送请求数据的方式
 */
suspend inline fun <Req : JceStruct, reified Rsp : JceStruct> sendRequestWithPid(
        servName: String,
        funcName: String,
        req: Req,
        pid: Long = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid,
        cacheKey: String? = null,
        maxRetryTime: Int = 1,
        cacheType: CacheType = CacheType.NetOnly,
        cacheDir: String? = null,
        timeout: Int = 30 * 1000
): WebResponse<Rsp> {
    return suspendCancellableCoroutine { cont ->
        val func = object : KiwiWupFunction<Req, Rsp>(req) {
            override fun getServantName() = servName
            override fun getFuncName() = funcName
            override fun getMaxRetryTimes() = maxRetryTime
            override fun getCacheKey() = cacheKey ?: super.getCacheKey()
            override fun getCacheDir() = cacheDir ?: super.getCacheDir()
            // The reified Rsp is created by reflection, so Rsp needs a public no-argument
            // constructor.
            override fun getRspProxy() = Rsp::class.java.newInstance()
            override fun getTimeout() = timeout
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Resuming only while active means a later callback, or one after cancellation, is
                // dropped instead of resuming twice.
                if (cont.isActive) {
                    val wupEx = error?.cause
                    // A WupError carrying a typed body passes its code and body through; any other
                    // failure yields a fresh empty Rsp with code -1.
                    if (wupEx is WupError && wupEx.mResponse is Rsp) {
                        cont.resume(WebResponse(wupEx.mCode, wupEx.mResponse as Rsp, CallbackError(wupEx.mCode, wupEx.message, fromCache)))
                    } else {
                        val rsp = Rsp::class.java.newInstance()
                        cont.resume(WebResponse(data = rsp, exception = CallbackError(-1, error?.message, fromCache)))
                    }
                }
            }

            override fun onResponse(response: Rsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                if (cont.isActive) {
                    // Success reports code 200 whether or not the response came from cache.
                    cont.resume(WebResponse(200, response))
                }
            }
        }
        func.execute(cacheType)
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(pid, func)
        cont.invokeOnCancellation {
            func.cancel()
        }
    }
}

/*
 * Runs a wup request for the online entrance and delivers its outcome to a suspended caller by
 * resuming the supplied CancellableContinuation at most once. onResponse wraps the reply with code
 * 200. onError keeps the server's code and reply if the error's cause is a WupError whose
 * mResponse is a GetOnlineEntranceRsp; otherwise it returns code -1 with a newly built empty
 * reply, so data is never null. The remaining getters just return constructor values.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.GetOnlineEntranceReq
import com.duowan.PrivateCall.GetOnlineEntranceRsp
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CheckOnlineEntranceWupFunction(private val funcName: String,
                                               private val servName: String,
                                               private val continuation: CancellableContinuation<WebResponse<out GetOnlineEntranceRsp>>,
                                               private val cacheKey: String? = null,
                                               private val cacheDir: String? = null,
                                               private val maxRetryTime: Int,
                                               private val timeout: Int,
                                               private val req: GetOnlineEntranceReq) :
    KiwiWupFunction<GetOnlineEntranceReq, GetOnlineEntranceRsp>(req) {
    override fun getFuncName(): String = funcName

    override fun getServantName(): String = servName

    /**
     * Reflection with isAccessible = true lets the no-argument constructor be used even when it
     * isn't public, and every call makes a new object.
     */
    override fun getRspProxy(): GetOnlineEntranceRsp = GetOnlineEntranceRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Skips resuming after cancellation or an earlier resume, because resuming a continuation
        // twice throws IllegalStateException.
        if (continuation.isActive) {
            if (error?.cause is WupError) {
                val wupError = error.cause as WupError
                val rsp = wupError.mResponse
                // A WupError whose mResponse is some other type, or null, falls through to the
                // else branch below.
                if (rsp is GetOnlineEntranceRsp) {
                    continuation.resume(
                        WebResponse(
                            wupError.mCode,
                            rsp,
                            CallbackError(wupError.mCode, wupError.message, fromCache)
                        )
                    )
                } else {
                    continuation.resume(
                        WebResponse(
                            data = GetOnlineEntranceRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(),
                            exception = CallbackError(-1, error.message, fromCache)
                        )
                    )
                }
            } else {
                // Covers a null error and any cause that isn't a WupError.
                continuation.resume(
                    WebResponse(
                        data = GetOnlineEntranceRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(),
                        exception = CallbackError(-1, error?.message, fromCache)
                    )
                )
            }
        }
    }

    override fun getTimeout(): Int = timeout

    override fun getCacheKey(): String? {
        // A null value from the constructor means the base class's key is used, and getCacheDir
        // does the same.
        return cacheKey ?: super.getCacheKey()
    }

    override fun getCacheDir(): String? {
        return cacheDir ?: super.getCacheDir()
    }

    override fun onResponse(response: GetOnlineEntranceRsp, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (continuation.isActive) {
            // Code 200 is fixed here and is not read from the reply.
            continuation.resume(WebResponse(200, response))
        }
    }

    override fun getMaxRetryTimes(): Int {
        return maxRetryTime
    }
}

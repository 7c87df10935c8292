/*
 * Bridges one callback-driven wup call to a suspended coroutine: whichever of onResponse or
 * onError runs first resumes the caller's CancellableContinuation with a WebResponse. Success
 * gives code 200 plus the reply. Failure gives the server's code and reply when the error wraps a
 * WupError holding a reply of the right type, and otherwise code -1 with an empty reply. Function
 * name, servant, timeout, retry count and optional cache settings come straight from the
 * constructor.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.CheckHaveReceptionistIdentityReq
import com.duowan.PrivateCall.CheckHaveReceptionistIdentityRsp
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CheckHaveReceptionistIdentityWupFunction(private val funcName: String,
                                               private val servName: String,
                                               private val continuation: CancellableContinuation<WebResponse<out CheckHaveReceptionistIdentityRsp>>,
                                               private val cacheKey: String? = null,
                                               private val cacheDir: String? = null,
                                               private val maxRetryTime: Int,
                                               private val timeout: Int,
                                               private val req: CheckHaveReceptionistIdentityReq) :
    KiwiWupFunction<CheckHaveReceptionistIdentityReq, CheckHaveReceptionistIdentityRsp>(req) {
    override fun getFuncName(): String = funcName

    override fun getServantName(): String = servName

    /**
     * Creates an empty reply through its no-argument constructor, made accessible so this works
     * even if that constructor isn't public.
     */
    override fun getRspProxy(): CheckHaveReceptionistIdentityRsp = CheckHaveReceptionistIdentityRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        // isActive is false once the continuation has been resumed or cancelled, so a later
        // callback can't resume it a second time, which would throw IllegalStateException.
        if (continuation.isActive) {
            // This check only passes for a non-null error, so error needs no ?. inside this
            // branch; cause still needs an explicit cast because it can't be smart-cast.
            if (error?.cause is WupError) {
                val wupError = error.cause as WupError
                val rsp = wupError.mResponse
                if (rsp is CheckHaveReceptionistIdentityRsp) {
                    // For a WupError with mCode 3, this gives WebResponse(3, rsp, CallbackError(3,
                    // message, fromCache)), which keeps the server's reply readable.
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
                            data = CheckHaveReceptionistIdentityRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(),
                            exception = CallbackError(-1, error.message, fromCache)
                        )
                    )
                }
            } else {
                // Also reached when error is null, in which case the message passed on is null.
                continuation.resume(
                    WebResponse(
                        data = CheckHaveReceptionistIdentityRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(),
                        exception = CallbackError(-1, error?.message, fromCache)
                    )
                )
            }
        }
    }

    override fun getTimeout(): Int = timeout

    override fun getCacheKey(): String? {
        return cacheKey ?: super.getCacheKey()
    }

    override fun getCacheDir(): String? {
        return cacheDir ?: super.getCacheDir()
    }

    override fun onResponse(response: CheckHaveReceptionistIdentityRsp, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (continuation.isActive) {
            continuation.resume(WebResponse(200, response))
        }
    }

    override fun getMaxRetryTimes(): Int {
        return maxRetryTime
    }
}

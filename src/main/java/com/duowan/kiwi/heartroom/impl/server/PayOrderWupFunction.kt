/*
 * Turns one wup request into a single coroutine result, with the response typed as PayOrderRsp.
 * The constructor values supply the function and servant names, retry count, timeout and an
 * optional cache location. The matching callback resumes the continuation: onResponse gives code
 * 200 with the raw response, and onError gives a WebResponse that carries a CallbackError. Both
 * callbacks check isActive, so a cancelled or already resumed continuation is left alone.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.PayOrderRsp
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PayOrderWupFunction(
    private val funcName: String,
    private val servName: String,
    private val continuation: CancellableContinuation<WebResponse<*>>,
    private val cacheKey: String?,
    private val cacheDir: String?,
    private val maxRetryTime: Int,
    private val timeout: Int,
    private val req: JceStruct
) : KiwiWupFunction<JceStruct, JceStruct>(req) {
    /**
     * A null cache directory or key falls back to the base class default.
     */
    override fun getCacheDir() = cacheDir ?: super.getCacheDir()
    override fun getCacheKey() = cacheKey ?: super.getCacheKey()
    override fun getFuncName() = funcName
    override fun getMaxRetryTimes() = maxRetryTime
    /**
     * Each call builds a new empty PayOrderRsp through its no-arg constructor, made accessible
     * first so a non-public constructor still works.
     */
    override fun getRspProxy() = PayOrderRsp::class.java.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
    override fun getServantName() = servName
    override fun getTimeout() = timeout
    /**
     * The base handling runs before the continuation is resumed.
     */
    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        // For example, a WupError with code 5 and a PayOrderRsp body gives WebResponse(5, body,
        // CallbackError(5, message)), while any other failure gives CallbackError(-1, message).
        if (continuation.isActive) {
            // Only a WupError carrying a typed response keeps its code and body; anything else gets an empty response
            val dataResult = (error?.cause as? WupError)?.takeIf { it.mResponse is PayOrderRsp }?.let { WebResponse(
                it.mCode,
                it.mResponse as PayOrderRsp,
                CallbackError(it.mCode, it.message, fromCache)
            ) } ?: WebResponse(
                data = PayOrderRsp::class.java.getDeclaredConstructor().also { it.isAccessible = true }.newInstance(),
                exception = CallbackError(-1, error?.message, fromCache)
            )
            continuation.resume(dataResult)
        }
    }

    override fun onResponse(response: JceStruct, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (continuation.isActive) {
            // The code is fixed at 200, and the response keeps its JceStruct type, so callers must
            // cast it themselves.
            val dataResult = WebResponse(200, response)
            continuation.resume(dataResult)
        }
    }
}

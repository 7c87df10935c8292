/*
 * Runs one create-order WUP request on behalf of a suspended coroutine, taking the servant,
 * function name, retry count, timeout and optional cache settings from its constructor. Its
 * callbacks resume the coroutine's continuation only while it is still active. Success gives code
 * 200 with the response. A failure gives either the server's WupError code and typed response, or
 * an empty CreateOrderRsp with error code -1.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.CreateOrderRsp
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import java.lang.reflect.Constructor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CreateOrderWupFunction(private val funcName: String,
                             private val servName: String,
                             private val continuation: CancellableContinuation<WebResponse<CreateOrderRsp>>,
                             private val cacheKey: String?,
                             private val cacheDir: String?,
                             private val maxRetryTime: Int,
                             private val timeout: Int,
                             private val req: JceStruct)
    : KiwiWupFunction<JceStruct, JceStruct>(req) {
    override fun getCacheDir(): String? {
        // A null cache directory falls back to the inherited value rather than turning caching
        // off.
        return cacheDir ?: super.getCacheDir()
    }

    override fun getCacheKey(): String? {
        return cacheKey ?: super.getCacheKey()
    }

    override fun getFuncName(): String {
        return funcName
    }

    override fun getMaxRetryTimes(): Int {
        return maxRetryTime
    }

    /**
     * Builds a fresh, empty CreateOrderRsp on each call, through reflection on its declared
     * no-argument constructor, which is made accessible first.
     */
    override fun getRspProxy(): JceStruct {
        val rspApi = CreateOrderRsp::class.java
        val cstr: Constructor<*> = rspApi.getDeclaredConstructor()
        cstr.isAccessible = true
        return cstr.newInstance() as JceStruct
    }

    override fun getServantName(): String {
        return servName
    }

    override fun getTimeout(): Int {
        return timeout
    }

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Skips resuming once the continuation has completed or been cancelled, for example when
        // the caller's coroutine was cancelled mid-request.
        if (continuation.isActive) {
            val cause = error?.cause
            // A WupError that carries a CreateOrderRsp keeps the server's code and body, so
            // callers can still read fields such as sMessage; the same code is copied into
            // CallbackError.
            if (cause is WupError && cause.mResponse is CreateOrderRsp) {
                continuation.resume(WebResponse(cause.mCode, cause.mResponse as CreateOrderRsp, CallbackError(cause.mCode, cause.message, fromCache)))
            } else {
                // For any other failure, the caller still gets a non-null empty response, with
                // outer code 0, error code -1 and the exception's message.
                val rspApi = CreateOrderRsp::class.java
                val cstr: Constructor<*> = rspApi.getDeclaredConstructor()
                cstr.isAccessible = true
                continuation.resume(
                    WebResponse(
                        0, cstr.newInstance() as CreateOrderRsp, CallbackError(-1, error?.message, fromCache)
                    )
                )
            }
        }
    }

    override fun onResponse(response: JceStruct, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (continuation.isActive) {
            // The cast expects a CreateOrderRsp; a response of any other type would throw
            // ClassCastException here.
            continuation.resume(WebResponse(200, response as CreateOrderRsp))
        }
    }
}

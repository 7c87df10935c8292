/*
 * Runs a configurable WUP call that returns a CreateOrderPannelRsp and hands its outcome to a
 * cancellable coroutine. The constructor fixes the function and servant names, retry count,
 * timeout, request and an optional cache key and directory, and both callbacks resume the supplied
 * continuation with a WebResponse. GetMatchInfoCancelHandler cancels an instance when the waiting
 * coroutine is cancelled.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.CreateOrderPannelRsp
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获取匹配信息的Wup协议对象
 */
class GetMatchInfoWupFunction(
    private val funcName: String,
    private val servName: String,
    private val continuation: CancellableContinuation<WebResponse<CreateOrderPannelRsp>>,
    private val cacheKey: String?,
    private val cacheDir: String?,
    private val maxRetryTime: Int,
    private val timeout: Int,
    private val req: JceStruct,
) : KiwiWupFunction<JceStruct, CreateOrderPannelRsp>(req) {

    /**
     * A null cacheDir or cacheKey falls back to the base class value.
     */
    override fun getCacheDir(): String? {
        return cacheDir ?: super.getCacheDir()
    }

    override fun getCacheKey(): String? {
        return cacheKey ?: super.getCacheKey()
    }

    /**
     * An error wrapping a WupError with a CreateOrderPannelRsp resumes with the server's code,
     * body and a CallbackError. Anything else, including a null error, resumes with code -1 and an
     * empty reflectively built response. Nothing is resumed once the continuation is inactive.
     */
    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        if (continuation.isActive) {
            error?.cause?.let { e ->
                if (e is WupError && e.mResponse is CreateOrderPannelRsp) {
                    val response = e.mResponse as CreateOrderPannelRsp
                    continuation.resume(
                        WebResponse(
                            e.mCode,
                            response,
                            CallbackError(e.mCode, e.message, fromCache)
                        )
                    )
                    return
                }
            }
            continuation.resume(
                WebResponse(
                    data = CreateOrderPannelRsp::class.java.getDeclaredConstructor()
                        .apply { isAccessible = true }.newInstance(),
                    exception = CallbackError(-1, error?.message, fromCache)
                )
            )
        }
    }

    override fun onResponse(response: CreateOrderPannelRsp, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // A successful reply resumes with code 200, unless the coroutine was already cancelled or
        // resumed.
        if (continuation.isActive) {
            continuation.resume(
                WebResponse(
                    200,
                    response
                )
            )
        }
    }

    override fun getTimeout(): Int {
        return timeout
    }

    override fun getMaxRetryTimes(): Int {
        return maxRetryTime
    }

    override fun getFuncName(): String {
        return funcName
    }

    override fun getServantName(): String {
        return servName
    }

    override fun getRspProxy(): CreateOrderPannelRsp {
        return CreateOrderPannelRsp::class.java.getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance()
    }
}

/*
 * Runs a WUP request whose function name, servant name, retry count, timeout and cache location
 * come from the constructor, and hands the outcome to a suspended caller by resuming a
 * CancellableContinuation. A success resumes with a WebResponse of status 200. A failure resumes
 * with a WebResponse that carries a GetSortedTimbreCardRsp: either the server's own body and code,
 * or an empty instance with error code -1. Both callbacks check isActive first, so a cancelled or
 * already resumed continuation is not resumed again.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.GetSortedTimbreCardRsp
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获取匹配列表的 wup 请求，结果通过 [continuation] 返回。
 * cacheKey 和 cacheDir 为空时使用父类的默认值。
 */
class MatchListWupFunction(
    private val funcName: String,
    private val servName: String,
    private val continuation: CancellableContinuation<Any?>,
    private val cacheKey: String?,
    private val cacheDir: String?,
    private val maxRetryTime: Int,
    private val timeout: Int,
    req: JceStruct
) : KiwiWupFunction<JceStruct, JceStruct>(req) {

    override fun getFuncName(): String = funcName

    override fun getServantName(): String = servName

    /**
     * The response prototype is built reflectively through the no-arg constructor, made accessible
     * so that a non-public constructor still works.
     */
    override fun getRspProxy(): JceStruct =
        GetSortedTimbreCardRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    override fun getCacheDir(): String? = cacheDir ?: super.getCacheDir()

    override fun getCacheKey(): String? = cacheKey ?: super.getCacheKey()

    override fun getMaxRetryTimes(): Int = maxRetryTime

    override fun getTimeout(): Int = timeout

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        if (continuation.isActive) {
            // If the failure wraps a WupError whose response parsed as GetSortedTimbreCardRsp, the
            // server's code and body are passed on and the method returns early; any other failure
            // falls through to an empty response.
            val resp: GetSortedTimbreCardRsp = if (error?.cause is WupError) {
                val wupError = error.cause as WupError
                (wupError.mResponse as? GetSortedTimbreCardRsp)?.let {
                    val callbackError = CallbackError(wupError.mCode, wupError.message, fromCache)
                    continuation.resume(WebResponse(wupError.mCode, it, callbackError))
                    return
                }
                GetSortedTimbreCardRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            } else {
                GetSortedTimbreCardRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            }
            // Fallback path: error code -1 with the DataException's message; no status code is
            // passed to WebResponse.
            val callbackError = CallbackError(-1, error?.message, fromCache)
            continuation.resume(WebResponse(data = resp, exception = callbackError))
        }
    }

    override fun onResponse(response: JceStruct, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // Every response that reaches here is reported with status 200, whether it came from cache
        // or network.
        if (continuation.isActive) continuation.resume(WebResponse(200, response))
    }
}

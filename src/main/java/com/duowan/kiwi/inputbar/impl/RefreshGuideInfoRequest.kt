/*
 * Runs a Wup call and turns its callbacks into the result of a suspended coroutine. Function and
 * servant names, retry count and timeout come from the constructor, and a null cache key or
 * directory falls back to the base class value. A success resumes with code 200 and the response.
 * An error resumes with a GetGiftGuideInfoRsp that is either taken from a WupError or newly
 * created.
 */
package com.duowan.kiwi.inputbar.impl

import com.duowan.GiftGuide.GetGiftGuideInfoRsp
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

private class RefreshGuideInfoRequest(private val funcName: String, private val servantName: String, private val cancellable: CancellableContinuation<WebResponse<*>>, private val key: String?, private val dir: String?, private val maxRetryTimes: Int, private val timeout: Int, private val req: JceStruct) : KiwiWupFunction(req) {

    override fun getFuncName(): String {
        return funcName
    }

    override fun getServantName(): String {
        return servantName
    }

    override fun getMaxRetryTimes(): Int {
        return maxRetryTimes
    }

    override fun getTimeout(): Int {
        return timeout
    }

    override fun getCacheKey(): String? {
        return key ?: super.getCacheKey()
    }

    override fun getCacheDir(): String? {
        return dir ?: super.getCacheDir()
    }

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Resumes only while the continuation is active, since a continuation that was already
        // resumed cannot be resumed again.
        if (cancellable.isActive) {
            val ex: DataException? = error
            val cause = if (ex != null) ex.cause else null
            // Without a typed server payload, answer with an empty response and a generic error code
            if (cause == null || cause !is WupError) {
                cancellable.resume(WebResponse(code = 0, data = GetGiftGuideInfoRsp::class.java.newInstance(), error = CallbackError(-1, error?.message, fromCache)))
                return
            }
            val mResponse: JceStruct? = cause.`mResponse`
            // A WupError whose response is missing or of another type is handled like a plain
            // error: code 0, an empty payload, error code -1.
            if (mResponse == null || mResponse !is GetGiftGuideInfoRsp) {
                cancellable.resume(WebResponse(code = 0, data = GetGiftGuideInfoRsp::class.java.newInstance(), error = CallbackError(-1, error?.message, fromCache)))
            } else {
                // A typed error body keeps the server code and message, so the caller gets both
                // the payload and the error.
                cancellable.resume(WebResponse(code = cause.`mCode`, data = mResponse, error = CallbackError(cause.`mCode`, cause.`mMsg`, fromCache)))
            }
        }
    }

    override fun onResponse(response: JceStruct, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (cancellable.isActive) {
            cancellable.resume(WebResponse(code = 200, data = response))
        }
    }

    override fun getRspProxy(): JceStruct {
        return GetGiftGuideInfoRsp::class.java.newInstance()
    }
}

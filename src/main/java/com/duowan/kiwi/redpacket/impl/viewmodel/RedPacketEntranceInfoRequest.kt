/*
 * Wraps a single WUP request for red packet entrance info and hands its outcome to a suspended
 * coroutine. The continuation resumes with the response on success or with null on error, so
 * callers never see an exception.
 */
package com.duowan.kiwi.redpacket.impl.viewmodel

import com.duowan.HUYA.GetRedBagEntranceInfoRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RedPacketEntranceInfoRequest(
    private val funcName: String,
    private val servName: String,
    private val continuation: CancellableContinuation<GetRedBagEntranceInfoRsp?>,
    private val cacheKey: String? = null,
    private val cacheDir: String? = null,
    private val maxRetryTime: Int = 1,
    private val timeout: Int = 30000,
    private val req: JceStruct
) : KiwiWupFunction<JceStruct, GetRedBagEntranceInfoRsp>(req) {
    override fun getCacheDir(): String? {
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
     * Builds an empty response instance for the framework to fill. The constructor is fetched
     * reflectively and made accessible, so a non-public no-arg constructor also works.
     */
    override fun getRspProxy(): GetRedBagEntranceInfoRsp {
        val constructor = GetRedBagEntranceInfoRsp::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        return constructor.newInstance()
    }

    override fun getServantName(): String {
        return servName
    }

    override fun getTimeout(): Int {
        return timeout
    }

    override fun onError(dataException: DataException?, fromCache: Boolean) {
        super.onError(dataException, fromCache)
        KLog.error(funcName, "sendRequestSuspend onError=$dataException")
        // The isActive check skips resuming after cancellation or after an earlier callback
        // already resumed, since a second resume would throw.
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(response: GetRedBagEntranceInfoRsp, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        if (continuation.isActive) {
            continuation.resume(response)
        }
    }
}

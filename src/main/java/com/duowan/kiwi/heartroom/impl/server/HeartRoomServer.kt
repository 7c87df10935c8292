/*
 * Builds the caller identity struct for private-call requests and turns callback-based WUP calls
 * into suspend functions. The identity getter reads login state, device guid and token on every
 * access, so each read reflects the current session. sendRequest starts a network-only request and
 * suspends until onResponse or onError resumes it with a WebResponse. Cancelling the coroutine
 * cancels the underlying request. All instances share one main-thread scope through the companion.
 */
package com.duowan.kiwi.heartroom.impl.server

import app.core.ServiceCenter2
import com.duowan.PrivateCall.UserId
import com.duowan.ark.http.v2.CacheType
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupHelper
import com.duowan.hal.IHal
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.kiwi.utils.SystemInfoUtils
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

open class HeartRoomServer {

    companion object {
        /**
         * Runs on the main dispatcher, and SupervisorJob keeps one failed child from cancelling
         * its siblings.
         */
        val globalScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Builds a new UserId on every read, using the real uid when logged in and the anonymous uid
     * otherwise; a null guid becomes an empty string.
     */
    val privateCallUserId: UserId
        get() {
            val loginModule = ServiceCenter2.getService(ILoginComponent::class.java).loginModule
            val uid = if (loginModule.isLogin) {
                loginModule.uid
            } else {
                loginModule.anonymousUid
            }
            var guid = ServiceCenter2.getService(IHal::class.java).guid ?: ""
            var privateCallUserId = UserId().apply {
                sGuid = guid
                sHuYaUA = WupHelper.getHuYaUA()
                lUid = uid
                sDeviceInfo = SystemInfoUtils.getModel()
            }
            // With a token, both token type and token are copied; without one only sToken is set
            // to empty and iTokenType keeps the UserId default.
            WupHelper.getUdbToken()?.also {
                privateCallUserId.iTokenType = it.tokenType
                privateCallUserId.sToken = it.token
            } ?: kotlin.run {
                privateCallUserId.sToken = ""
            }
            return privateCallUserId
        }


    /**
     * Every instance points at the same companion scope, so cancelling it affects them all.
     */
    val scope = globalScope

    /**
     * Set by pause and resume; sendRequest does not read it.
     */
    var mPaused = false

    open fun pause() {
        mPaused = true
    }

    open fun resume() {
        mPaused = false
    }

    /**
     * Inline with reified types so Rsp's class is available at runtime for reflective
     * construction. Server failures come back inside the WebResponse rather than as thrown
     * exceptions.
     */
    suspend inline fun <reified Req : JceStruct, reified Rsp : JceStruct> sendRequest(
        funcName: String,
        req: Req,
    ): WebResponse<Rsp> {
        return suspendCancellableCoroutine { cont ->
            val function = object :
                KiwiWupFunction<Req, Rsp>(req) {
                override fun getServantName(): String {
                    return "wupui"
                }

                override fun getFuncName(): String {
                    return funcName
                }

                override fun getTimeout(): Int {
                    return 30000
                }

                override fun getMaxRetryTimes(): Int {
                    return 1
                }

                // Reflection needs a no-arg constructor on Rsp; isAccessible lets a non-public one
                // be used.
                override fun getRspProxy(): Rsp {
                    val rsp = Rsp::class.java.getDeclaredConstructor().apply {
                        isAccessible = true
                    }.newInstance()
                    return rsp
                }

                override fun getCacheKey(): String? {
                    return super.getCacheKey()
                }

                override fun getCacheDir(): String? {
                    return super.getCacheDir()
                }

                override fun onResponse(rsp: Rsp, fromCache: Boolean) {
                    super.onResponse(rsp, fromCache)
                    // The isActive check stops a second resume or a resume after cancellation,
                    // which the coroutine would reject.
                    if (cont.isActive) {
                        // Success is reported with code 200 and no error.
                        val res: WebResponse<Rsp> = WebResponse<Rsp>(200, rsp)
                        cont.resume(res)
                    }
                }

                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    if (cont.isActive) {
                        //异常有响应的
                        val cause = error?.cause
                        // When the WupError carries a body of the expected type, the caller gets
                        // that body plus the server code in both the response and the
                        // CallbackError.
                        if (cause is WupError && cause.mResponse is Rsp) {
                            cont.resume(
                                WebResponse<Rsp>(
                                    cause.mCode, cause.mResponse as Rsp,
                                    CallbackError(
                                        cause.mCode,
                                        cause.message,
                                        fromCache
                                    )
                                )
                            )
                        } else {
                            // Otherwise the caller still gets a non-null empty Rsp, with error
                            // code -1 and the exception message.
                            cont.resume(
                                WebResponse<Rsp>(
                                    data = Rsp::class.java.getDeclaredConstructor().apply {
                                        isAccessible = true
                                    }.newInstance(),
                                    exception = CallbackError(
                                        -1,
                                        error?.message,
                                        fromCache
                                    )
                                )
                            )
                        }
                    }
                }
            }

            function.execute(CacheType.NetOnly)
            // Registered right after execute, so a cancelled caller also cancels the in-flight
            // request.
            cont.invokeOnCancellation {
                function.cancel()
            }
        }
    }

}

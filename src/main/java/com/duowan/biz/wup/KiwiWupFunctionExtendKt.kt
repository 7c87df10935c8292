/*
 * Wraps a callback-driven KiwiWupFunction request as an RxJava Single or a suspend call, and turns
 * DataCallback-style APIs into suspend functions. Each wrapper builds an anonymous KiwiWupFunction
 * whose overrides return the caller's arguments, using the superclass value for cache key and
 * directory when those are null. It then calls execute with the cache type, forwards the callback
 * result to the emitter or continuation, and cancels the request when the consumer cancels.
 */
@file:JvmName("KiwiWupFunctionExtendKt")

package com.duowan.biz.wup

import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import io.reactivex.Single
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Finds the constructor by the runtime classes of params. A boxed Int therefore looks for an
 * Integer parameter, not int, and a subclass argument does not match a constructor declared with
 * its supertype. With no params it picks the no-arg constructor, even a private one, because
 * isAccessible is set.
 */
inline fun <reified T> new(vararg params: Any): T {
    val cls = params.map { it.javaClass }.toTypedArray()
    val constructor = T::class.java.getDeclaredConstructor(*cls)
    constructor.isAccessible = true
    return constructor.newInstance(*params) as T
}

/**
 * 发送wup请求
 * @param maxRetryTime 请求超时重试次数，默认1次
 */
@JvmOverloads
fun <Req : JceStruct, Rsp : JceStruct> sendRequest(
    servName: String,
    funcName: String,
    req: Req,
    rsp: Rsp,
    cacheKey: String? = null,
    maxRetryTime: Int = 1,
    cacheType: CacheType = CacheType.NetOnly,
    cacheDir: String? = null,
    timeout: Int =  30 * 1000,
): Single<Rsp> {
    return Single.create { emitter ->
        val hasResponse = AtomicBoolean(false)
        val kiwiWupFunction = object : KiwiWupFunction<Req, Rsp>(req) {
            override fun getServantName(): String {
                return servName
            }

            override fun getFuncName(): String {
                return funcName
            }

            override fun getCacheKey(): String? {
                cacheKey?.let {
                    return it
                }
                return super.getCacheKey()
            }

            override fun getCacheDir(): String? {
                if (cacheDir != null) return cacheDir
                return super.getCacheDir()
            }

            override fun getRspProxy(): Rsp {
                return rsp
            }

            override fun getMaxRetryTimes(): Int {
                return maxRetryTime
            }

            override fun getTimeout(): Int {
                return timeout
            }

            override fun onResponse(response: Rsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                hasResponse.set(true)
                emitter.onSuccess(response)
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                hasResponse.set(true)
                // A null error becomes a new DataException because the emitter takes only non-null
                // errors. tryOnError drops the error if the subscriber has already disposed,
                // instead of sending it to the global RxJava error handler.
                emitter.tryOnError(error ?: DataException())
            }
        }
        // Runs on dispose; cancels only while no callback has arrived yet.
        emitter.setCancellable {
            if (!hasResponse.get()) {
                kiwiWupFunction.cancel()
            }
        }
        // Runs inside create, so each subscription starts its own request. All subscriptions reuse
        // the same rsp instance.
        kiwiWupFunction.execute(cacheType)
    }
}

/**
 * 发送Wup请求并挂起等待结果，出错时返回null
 */
suspend inline fun <Req : JceStruct, reified Rsp : JceStruct> sendRequestSuspend(
    servName: String,
    funcName: String,
    req: Req,
    cacheKey: String? = null,
    maxRetryTime: Int = 1,
    cacheType: CacheType = CacheType.NetOnly,
    cacheDir: String? = null,
    timeout: Int =  30 * 1000,
): Rsp? {
    // Errors resume with null instead of throwing, so callers cannot tell a failure from a missing
    // result except through the log.
    return suspendCancellableCoroutine { cont ->
        val kiwiWupFunction = object : KiwiWupFunction<Req, Rsp>(req) {
            override fun getServantName(): String {
                return servName
            }

            override fun getFuncName(): String {
                return funcName
            }

            override fun getCacheKey(): String? {
                cacheKey?.let {
                    return it
                }
                return super.getCacheKey()
            }

            override fun getCacheDir(): String? {
                if (cacheDir != null) return cacheDir
                return super.getCacheDir()
            }

            override fun getRspProxy(): Rsp {
                // Needs Rsp to have a no-arg constructor; Rsp is reified so new can read its
                // class.
                return new<Rsp>()
            }

            override fun getMaxRetryTimes(): Int {
                return maxRetryTime
            }

            override fun getTimeout(): Int {
                return timeout
            }

            override fun onResponse(response: Rsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The isActive check keeps a cancelled or already-resumed continuation from being
                // resumed again.
                if(cont.isActive) cont.resumeWith(Result.success(response))
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(funcName, "sendRequestSuspend onError=$error")
                if(cont.isActive) cont.resumeWith(Result.success(null))
            }
        }
        kiwiWupFunction.execute(cacheType)
        // Cancelling the coroutine cancels the underlying request.
        cont.invokeOnCancellation {
            kiwiWupFunction.cancel()
        }
    }
}

/**
 * 将DataCallback回调形式的调用转换为挂起函数，在IO线程中发起调用
 */
@PublishedApi
internal suspend fun <T : Any> transformDataCallBack2SuspendFun(func: (DataCallback<T>) -> Unit): WebResponse<T?> {
    // Holds only the first completion; later complete calls return false and are ignored.
    val scope = CompletableDeferred<WebResponse<T?>>()
    // Only the call to func runs on the IO dispatcher; await then suspends on the caller's context
    // until a callback fires.
    withContext(Dispatchers.IO) {
        func.invoke(object : DataCallback<T>() {
            override fun onError(callbackError: CallbackError) {
                scope.complete(WebResponse(callbackError.errorCode, null, callbackError))
            }

            override fun onResponse(rsp: T, extra: Any?) {
                // A success is always reported as code 200. The error path passes the callback's
                // errorCode and the error itself.
                scope.complete(WebResponse(200, rsp))
            }
        })
    }
    return scope.await()
}

/*
 * Bridges WUP remote calls, which report results through callbacks, into repository LiveData
 * streams. One path builds a caller-chosen KiwiWupFunction subclass by reflection and runs it
 * behind a dynamic proxy tied to a DataCallback, which fetchWupDataWithCallback then adapts to a
 * suspend call. The other path builds an anonymous KiwiWupFunction from a service name and a
 * function name and suspends on it directly, turning each outcome into a WebResponse. Both paths
 * end in fetchNetworkData, passing along the loading-status flag and the optional saveToLocal
 * hook.
 */
package com.duowan.biz.wup.mvvmext

import androidx.lifecycle.LiveData

import com.duowan.ark.http.v2.CacheType
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.kiwi.mvvm.repository.AbstractRepository
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.kiwi.mvvm.repository.funfactory.transformDataCallBack2SuspendFun
import com.duowan.kiwi.mvvm.repository.model.RepositoryData
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError

import java.lang.reflect.Proxy

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uses the default loading status and no saveToLocal; T names the concrete function class to
 * instantiate.
 */
inline fun <reified Req : JceStruct, reified Rsp : JceStruct, reified T : KiwiWupFunction<Req, Rsp>> AbstractRepository.fetchWupData(req: Req): LiveData<RepositoryData<Rsp>> {
    return fetchWupDataWithCallback { callback ->
        invokeWupFuncWithDataCallback<Req, Rsp, T>(req, callback)
    }
}

fun <T> AbstractRepository.fetchWupDataWithCallback(withLoadingStatus: Boolean = true, saveToLocal: ((T) -> Unit)? = null, wupFun: (DataCallback<T>) -> Unit): LiveData<RepositoryData<T>> {
    return fetchNetworkData(withLoadingStatus, saveToLocal) {
        val wupSuspendFun = { callback: DataCallback<T> ->
            wupFun(callback)
        }
        // The lambda only wraps wupFun in the shape transformDataCallBack2SuspendFun accepts, and
        // its result becomes the value of the fetchNetworkData block.
        transformDataCallBack2SuspendFun(wupSuspendFun)
    }
}

@PublishedApi
internal inline fun <reified Req : JceStruct, reified Rsp : JceStruct, reified T : KiwiWupFunction<Req, Rsp>> invokeWupFuncWithDataCallback(req: Req, callback: DataCallback<Rsp>) {
    // Build T reflectively from the request, then route its execution through a proxy that reports to the callback
    val params = arrayOf<Any>(req)
    // The lookup matches on req's runtime class, so T must declare a constructor whose single
    // parameter type is exactly that class; otherwise NoSuchMethodException is thrown here.
    val constructor = T::class.java.getDeclaredConstructor(*params.map { it.javaClass }.toTypedArray())
    // Lets a non-public constructor be used too.
    constructor.isAccessible = true
    val wupFunc = constructor.newInstance(*params)
    val proxy = Proxy.newProxyInstance(
            wupFunc.javaClass.classLoader,
            wupFunc.javaClass.interfaces,
            WupProxy.ProxyHandler(wupFunc, callback)
    ) as T
    proxy.execute()
}

@PublishedApi
internal suspend inline fun <reified Req : JceStruct, reified Rsp : JceStruct> sendRequestLiveData(
        servName: String,
        funcName: String,
        req: Req,
        cacheKey: String? = null,
        maxRetryTime: Int = 1,
        cacheType: CacheType = CacheType.NetOnly,
        cacheDir: String? = null,
        timeout: Int = 30 * 1000
) = suspendCancellableCoroutine<WebResponse<Rsp>> { continuation ->
    val wupFun = object : KiwiWupFunction<Req, Rsp>(req) {
        override fun getServantName() = servName
        override fun getFuncName() = funcName
        override fun getMaxRetryTimes() = maxRetryTime
        override fun getTimeout() = timeout

        // A null argument keeps the superclass default; cacheDir below works the same way.
        override fun getCacheKey() = cacheKey ?: super.getCacheKey()

        override fun getCacheDir() = cacheDir ?: super.getCacheDir()

        // Rsp needs a no-argument constructor, since response objects are created by reflection.
        override fun getRspProxy(): Rsp = Rsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

        override fun onError(dataException: DataException?, fromCache: Boolean) {
            super.onError(dataException, fromCache)
            // Only the first of onError or onResponse resumes the coroutine; later calls, and
            // calls after cancellation, are ignored, because resuming a continuation twice throws.
            if (continuation.isActive) {
                ((dataException?.cause) as? WupError)?.let {
                    (it.mResponse as? Rsp)?.let { response ->
                        continuation.resume(WebResponse(it.mCode, response, CallbackError(it.mCode, it.message, fromCache)))
                        return
                    }
                }
                // In the fallback case the caller gets an empty Rsp and error code -1, so data is
                // not null even on failure.
                continuation.resume(WebResponse(
                        data = Rsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance(),
                        exception = CallbackError(-1, dataException?.message, fromCache)
                ))
            }
        }

        override fun onResponse(response: Rsp, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            if (continuation.isActive) {
                // Success is tagged 200 whatever the server sent, with no error attached.
                continuation.resume(WebResponse(200, response))
            }
        }
    }

    wupFun.execute(cacheType)

    // This is registered after execute; if the coroutine is already cancelled by then, the handler
    // runs at once, so the request is still cancelled.
    continuation.invokeOnCancellation {
        wupFun.cancel()
    }
}

/**
 * Needs no named subclass: service, function, cache, retry and timeout settings are passed
 * directly, with timeout defaulting to 30 * 1000.
 */
inline fun <reified Req : JceStruct, reified Rsp : JceStruct> AbstractRepository.fetchWupData(
        servName: String,
        funcName: String,
        req: Req,
        cacheKey: String? = null,
        maxRetryTime: Int = 1,
        cacheType: CacheType = CacheType.NetOnly,
        cacheDir: String? = null,
        timeout: Int = 30 * 1000,
        withLoadingStatus: Boolean = true,
        noinline saveToLocal: ((Rsp) -> Unit)? = null
): LiveData<RepositoryData<Rsp>> {
    return fetchNetworkData(withLoadingStatus, saveToLocal) {
        sendRequestLiveData<Req, Rsp>(
                servName,
                funcName,
                req,
                cacheKey,
                maxRetryTime,
                cacheType,
                cacheDir,
                timeout
        )
    }
}

/*
 * Loads the mobile subscribe tab response as LiveData of RepositoryData in two ways. The first
 * wraps a hand-built KiwiWupFunction in a cancellable coroutine for fetchNetworkData: its
 * callbacks resume the coroutine with a WebResponse, and cancelling the coroutine cancels the
 * request. The second gives getNewSubscribe to fetchWupDataWithCallback, which supplies the
 * DataCallback that the prebuilt GetNewSubscribeList task reports into.
 */
package com.duowan.biz.subscribe.impl.mvvmdemo

import androidx.lifecycle.LiveData
import com.duowan.HUYA.GetMobileSubscribeTabReq
import com.duowan.HUYA.GetMobileSubscribeTabRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.biz.subscribe.impl.wupfunction.WupFunction
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.mvvmext.fetchWupDataWithCallback
import com.duowan.kiwi.mvvm.repository.AbstractRepository
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.kiwi.mvvm.repository.model.RepositoryData
import com.duowan.taf.jce.JceStruct
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class NewSubscribeRepository : AbstractRepository() {

    fun getNewSubscribeListBy(req: GetMobileSubscribeTabReq): LiveData<RepositoryData<GetMobileSubscribeTabRsp>> {
        val cahceType = CacheType.NetOnly
        // The requestFun lambda suspends until one of the wup callbacks resumes it, and the
        // WebResponse it resumes with is the lambda's result.
        return fetchNetworkData(true, null, requestFun = {
            suspendCancellableCoroutine { cont ->
                val wupFun = object : KiwiWupFunction<JceStruct, GetMobileSubscribeTabRsp>(req) {
                    // Creates the response by reflection through its no-arg constructor, made
                    // accessible first, so each call returns a new empty instance.
                    override fun getRspProxy(): GetMobileSubscribeTabRsp = GetMobileSubscribeTabRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                    override fun getServantName(): String = "wupui"

                    override fun getFuncName(): String = "getMobileSubscribeTab"

                    override fun getCacheKey(): String? = super.getCacheKey()

                    // Allows one retry; getTimeout below gives 1000 * 30 = 30000.
                    override fun getMaxRetryTimes(): Int {
                        return 1
                    }

                    override fun getCacheDir(): String? {
                        return super.getCacheDir()
                    }

                    override fun getTimeout(): Int {
                        return 1000 * 30
                    }

                    override fun onError(error: DataException?, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        // Skips results that arrive after the coroutine was cancelled or already
                        // resumed.
                        if (cont.isActive) { //避免协程已经cancel了
                            // A WupError whose mResponse is a GetMobileSubscribeTabRsp keeps that
                            // body as data, with mCode as both the status code and the
                            // CallbackError code.
                            if (error?.cause is WupError) {
                                val wupError = error.cause as WupError
                                if (wupError.mResponse is GetMobileSubscribeTabRsp) {
                                    cont.resume(WebResponse(wupError.mCode, wupError.mResponse as GetMobileSubscribeTabRsp, exception = CallbackError(wupError.mCode, wupError.message, fromCache)))
                                    // Returning here keeps the fallback below from resuming the
                                    // continuation a second time.
                                    return
                                }
                            }
                            // Any other failure, including a null error, resumes with code -1, the
                            // message if there is one, and a new empty response, so data is not
                            // null.
                            cont.resume(WebResponse(exception = CallbackError(-1, error?.message, fromCache), data = GetMobileSubscribeTabRsp::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()))
                        }
                    }

                    override fun onResponse(response: GetMobileSubscribeTabRsp, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        if (cont.isActive) { //避免协程已经cancel了
                            // A response, fresh or from cache, resumes with status 200.
                            cont.resume(WebResponse(200, response))
                        }
                    }
                }
                // 返回协程的取消同时取消 wupFunction 的回调
                wupFun.execute(cahceType)
                // This hook is registered after execute, and it calls wupFun.cancel() when the
                // coroutine is cancelled.
                cont.invokeOnCancellation { wupFun.cancel() }
            }
        })
    }

    /**
     * 加上data的扩展函数
     */
    fun getNewSubscribeListWithCallback(req: GetMobileSubscribeTabReq): LiveData<RepositoryData<GetMobileSubscribeTabRsp>> {
        // The lambda receives the DataCallback as it and passes it to getNewSubscribe.
        return fetchWupDataWithCallback<GetMobileSubscribeTabRsp>(wupFun = {
            getNewSubscribe(req, it)
        })
    }

    /**
     * Runs the GetNewSubscribeList task with each super callback called first. A response, which
     * may be null, goes to onResponseInner, and any error goes to onErrorInner as code -1 with the
     * exception message.
     */
    private fun getNewSubscribe(req: GetMobileSubscribeTabReq, callback: DataCallback<GetMobileSubscribeTabRsp> ) {
        val task = object : WupFunction.WupUiFunction.GetNewSubscribeList(req) {
            override fun onResponse(response: GetMobileSubscribeTabRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                callback.onResponseInner(response, fromCache)
            }

            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
               callback.onErrorInner(-1, error?.message, fromCache)
            }
        }
        task.execute()
    }

    override fun onTokenError(code: Int) {
        TODO("Not yet implemented")
    }
}

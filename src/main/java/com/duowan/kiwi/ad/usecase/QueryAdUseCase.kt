/*
 * Sends ad queries to the IHyAdModule service and reports the outcome to a replaceable AdCallback.
 * queryAd forwards the impressions, content and env to queryAdOnly with 0 as the fifth argument.
 * It then switches to the main thread before counting the returned ads and calling the callback.
 * cancel clears the callback, so results posted after that are dropped. querySlotByPresenter
 * passes its request straight through with the caller's own callback, so cancel does not affect
 * it.
 */
package com.duowan.kiwi.ad.usecase

import com.duowan.AdTimeServer.QuerySlotByPresenterReq
import com.duowan.AdTimeServer.SlotData
import com.duowan.HUYA.ADImp
import com.duowan.HUYA.Content
import com.duowan.HUYA.Presenter
import com.duowan.HUYA.SlotAd
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.ad.api.IHyAdModule
import app.core.ServiceCenter2

class QueryAdUseCase(var mCallback: AdCallback?) {

    /**
     * Sums the size of each slot's ads list and skips null lists, giving 0 for a null response.
     * For example, slots holding 2, null and 1 ads give 3.
     */
    private fun getRspValidAdCount(rsp: List<SlotAd>?): Int {
        var count = 0;
        rsp?.apply {
            forEach{
                it.ads?.apply {
                    count += size
                }
            }
        }
        return count;
    }


    /**
     * requestAdSize is the number of impressions requested, so implementations can compare it with
     * rspAdSize.
     */
    interface AdCallback {
        fun onError(requestAdSize: Int)

        fun onSuccess(rsp: List<SlotAd>?, requestAdSize: Int, rspAdSize: Int)
    }

    companion object {
        const val TAG = "QueryAdUseCase"
    }

    /**
     * mCallback is read only inside the main-thread blocks, so a response that runs after this
     * reaches no one.
     */
    fun cancel() {
        mCallback = null
    }

    fun queryAd(adImps: ArrayList<ADImp>,
                adQueryParams: String,
                content: Content,
                presenter: Presenter,
                env: Map<String, String>? = null
    ): HttpFunction<*>? {
        KLog.debug(TAG, "queryAd, game=%s, gameId=%s,env = %s", content.gameName, content.gameId, env);
        //查询广告信息
        return ServiceCenter2.getService(IHyAdModule::class.java).queryAdOnly(adImps, adQueryParams, content, presenter, 0, env, object : DataCallback<List<SlotAd>>() {

            override fun onError(callbackError: CallbackError) {
                // Both outcomes report on the main thread. adImps.size is read when the block
                // runs, not when the request was made.
                ThreadUtils.runOnMainThread {
                    KLog.error(TAG, "queryAd error code:" + callbackError.errorCode + " exception:" + callbackError.exception)
                    KLog.error(TAG, "商业化广告都不会出来！！！")
                    mCallback?.onError(adImps.size)
                }
            }

            override fun onResponse(rsp: List<SlotAd>?, extra: kotlin.Any?) {
                ThreadUtils.runOnMainThread {
                    val rspValidAdCount = getRspValidAdCount(rsp)
                    mCallback?.onSuccess(rsp, adImps.size, rspValidAdCount)
                }
            }
        })
    }

    /**
     * Not routed through mCallback, so cancel has no effect on this query.
     */
    fun querySlotByPresenter(req: QuerySlotByPresenterReq, callBack: DataCallback<List<SlotData>>): HttpFunction<*>? {
        return ServiceCenter2.getService(IHyAdModule::class.java).querySlotByPresenter(req, callBack);
    }
}

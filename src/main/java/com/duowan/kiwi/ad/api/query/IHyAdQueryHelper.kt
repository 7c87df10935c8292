/*
 * Declares the ad-fetching contract: queryAdUseCase takes the impressions to fill, the query
 * context and two optional String maps, and returns an HttpFunction for the caller to run, or
 * null. Both dealWithRspAdList overloads take that same context along with a SlotAd or
 * LiveRoomAdvertise list, so each response is handled against the request that produced it, and
 * AdCallback reports the outcome with counts.
 */
package com.duowan.kiwi.ad.api.query

import com.duowan.HUYA.ADImp
import com.duowan.HUYA.Content
import com.duowan.HUYA.LiveRoomAdvertise
import com.duowan.HUYA.Presenter
import com.duowan.HUYA.SlotAd
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.kiwi.ad.data.LocalAdInfo

interface IHyAdQueryHelper{
    /**
     * These are key names only; the query methods take Map<String, String>, so the boolean
     * documented for INNER_SECOND_QUERY has to be passed as text.
     */
    companion object {
        /**
         * 内部二次查询CSJ的广告
         * 值：boolean
         */
        const val INNER_SECOND_QUERY = "innerSecondQuery"

        /**
         * csj广告上报需要的accesstoken
         */
        const val CSJ_ACCESS_TOKEN = "csjAccessToken"
    }

    /**
     * 不需要关注其内部实现
     * 查询广告数据
     * 外部可以自己增加扩展字段--Map<String,String>
     * 输出结果：广告集合
     */
    fun queryAdUseCase(adImps: ArrayList<ADImp>?, adQueryParams: String,
                   content: Content, presenter: Presenter, queryType: Int,
                   env: Map<String, String>?,
                   csjExtra: Map<String, String>?): HttpFunction<*>?

    /**
     * 第一个请求回调，请求结束之后，将请求到的request都发给外部接口
     */
    fun dealWithRspAdList(adImps: ArrayList<ADImp>?, adQueryParams: String,
                          content: Content, presenter: Presenter, queryType: Int,
                          csjExtra: Map<String, String>?,
                          rsp: List<SlotAd>?)

    /**
     * 第二个请求回调，请求结束之后，将csj 和huya的数据合并之后，发给外部接口
     */
    fun dealWithRspAdList(rsp: List<LiveRoomAdvertise>?,
                          adImps: ArrayList<ADImp>?, adQueryParams: String,
                          content: Content, presenter: Presenter, queryType: Int,
                          csjExtra: Map<String, String>?)

    /**
     * 真正请求之后的回调
     */
    interface AdCallback{
        // requestAdSize and rspAdSize let the receiver compare how many ads were asked for with
        // how many came back; both lists, and each SlotAd entry, may be null.
        fun onSuccess(rsp: List<SlotAd?>?, localAdInfoList: List<LocalAdInfo>?, requestAdSize:Int, rspAdSize:Int)

        // Gets only the requested count; no error detail is passed.
        fun onError(requestAdSize:Int)
    }

    /**
     * Takes no request handle, so which query it stops depends on state kept by the
     * implementation.
     */
    fun cancel()
}

/*
 * Runs keyword searches for the fragment and turns each response into a flat list of typed items.
 * query builds the request from the keyword and mSearchType's id, then sends it. In the response
 * chain it stores the tracing token, reports the result, and parses the groups. The subscriber
 * runs the callback first, then hands the list or an error to the view. mTracing is the only state
 * shared between calls: replace queries clear it, and follow-up queries send it back.
 */
package com.dallevex.pitaya.search.fragment

import com.duowan.HUYA.GetACSearchResultViewCardReq
import com.duowan.HUYA.GetACSearchResultViewCardRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.sql.SqlHelper
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.floatingvideo.data.Model
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo
import com.dallevex.pitaya.search.type.SearchType
import com.dallevex.pitaya.search.type.banner.SearchBanner
import com.dallevex.pitaya.search.type.skill.SearchSkill
import com.dallevex.pitaya.search.type.title.SearchTypeTitle

import app.core.ServiceCenter2

class SearchItemPresenter(val mView: PitayaSearchAllFragment, val mSearchType: SearchType? = null) : MvpBasePresenter<PitayaSearchAllFragment>() {

    /**
     * Tracing token from the latest response that had a non-empty one; it is sent with non-replace
     * queries.
     */
    private var mTracing: String? = null

    /**
     * Only groups with at least one card produce items. The first card's iStyle decides the item
     * type for every card in that group. Styles other than 5, 7, 9 and 20 add no cards, though the
     * title may still be added.
     */
    private fun parseResult(keyword: String, rsp: GetACSearchResultViewCardRsp): List<Any> {
        val list: MutableList<Any> = mutableListOf()
        rsp.vGroup?.forEach { group ->
            val card = group.vCard?.firstOrNull()
            if (card != null) {
                val title = group.tTitle?.tText?.sText ?: ""
                val badge = group.tTitle?.sAction ?: ""
                // Section titles are added only when this presenter's type equals SearchType.All.
                if (mSearchType == SearchType.All) {
                    list.add(SearchTypeTitle(title, SearchType(title, badge)))
                }
                when (card.iStyle) {
                    5 -> group.vCard?.forEach {
                        list.add(SubscribeUserInfo(it, search = true))
                    }
                    7 -> group.vCard?.forEach {
                        list.add(LiveRoomListItem(it))
                    }
                    9 -> group.vCard?.forEach {
                        list.add(SearchSkill(it))
                    }
                    20 -> group.vCard?.forEach {
                        list.add(SearchBanner(keyword, it))
                    }
                }
            }
        }
        return list
    }

    /**
     * Reports only on refresh queries whose catalog id is "all". The "num" value is the total card
     * count across groups, so groups of 3 and 2 cards report "5".
     */
    private fun reportResult(keyword: String, isRefresh: Boolean, rsp: GetACSearchResultViewCardRsp) {
        if (isRefresh) {
            if (mSearchType?.id == "all") {
                if (rsp.vGroup.isNullOrEmpty()) {
                    ServiceCenter2.getService(IReportModule::class.java)
                        .eventWithProps("sys/empty/search", mapOf("keyword" to keyword))
                } else {
                    ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/haveresults/search",
                        mapOf("keyword" to keyword, "num" to rsp.vGroup!!.sumBy { it.vCard?.size ?: 0 }.toString()))
                }
            }
        }
    }

    fun query(keyword: String, replace: Boolean = true, callback: (() -> Unit)?) {
        val req = GetACSearchResultViewCardReq().apply {
            tId = WupHelper.getUserId()
            sCatalogId = mSearchType?.id
            // A replace query clears the stored token and sends an empty one, which starts the
            // results afresh.
            sTracing = if (replace) {
                mTracing = null
                ""
            } else {
                mTracing
            }
            sKeyword = keyword
        }
        // doOnEvent saves a Model.Search entry with the keyword and the current time, whether the
        // request succeeds or fails.
        sendRequest("pitaya_ui", "getACSearchResultViewCard", req, GetACSearchResultViewCardRsp())
            .doOnEvent { _, _ ->
                SqlHelper.asyncCreateOrUpdate(BaseApp.gContext, Model.Search(keyword, System.currentTimeMillis(), 0))
            }
            .map {
                // An empty token in a response leaves the previous one in place.
                if (!it.sTracing.isNullOrEmpty()) mTracing = it.sTracing
                reportResult(keyword, replace, it)
                parseResult(keyword, it)
            }
            .subscribe { list, throwable ->
                callback?.invoke()
                // A null list means the request or parsing failed, so the view is told about an
                // error for this replace mode.
                if (list != null) {
                    mView.onSearchResult(list, replace)
                } else {
                    mView.onSearchError(replace)
                }
            }
    }
}

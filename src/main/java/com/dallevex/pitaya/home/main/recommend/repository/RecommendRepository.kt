/*
 * A singleton repository that builds wup requests for the "pitaya_ui" service and maps the
 * responses into RecommendGroup lists or flat view items. A caller-owned TracingContext carries
 * paging state between calls: the feed methods send its context token and then overwrite it with
 * the token from the response, so calls sharing one context must run in sequence. The home-page
 * feed can merge a file cache that is written only for page 0. The master album is kept in memory
 * in album, and dataRefreshed is false while a network load runs so that cached readers wait for
 * it.
 */
package com.dallevex.pitaya.home.main.recommend.repository

import com.duowan.HUYA.ACGetFlippedEntryReq
import com.duowan.HUYA.ACGetFlippedEntryRsp
import com.duowan.HUYA.GetACHomePageViewCardReq
import com.duowan.HUYA.GetACHomePageViewCardRsp
import com.duowan.HUYA.GetAccompanyCommonFilterReq
import com.duowan.HUYA.GetAccompanyCommonFilterRsp
import com.duowan.PTY.GetHomePageMasterSectionReq
import com.duowan.PTY.GetHomePageMasterSectionRsp
import com.duowan.PTY.GetMobileHomePageDataReq
import com.duowan.PTY.GetMobileHomePageDataRsp
import com.duowan.PTY.GetMobileHomePageRecMasterReq
import com.duowan.PTY.GetMobileHomePageRecMasterRsp
import com.duowan.biz.wup.jceCacheFile
import com.duowan.biz.wup.jceReadFromFile
import com.duowan.biz.wup.jceWriteToFileIgnoreResult
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.mobileui.MobileUiWupFunction
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.dallevex.pitaya.accompany.recommendmaster.domain.CommonFilterConfig
import com.dallevex.pitaya.home.main.recommend.domain.RecommendGroup
import com.dallevex.pitaya.mvp.rx.WaitUntilPass
import app.core.ServiceCenter2

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlin.text.Charsets

object RecommendRepository {

    const val mockHomePage = false

    /**
     * Set to false when a master-album network load subscribes and to true when it succeeds or
     * fails; getCacheRecommendMasterAlbum waits on it.
     */
    val dataRefreshed: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Mutable paging state for one list, shared by reference with RecommendGroup and
     * parseViewGroup, which read and update it across pages.
     */
    data class TracingContext(
        var pageIndex: Int = 0,
        var context: ByteArray? = null,
        var lastGroupStyle: Int? = null,
        val distinctViewCard: MutableSet<String> = mutableSetOf(),
        var canDistinct: Boolean = true
    ) {
        // Returns every field to the constructor defaults, so pageIndex is 0 again and the next
        // home-page response is written to the cache file.
        fun clear() {
            canDistinct = true
            pageIndex = 0
            context = null
            lastGroupStyle = null
            distinctViewCard.clear()
        }

        // Without this override the data class would compare context by array identity, so two
        // contexts with equal tokens would differ.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TracingContext

            if (pageIndex != other.pageIndex) return false
            // Equality ignores canDistinct and compares the paging token by content, matching the
            // fields that hashCode mixes in.
            if (!java.util.Arrays.equals(context, other.context)) return false
            if (lastGroupStyle != other.lastGroupStyle) return false
            return distinctViewCard == other.distinctViewCard
        }

        override fun hashCode(): Int {
            // Example: pageIndex 1, null context, null style and an empty set give 1, then 31,
            // then 961, then 29791.
            var result = pageIndex
            result = 31 * result + (context?.contentHashCode() ?: 0)
            result = 31 * result + (lastGroupStyle ?: 0)
            result = 31 * result + distinctViewCard.hashCode()
            return result
        }
    }

    /**
     * Null until the first network load, replaced by each load with the non-empty groups, and set
     * to an empty list if a load fails.
     */
    var album: List<RecommendGroup>? = null
        private set

    @SchedulerSupport(SchedulerSupport.NONE)
    private fun getHomePageData(
        tabId: Int,
        tabType: String,
        tracingContext: TracingContext,
        cacheThenNet: Boolean,
        selectedFilter: Map<Int, ArrayList<Int>>
    ): Observable<GetMobileHomePageDataRsp> {
        // The file name does not depend on tabId, tabType or filters, so the cache holds whichever
        // first page was written last.
        val cacheFile = jceCacheFile("pitaya_ui", "ptyGetMobileHomePageData")
        val cache: Observable<GetMobileHomePageDataRsp> =
            jceReadFromFile(GetMobileHomePageDataRsp(), cacheFile).toObservable()

        val request = GetMobileHomePageDataReq().apply {
            vContext = tracingContext.context
            iTabId = tabId
            sTabType = tabType
            iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeSimCardProvider()
            tDeviceInfo = MobileUiWupFunction.getDeviceInfo()
            tId = WupHelper.getUserId()
            mSelectedFilter = selectedFilter
        }

        val net = sendRequest("pitaya_ui", "ptyGetMobileHomePageData", request, GetMobileHomePageDataRsp())
            .toObservable()
            .doOnNext {
                if (tracingContext.pageIndex == 0) {
                    jceWriteToFileIgnoreResult(it, cacheFile)
                }
            }

        return if (cacheThenNet) {
            // publish shares a single network subscription; the cache emits only until the network
            // emits its first response, and a network response that arrives first makes the cache
            // item never appear.
            net.publish { shared -> Observable.merge(shared, cache.takeUntil(shared)) }
        } else {
            net
        }
    }

    /**
     * An empty Maybe lets Maybe.concat in fetchRecommendMasterAlbum fall through to the network.
     */
    private fun getCacheRecommendMasterAlbum(): Maybe<List<RecommendGroup>> = if (album == null) {
        Maybe.empty()
    } else {
        // While a load is running, the emission is held until dataRefreshed passes, but the list
        // emitted is the one held when this Maybe was built, not the one the pending load stores.
        if (dataRefreshed.value == false) {
            // album refresh in progress
            Observable.just(album!!).compose(WaitUntilPass(dataRefreshed)).firstElement()
        } else {
            Maybe.just(album!!)
        }
    }

    private fun getNetRecommendMasterAlbum(): Maybe<List<RecommendGroup>> =
        sendRequest("pitaya_ui", "getHomePageMasterSection", GetHomePageMasterSectionReq().apply {
            tId = WupHelper.getUserId()
        }, GetHomePageMasterSectionRsp())
            .doOnSubscribe { dataRefreshed.onNext(false) }
            .map {
                // Groups built here get a context with canDistinct false, and groups without
                // children are dropped.
                album = it.vGroup.map { group -> RecommendGroup(group, TracingContext(canDistinct = false)) }
                    .filter { group -> group.children.isNotEmpty() }
                album!!
            }
            .doOnError { album = emptyList() }
            .doOnEvent { _, _ -> dataRefreshed.onNext(true) }
            .toMaybe()

    fun fetchCommonFilter(type: Int): Single<CommonFilterConfig> =
        sendRequest("pitaya_ui", "getAccompanyCommonFilter", GetAccompanyCommonFilterReq().apply {
            tId = WupHelper.getUserId()
            iType = type
        }, GetAccompanyCommonFilterRsp())
            .map {
                // Groups are built first because the quick filters are resolved against them.
                val groups = CommonFilterConfig.initGroup(it.vGroup)
                val quickFilters = CommonFilterConfig.initQuickFilter(it.vRcmd, groups)
                CommonFilterConfig(groups, quickFilters)
            }
            .doOnError { CommonFilterConfig(emptyList(), emptyList()) }

    fun fetchFlippedEntry(): Single<String> =
        sendRequest("pitaya_ui", "acGetFlippedEntry", ACGetFlippedEntryReq().apply {
            tId = WupHelper.getUserId()
        }, ACGetFlippedEntryRsp())
            .map { it.sEntryUrl }

    fun fetchNextRecommendMasterCard(tracingContext: TracingContext): Single<RecommendGroup> = sendRequest(
        "pitaya_ui",
        "ptyGetMobileHomePageRecMaster",
        GetMobileHomePageRecMasterReq().apply {
            vContext = tracingContext.context
            tId = WupHelper.getUserId()
        },
        GetMobileHomePageRecMasterRsp()
    ).map {
        // The caller's context is marked before the group is built from it; unlike the feed calls,
        // this does not store the response token, so repeated calls send the same vContext.
        tracingContext.canDistinct = false
        RecommendGroup(
            9,
            it.vCard,
            tracingContext
        )
    }

    @SchedulerSupport(SchedulerSupport.IO)
    fun fetchRecommendList(
        tabId: Int,
        tabType: String,
        tracingContext: TracingContext,
        cacheThenNet: Boolean = false,
        selectedFilter: Map<Int, ArrayList<Int>> = emptyMap()
    ): Observable<List<Any>> =
        getHomePageData(tabId, tabType, tracingContext, cacheThenNet, selectedFilter)
            .subscribeOn(Schedulers.io())
            .map {
                // The new token is stored before parsing, so the next call asks for the following
                // page; pageIndex is not advanced here. With cacheThenNet, a cached item also
                // passes through this map, and the network response then overwrites the token.
                tracingContext.context = it.vContext

                val groupList = it.vGroup.map { group -> RecommendGroup(group, tracingContext) }
                    .filter { group -> group.children.isNotEmpty() }
                val itemList = RecommendGroup.parseViewGroup(groupList, tracingContext)

                if (groupList.isNotEmpty()) {
                    // When every group is empty, the style from the previous page is kept.
                    tracingContext.lastGroupStyle = groupList.last().style
                }

                return@map itemList
            }

    @SchedulerSupport(SchedulerSupport.IO)
    fun fetchRecommendMasterAlbum(fetchFromNet: Boolean = false): Single<List<RecommendGroup>> {
        // Without fetchFromNet, the network is asked only when no album is in memory; toSingle and
        // firstOrError turn an empty result into an error.
        val maybe = if (fetchFromNet) getNetRecommendMasterAlbum().toSingle()
        else Maybe.concat(
            getCacheRecommendMasterAlbum(),
            getNetRecommendMasterAlbum()
        ).firstOrError()

        return maybe.subscribeOn(Schedulers.io())
    }

    fun getHomePageViewCard(
        tracingContext: TracingContext,
        selectedFilter: Map<Int, ArrayList<Int>> = emptyMap()
    ): Single<List<Any>> = sendRequest(
        "pitaya_ui",
        "getACHomePageViewCard",
        GetACHomePageViewCardReq().apply {
            tId = WupHelper.getUserId()
            // The byte token travels as a UTF-8 string; a null context is sent as an empty string.
            sTracing = tracingContext.context?.toString(Charsets.UTF_8).orEmpty()
            iFreeFlag = ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeSimCardProvider()
            mSelectedFilter = selectedFilter
        },
        GetACHomePageViewCardRsp()
    ).map {
        // Turns the string back into bytes, UTF-8 by default, so the next request sends the same
        // text; a null sTracing clears the context.
        tracingContext.context = it.sTracing?.toByteArray()

        // A null vGroup yields an empty list, so parseViewGroup still runs.
        val groupList = it.vGroup?.map { group -> RecommendGroup(group, tracingContext) }
            ?.filter { group -> group.children.isNotEmpty() } ?: emptyList()
        return@map RecommendGroup.parseViewGroup(groupList, tracingContext)
    }
}

/*
 * Sends the home page's analytics events to the IReportModule service. Each method maps one user
 * action or exposure to an event name plus a map of string properties. Trace strings are expanded
 * into properties by convertTraceToProps. Where they are merged with fixed keys they are added
 * last, so their keys win on a clash. Three timestamps hold shared state, and each
 * on...VisibleChange(true) call has to come before the matching false call for the reported
 * duration to cover one visit.
 */
package com.dallevex.pitaya.home.main.recommend.statistic

import android.net.Uri
import android.os.SystemClock

import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import com.dallevex.pitaya.home.main.recommend.domain.RecommendItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendMasterCardItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendRoomCardItem
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendSkillDescriptor
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor

import app.core.ServiceCenter2

import kotlin.LazyThreadSafetyMode

object RecommendStatistic {

    /**
     * Looked up on the first report and then cached. LazyThreadSafetyMode.NONE does no locking, so
     * concurrent first calls may each run the lookup.
     */
    private val reportModule by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IReportModule::class.java)
    }

    /**
     * Elapsed-realtime marks of when each page was last shown. Each stays -1 until its first
     * visible call.
     */
    private var joinFollowPageTime = -1L
    private var joinRecommendPageTime = -1L
    private var joinMessagePageTime = -1L

    private fun clickHistoryCard(value: String?) {
        reportModule.eventWithProps("usr/click/historycard/index", mapOf("text" to value))
    }

    /**
     * Only room and master cards report. Any other RecommendItem sends nothing.
     */
    fun clickHistoryCard(item: RecommendItem) {
        when(item) {
            is RecommendRoomCardItem -> clickHistoryCard(item.recommendReason)
            is RecommendMasterCardItem -> clickHistoryCard(item.recommendReason)
        }
    }

    /**
     * clickNewBanner and clickRcmdBanner differ only in event name. Both send the trace properties
     * alone.
     */
    fun clickNewBanner(value: String) {
        reportModule.eventWithProps("usr/click/bannernew/index",convertTraceToProps(value))
    }

    fun clickRcmdBanner(value: String) {
        reportModule.eventWithProps("usr/click/banner/index", convertTraceToProps(value))
    }

    fun clickFunctionAreaIconBanner(value: String) {
        reportModule.eventWithProps("usr/click/functionicon/index",convertTraceToProps(value))
    }

    /**
     * String templates turn a null masterId or skillId into the text null. clickUserListProfile
     * sends an empty string instead.
     */
    fun clickMasterCard(masterId: Long?, skillId: Int?, position: Int, value: String?) {
        reportModule.eventWithProps(
            "usr/click/dashencard",
            mapOf("text" to value, "master_uid" to "$masterId", "skill_id" to "$skillId", "position" to position.toString())
        )
    }

    fun clickHomeCardSkill(position: Int, descriptor: RecommendSkillDescriptor) {
        // Reads master_uid from the skill action URI, so an action ending in ?master_uid=42 gives
        // 42. A missing parameter gives an empty string.
        val masterUid = Uri.parse(descriptor.skillAction).getQueryParameter("master_uid") ?: ""
        // A descriptor that is not also a ViewCardStatisticDescriptor reports an empty id and type
        // 0.
        val trace = (descriptor as? ViewCardStatisticDescriptor)?.viewCardTrace ?: ""
        val style = (descriptor as? ViewCardStatisticDescriptor)?.viewCardStyle ?: 0
        reportModule.eventWithProps("usr/click/homecard/skillpage",
            mapOf("index" to position.toString(), "type" to style.toString(),
                "id" to trace, "master_uid" to masterUid)
        )
    }

    fun clickSearch() = reportModule.event("usr/click/search_bar/index")

    @JvmStatic
    fun clearMessage(messageNums: Int) = reportModule.eventWithProps(
        "usr/click/clear_mes/message_tab",
        mapOf("mes_num" to messageNums.toString())
    )

    fun refresh() = reportModule.event("usr/slip/refresh/recommend")

    fun slide(index: Int, pageSize: Int) {
        reportModule.eventWithProps(
            "usr/slip/recommend/index",
            mapOf("page" to index.toString(), "count" to pageSize.toString())
        )
    }

    fun clickFlippedEntry() {
        reportModule.event("usr/click/kuolie/index")
    }

    /**
     * Trace properties are added after index and type, so a trace key with the same name replaces
     * them.
     */
    fun click(trace: String, index: Int, type: Int) {
        reportModule.eventWithProps(
            "usr/click/video/index",
            mapOf("index" to index.toString(), "type" to type.toString()) + convertTraceToProps(trace)
        )
    }

    fun clickMasterTopFilterBtn(name: String) {
        reportModule.eventWithProps("usr/click/master_topfilterbtn/index", mapOf("name" to name))
    }

    fun clickRecommendListMasterNext() {
        reportModule.event("usr/click/masterlist-card/replace_btn/index")
    }

    fun clickLivingListProfile(index: Int, trace: String) {
        reportModule.eventWithProps(
            "usr/click/livinglist-profile/followpage",
            mapOf("index" to index.toString()) + convertTraceToProps(trace)
        )
    }

    fun clickUserListProfile(index: Int, chatRoomId: Long?, masterId: Long?, trace: String) {
        // Null ids become empty strings, so every value in the map is a non-null string.
        val chatroomid = chatRoomId?.toString() ?: ""
        val masterUid = masterId?.toString() ?: ""
        reportModule.eventWithProps(
            "usr/click/personlist-profile/followpage",
            mapOf("index" to index.toString(), "chatroomid" to chatroomid, "master_uid" to masterUid) +
                    convertTraceToProps(trace)
        )
    }

    fun clickTopTab(name: String) {
        reportModule.eventWithProps("usr/click/toptab/homepage", mapOf("name" to name))
    }

    fun clickSubscribeRoomMore() = reportModule.event("usr/click/livinglist-more/followpage")

    fun clickSubscribeUserMore() = reportModule.event("usr/click/personlist-more/followpage")

    fun clickCardMore(url: String?) {
        reportModule.eventWithProps("usr/click/card_more", mapOf("url" to url))
    }

    fun showPage(abTestType: String) {
        reportModule.eventWithProps("sys/pageshow/recommend/index", mapOf("testplan" to abTestType))
    }

    /**
     * Always reports a video item exposure. A cardType above 0 also sends a waterfall card event,
     * so 0 or -1 (the fallback type in RecommendItemStatisticHelper) sends only the first event.
     */
    fun exposed(trace: String, index: Int, cardType: Int) {
        val info = convertTraceToProps(trace)
        reportModule.eventWithProps("sys/pageshow/video_item/index", mapOf("index" to index.toString()) + info)
        if (cardType > 0) {
            reportModule.eventWithProps(
                "sys/cardshow/waterfall/index",
                mapOf("position" to index.toString(), "card_type" to cardType.toString()) + info
            )
        }
    }

    fun exposedLivingIcon(trace: String) {
        reportModule.eventWithProps("sys/room_iconshow/followpage", convertTraceToProps(trace))
    }

    fun exposedBigCard(cardTitle: String?) {
        reportModule.eventWithProps("sys/cardshow/bigcard/index", mapOf("url" to cardTitle))
    }

    fun exposedHistoryCard(reason: String?) {
        reportModule.eventWithProps("sys/cardshow/historycard/index", mapOf("text" to reason))
    }

    fun exposedMaster(reason: String?) {
        reportModule.eventWithProps("sys/cardshow/dashencard", mapOf("text" to reason))
    }

    /**
     * position comes from the caller, for example the offset-adjusted index from
     * RecommendItemStatisticHelper.
     */
    fun exposedMiniCard(index: Int, url: String?) {
        reportModule.eventWithProps("sys/cardshow/minicard/index",
            mapOf("position" to index.toString(), "url" to url))
    }

    fun clickMiniCard(index: Int, url: String?) {
        reportModule.eventWithProps("usr/click/minicard",
            mapOf("position" to index.toString(), "url" to url))
    }

    fun exposedBanner(value: String) {
        reportModule.eventWithProps("sys/pageshow/newbanner/index", convertTraceToProps(value))
    }

    fun exposedRcmdBanner(value: String) {
        reportModule.eventWithProps("sys/pageshow/banner/index", convertTraceToProps(value))
    }

    fun clickVideoListFilter(name: String) {
        reportModule.eventWithProps("usr/click/filter/videolist/homepage", mapOf("tabname" to name))
    }

    /**
     * Visible true stores the start time. False reports the seconds since then as a float string,
     * so shown at 10000 ms and hidden at 12500 ms gives 2.5. The start time is not reset, so two
     * false calls in a row both measure from the same start.
     */
    fun onFollowPageVisibleChange(visible: Boolean) {
        if (visible) {
            joinFollowPageTime = SystemClock.elapsedRealtime()
        } else {
            reportModule.eventWithProps(
                "sys/quit/subscribe_tab/index",
                mapOf("duration" to ((SystemClock.elapsedRealtime() - joinFollowPageTime) / 1000F).toString())
            )
        }
    }

    /**
     * Uses the same timing scheme as onFollowPageVisibleChange, kept in joinRecommendPageTime.
     */
    fun onRecommendPageVisibleChange(visible: Boolean) {
        if (visible) {
            joinRecommendPageTime = SystemClock.elapsedRealtime()
        } else {
            reportModule.eventWithProps(
                "sys/quit/recommend/index",
                mapOf("duration" to ((SystemClock.elapsedRealtime() - joinRecommendPageTime) / 1000F).toString())
            )
        }
    }

    /**
     * Uses the same timing scheme for the message tab, and is static for Java callers.
     */
    @JvmStatic
    fun onMessagePageVisibleChange(visible: Boolean) {
        if (visible) {
            joinMessagePageTime = SystemClock.elapsedRealtime()
        } else {
            reportModule.eventWithProps(
                "sys/quit/messagelist/message_tab",
                mapOf("duration" to ((SystemClock.elapsedRealtime() - joinMessagePageTime) / 1000F).toString())
            )
        }
    }

    fun showFollowPage() {
        reportModule.event("sys/pageshow/followpage")
    }
}

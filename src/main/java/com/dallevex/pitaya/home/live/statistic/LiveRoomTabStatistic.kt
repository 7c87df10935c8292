/*
 * Reports live-room tab events through INewReportModule: reception, group module, history list,
 * quick-enter, search and history filter actions. Most methods turn a card trace string into the
 * whole property map with convertTraceToProps, so the trace alone decides the event's properties.
 * clickSearch sends no properties, and clickHistoryFilter sends only the filter type.
 */
package com.dallevex.pitaya.home.live.statistic

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps

object LiveRoomTabStatistic {

    /**
     * Unlike the lazy lookup in FmRoomListStatitic, the service is fetched eagerly when this
     * object is first initialized, whichever method touches it first.
     */
    val reportModule = ServiceCenter2.getService(INewReportModule::class.java)

    fun clickReception(trace: String) {
        reportModule.eventWithProps("usr/click/excellenter/chatroom", trace.convertTraceToProps())
    }

    fun exposedReception(trace: String) {
        reportModule.eventWithProps("sys/pageshow/excellenter/chatroom", trace.convertTraceToProps())
    }

    fun exposedLiveRoomInGroup(
        trace: String
    ){
        reportModule.eventWithProps("sys/pageshow/newmodulelist/chatroom", trace.convertTraceToProps())
    }

    fun clickLiveRoomInGroup(
        trace: String
    ) {
        reportModule.eventWithProps("usr/click/newmodulelist/chatroom", trace.convertTraceToProps())
    }

    fun clickLiveRoomInGroupMore(
        trace: String
    ) {
        reportModule.eventWithProps("usr/click/modulemore/chatroom", trace.convertTraceToProps())
    }

    fun clickSearch() {
        reportModule.event("usr/click/search/chatbanner")
    }

    fun exposedLiveRoomInHistory(trace: String) {
        reportModule.eventWithProps("sys/pageshow/historylist/chatroom", trace.convertTraceToProps())
    }

    fun clickLiveRoomInHistory(trace: String) {
        reportModule.eventWithProps("usr/click/historylist/chatroom", trace.convertTraceToProps())
    }

    fun exposedFastEnter(trace: String) {
        reportModule.eventWithProps("sys/pageshow/quickroom/chatroom", trace.convertTraceToProps())
    }

    fun clickFastEnter(trace: String) {
        reportModule.eventWithProps("usr/click/quickroom/chatroom", trace.convertTraceToProps())
    }

    fun clickHistoryFilter(type: String) {
        // The filter type goes in as-is under the single key type, with no trace props added.
        reportModule.eventWithProps("usr/click/historyfilter/chatroom", mapOf("type" to type))
    }
}

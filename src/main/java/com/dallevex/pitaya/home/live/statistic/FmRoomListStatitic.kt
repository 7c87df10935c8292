/*
 * Sends analytics events for the chat-room list: item clicks and exposures, refresh, tab and
 * banner views and clicks, page shows, and how long the tab page stayed visible. Each call turns
 * its arguments into a property map and hands it to a report module fetched once from
 * ServiceCenter2. Only onFMPageVisibleChange keeps state, the time of the last visible call, so a
 * hidden call must follow a visible one to give a meaningful duration.
 */
package com.dallevex.pitaya.home.live.statistic

import android.os.SystemClock
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import kotlin.LazyThreadSafetyMode

object FmRoomListStatitic {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the service is looked up on first use without
     * synchronization.
     */
    private val reportModule by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IReportModule::class.java)
    }

    fun fmRoomItemClick(index: Int, chatroomid:String, tabname: String, srcType: String) {
        // Only the two srcType values below report anything, and any other value drops the click.
        // The list-page event carries just position and ignores chatroomid and tabname.
        if (srcType == "chatroomlistpage") {
            reportModule.eventWithProps("usr/click/chatroom/paidanroomlist", mapOf("position" to "$index"))
        } else if (srcType == "homepage") {
            reportModule.eventWithProps(
                "usr/click/chatroomlist/chatroom",
                mapOf("index" to "$index", "chatroomid" to chatroomid, "tabname" to tabname)
            )
        }
    }

    fun exposed(index: Int, chatroomid:String, tabname: String, trace:String, srcType: String) {
        if (srcType == "chatroomlistpage") {
            // Trace props are added after the local map, so on a key clash the trace value wins.
            reportModule.eventWithProps(
                "sys/roomshow/paidanroomlist",
                mapOf("position" to "$index") + trace.convertTraceToProps()
            )
        } else if (srcType == "homepage") {
            reportModule.eventWithProps(
                "sys/pageshow/chatroomlist/chatroom",
                mapOf(
                    "index" to "$index",
                    "chatroomid" to chatroomid,
                    "tabname" to tabname
                ) + trace.convertTraceToProps()
            )
        }
    }

    fun pullToRefresh() {
        reportModule.event("usr/refresh/chatroomlist")
    }

    fun fmRoomListShow(tabName: String) {
        reportModule.eventWithProps("sys/pageshow/chatroomtab", mapOf("tabname" to tabName))
    }

    fun subTabClick(tabName: String) {
        reportModule.eventWithProps("usr/click/chatroomtab", mapOf("tabname" to tabName))

    }

    fun showBanner(bannerName: String?) {
        reportModule.eventWithProps("sys/pageshow/chatbanner", mapOf("bannername" to bannerName))
    }

    fun clickBanner(bannerName: String?) {
        reportModule.eventWithProps("usr/click/chatbanner", mapOf("bannername" to bannerName))
    }

    fun showPage() {
        reportModule.event("sys/pageshow/chatroomlist")
    }

    @JvmField
    var joinFMPageTime: Long = -1

    fun onFMPageVisibleChange(visible: Boolean) {
        if (visible) {
            joinFMPageTime = SystemClock.elapsedRealtime()
        } else {
            // For example, visible at 10000 ms and hidden at 12500 ms gives duration "2.5", in
            // seconds as a float string.
            reportModule.eventWithProps(
                "sys/quit/roomlist/room_tab",
                mapOf(
                    "duration" to
                            ((SystemClock.elapsedRealtime() - joinFMPageTime) / 1000f).toString()
                )
            )
        }
    }
}

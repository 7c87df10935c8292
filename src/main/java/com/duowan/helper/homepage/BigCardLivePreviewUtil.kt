/*
 * Builds and sends tracking events for the big live-preview card. Each report function resolves a
 * RefInfo from column, section and position, fills a fresh map through buildCommonParams, then
 * passes the event name, ref and map to INewReportModule.eventWithRef. Avatar clicks omit the
 * trace id. Follow, preview start and preview end include it, and preview end also adds duration.
 */
package com.duowan.helper.homepage

import android.net.Uri
import app.core.MapUtils
import app.core.ReportContentBuilder
import app.core.ServiceCenter2
import com.duowan.HUYA.UserRecItem
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.dallevex.mtp.utils.DecimalUtils

fun buildCommonParams(
    props: MutableMap<String, String>,
    pos: Int,
    item: UserRecItem,
    needTraceId: Boolean = false
) {
    // gameid and liveuid come from the query of the item's action URI. An opaque URI such as
    // "scheme:path" without a leading slash has no readable query, so both fall back to "0".
    val uri = Uri.parse(item.sAction)
    val gameId = if (uri == null || uri.isOpaque) {
        "0"
    } else {
        uri.getQueryParameter("gameid")
    }
    val uId = if (uri == null || uri.isOpaque) {
        "0"
    } else {
        uri.getQueryParameter("liveuid")
    }
    // Non-numeric values are reported as 0: for example, "?gameid=1663&liveuid=abc" yields game_id
    // "1663" and anchor_uid "0".
    val gid = if (ReportContentBuilder.isNumeric(gameId)) DecimalUtils.safelyParseInt(gameId, 0) else 0
    val uid = if (ReportContentBuilder.isNumeric(uId)) DecimalUtils.safelyParseLong(uId, 0) else 0L
    MapUtils.put(props, "anchor_uid", uid.toString())
    MapUtils.put(props, "game_id", gid.toString())
    MapUtils.put(props, "indexpos", pos.toString())
    if (needTraceId) {
        // A null trace id is sent as an empty string rather than left out.
        MapUtils.put(props, "traceid", item.sTraceId ?: "")
    }
}

fun getBigCardRefInfo(
    columnName: String?,
    sectionName: String?,
    position: Int,
): RefInfo {
    // For example, column "home", section "rec" and position 3 give "home/rec/index3". A null name
    // appears as the text "null".
    val refName = "$columnName/$sectionName/index$position"
    return RefManagerEx.getInstance().getUnBindViewRef(refName)
}

fun reportClickAvatar(
    entryName: String?,
    columnName: String?,
    sectionName: String?,
    pos: Int,
    item: UserRecItem
) {
    val refInfo = getBigCardRefInfo(columnName, sectionName, pos)
    val props = HashMap<String, String>()
    buildCommonParams(props, pos, item)
    ServiceCenter2.getService(INewReportModule::class.java)
        .eventWithRef("click/head", refInfo, props)
}

fun reportClickSubscribe(
    entryName: String?,
    columnName: String?,
    sectionName: String?,
    pos: Int,
    item: UserRecItem
) {
    val refInfo = getBigCardRefInfo(columnName, sectionName, pos)
    val props = HashMap<String, String>()
    buildCommonParams(props, pos, item, true)
    ServiceCenter2.getService(INewReportModule::class.java)
        .eventWithRef("click/follow", refInfo, props)
}

fun reportEndPreview(
    entryName: String?,
    columnName: String?,
    sectionName: String?,
    pos: Int,
    item: UserRecItem,
    duration: Long
) {
    val refInfo = getBigCardRefInfo(columnName, sectionName, pos)
    val props = HashMap<String, String>()
    buildCommonParams(props, pos, item, true)
    // Duration is passed through unchanged, so its unit is whatever the caller measured.
    props["duration"] = duration.toString()
    ServiceCenter2.getService(INewReportModule::class.java)
        .eventWithRef("play_end/live", refInfo, props)
}

fun reportStartPreview(
    entryName: String?,
    columnName: String?,
    sectionName: String?,
    pos: Int,
    item: UserRecItem
) {
    val refInfo = getBigCardRefInfo(columnName, sectionName, pos)
    val props = HashMap<String, String>()
    buildCommonParams(props, pos, item, true)
    ServiceCenter2.getService(INewReportModule::class.java)
        .eventWithRef("play_start/live", refInfo, props)
}

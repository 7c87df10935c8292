/*
 * Reads eid and prop from a report event's contents, giving empty strings when they are absent.
 * generateTime stamps etime with the current time, then returns it, or null if it is not a Long.
 */
package com.duowan.huyareporter.model

import com.duowan.base.report.event.ReportInterface
import app.core.MapUtils

fun ReportInterface.NormalReportEvent.eid(): String {
    return MapUtils.get(contents, "eid", null)?.toString().orEmpty()
}

fun ReportInterface.NormalReportEvent.prop(): String {
    return MapUtils.get(contents, "prop", null)?.toString().orEmpty()
}

fun ReportInterface.NormalReportEvent.generateTime(): Long? {
    setEtime(System.currentTimeMillis())
    return MapUtils.get(contents, "etime", null) as? Long
}

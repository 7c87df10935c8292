/*
 * Reports red packet entrance analytics through the report module: a click event carrying the
 * packet status as a string parameter, and a show event with no extra parameters.
 */
package com.duowan.kiwi.redpacket.impl.report

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.INewReportModule

val CLICK_RED_PACKET_ENTRANCE = "click/red_packet_entrance"
val SHOW_RED_PAKCET_ENTRANCE = "show/red_packet_entrance"

fun clickRedPacket(status: Int) {
    ServiceCenter2.getService(INewReportModule::class.java)
        .eventWithRef(CLICK_RED_PACKET_ENTRANCE, null, mapOf("status" to status.toString()))
}

fun showRedPacket() {
    ServiceCenter2.getService(INewReportModule::class.java)
        .eventWithRef(SHOW_RED_PAKCET_ENTRANCE, null)
}

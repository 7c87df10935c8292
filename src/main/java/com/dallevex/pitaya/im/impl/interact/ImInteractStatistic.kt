package com.dallevex.pitaya.im.impl.interact

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule

/**
 * Reports of the pitaya interaction page: the page shown for a notify session, a click on the
 * session row of the conversation list and a click on one interaction item.
 */
object ImInteractStatistic {

    private val reportModule: IReportModule
        get() = ServiceCenter2.getService(IReportModule::class.java)

    fun exposedInteractPage(uid: Long) {
        reportModule.eventWithProps("sys/pageshow/im_interact", mapOf("notify_uid" to uid.toString()))
    }

    fun clickInteractSession(uid: Long) {
        reportModule.eventWithProps("usr/click/im_interact_session", mapOf("notify_uid" to uid.toString()))
    }

    fun clickInteractItem(uid: Long) {
        reportModule.eventWithProps("usr/click/im_interact_item", mapOf("notify_uid" to uid.toString()))
    }
}

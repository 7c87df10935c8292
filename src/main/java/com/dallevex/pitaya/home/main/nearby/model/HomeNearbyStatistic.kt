/*
 * Sends analytics events for the nearby page through a report module fetched once from
 * ServiceCenter2. Each method posts one fixed event path, with its id or flag converted to a
 * string property.
 */
package com.dallevex.pitaya.home.main.nearby.model

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule

object HomeNearbyStatistic {

    @JvmField
    val reportModule = ServiceCenter2.getService(IReportModule::class.java)

    fun clickVoice(masterUid: Long) {
        reportModule.eventWithProps(
                "usr/click/voice/nearby",
                mapOf("master_uid" to masterUid.toString())
        )
    }

    fun clickHi(masterUid: Long) {
        reportModule.eventWithProps(
                "usr/click/hi/nearby",
                mapOf("master_uid" to masterUid.toString())
        )
    }

    fun clickMaster(uid: Long) {
        reportModule.eventWithProps(
                "usr/click/dashen_item/nearby",
                mapOf("uid" to uid.toString())
        )
    }

    /**
     * isEmpty is sent as "1" or "0" under the is_null key.
     */
    fun pageShow(isEmpty: Boolean) {
        reportModule.eventWithProps(
                "sys/pagashow/nearby",
                mapOf("is_null" to (if (isEmpty) { 1 } else { 0 }).toString())
        )
    }
}

/*
 * Sends special-region click and exposure events through the report module, and each event turns
 * the trace string into properties with convertTraceToProps. The module is looked up once, when
 * the object is first used.
 */
package com.dallevex.pitaya.home.main.specialregion.statistic

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps

object RecommendSpecialRegionStatistic {

    private val reportModule = ServiceCenter2.getService(IReportModule::class.java)

    fun clickItem(trace: String, masterId: Long,skillId:Int) {
        // Trace properties are added after master_uid and skill_id, so a trace key with either of
        // those names replaces that value.
        reportModule.eventWithProps(
            "usr/click/masteritem/newcollection",
            mapOf(
                "master_uid" to masterId.toString(),
                "skill_id" to skillId.toString()
            ) + trace.convertTraceToProps()
        )
    }

    fun clickMore(trace: String) {
        reportModule.eventWithProps(
            "usr/click/master_more/newcollection",
            trace.convertTraceToProps()
        )
    }

    fun clickTab(trace: String) {
        reportModule.eventWithProps(
            "usr/click/tab/newcollection",
            trace.convertTraceToProps()
        )
    }

    fun exposeItem(trace: String, masterId: Long,skillId:Int) {
        // Merges properties the same way as clickItem, but under the page-show event name.
        reportModule.eventWithProps(
            "sys/pageshow/masteritem/newcollection",
            mapOf(
                "master_uid" to masterId.toString(),
                "skill_id" to skillId.toString()
            ) + trace.convertTraceToProps()
        )
    }
}

/*
 * Sends analytics events for the official input bar through the shared IReportModule service. Each
 * method builds a property map that carries the session id as a string under "uid" and posts it
 * under a fixed event path.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.official.statistic

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule

object IMOfficialBarStatistic {

    /**
     * Resolved once, on first access to the object, and exposed as a static field for Java
     * callers.
     */
    @JvmField
    val report: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    fun clickTab(tabName: String, sessionId: Long) {
        report.eventWithProps("usr/click/tab/dashenzhushouim", mapOf(
                "tabname" to tabName,
                "uid" to sessionId.toString()
        ))
    }

    fun clickSubTab(tabName: String, subTabName: String, sessionId: Long) {
        report.eventWithProps("usr/click/tab-erji/dashenzhushouim", mapOf(
                "tabname" to tabName,
                "three-leve" to subTabName,
                "uid" to sessionId.toString()
        ))
    }

    fun exposedBar(sessionId: Long) {
        report.eventWithProps("sys/pageshow/zhushoutab/dashenzhushouim", mapOf(
                "uid" to sessionId.toString()
        ))
    }

}

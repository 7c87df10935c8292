/*
 * Sends IM input bar click events through an IReportModule service fetched once: clickFunction
 * tags its event with the function name, while clickMore sends a bare event.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.statistic

import com.duowan.base.report.generalinterface.IReportModule
import app.core.ServiceCenter2

object IMInputBarStatistic {
    @JvmField
    val report: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    @JvmStatic
    fun clickFunction(functionName: String?) {
        report.eventWithProps("usr/click/morefunction_entry/im", mapOf("function_name" to functionName))
    }

    @JvmStatic
    fun clickMore() {
        report.event("usr/click/morefunction/im")
    }
}

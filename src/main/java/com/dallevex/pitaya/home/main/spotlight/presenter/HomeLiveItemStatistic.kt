/*
 * Sends click and exposure events for live-room covers on the home page to the report module. Each
 * trace string is converted into event properties.
 */
package com.dallevex.pitaya.home.main.spotlight.presenter

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps

object HomeLiveItemStatistic {

    /**
     * Looked up once, when the object is first used.
     */
    private val report = ServiceCenter2.getService(INewReportModule::class.java)

    fun clickLiveRoom(trace: String){
        report.eventWithProps("usr/click/daifenroomcover/index", trace.convertTraceToProps())
    }

    fun exposedLiveRoom(trace: String) {
        report.eventWithProps("sys/pageshow/daifenroomcover/index", trace.convertTraceToProps())
    }

}

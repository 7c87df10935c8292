/*
 * Sends report events for moment interactions through the report module. Like, comment and share
 * clicks and exposure carry the moment type plus the current ref from the ref tracer. A moment
 * click reports only for the skill-detail and personal sources. Exposure keeps the last reported
 * moment id in this object, shared by every caller, to skip repeats.
 */
package com.dallevex.pitaya.moment.multi.util

import app.core.ServiceCenter2
import com.duowan.HUYA.MomentInfo
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.data.momentType

object MomentStatistic {
    /**
     * Looked up once, when the object is first used; other calls fetch the service at call time.
     */
    private val reportModule = ServiceCenter2.getService(IReportModule::class.java)
    /**
     * -1 means nothing has been exposed yet. Only consecutive repeats are filtered, so ids A, B, A
     * report three times.
     */
    private var lastExposedMomentId = -1L

    fun clickComment(momentInfo: MomentInfo) {
        reportModule.eventWithProps(
            "usr/click/talkbtn/dynamicdetails",
            mapOf(
                "type" to momentInfo.momentType.toString(),
                "ref" to ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.ref
            )
        )
    }

    fun clickLike(momentInfo: MomentInfo) {
        reportModule.eventWithProps(
            "usr/click/likebtn/dynamicdetails",
            mapOf(
                "type" to momentInfo.momentType.toString(),
                "ref" to ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.ref
            )
        )
    }

    /**
     * The two checks run independently; any other source reports nothing.
     */
    fun clickMoment(momentInfo: MomentInfo, from: MomentFrom) {
        if (from == MomentFrom.SkillDetail) {
            ServiceCenter2.getService(IReportModule::class.java)
                .event("usr/click/videobtn/skillpage")
        }
        // Reports the other-home event only when the moment's author uid differs from the
        // logged-in uid.
        if (from == MomentFrom.Personal && momentInfo.lUid != ServiceCenter2.getService(
                ILoginComponent::class.java
            ).loginModule.uid
        ) {
            ServiceCenter2.getService(IReportModule::class.java)
                .eventWithProps(
                    "usr/click/dynamic/otherhome",
                    mapOf("type" to momentInfo.momentType.toString())
                )
        }
    }

    fun clickShare(momentInfo: MomentInfo) {
        reportModule.eventWithProps(
            "usr/click/sharebtn/dynamicdetails",
            mapOf(
                "type" to momentInfo.momentType.toString(),
                "ref" to ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.ref
            )
        )
    }

    fun exposed(momentInfo: MomentInfo) {
        val momId = momentInfo.lMomId
        if (momId != lastExposedMomentId) {
            lastExposedMomentId = momId
            reportModule.eventWithProps(
                "sys/pageshow/dynamicdetails",
                mapOf(
                    "type" to momentInfo.momentType.toString(),
                    "ref" to ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.ref
                )
            )
        }
    }

    /**
     * Sent without props, unlike the other events.
     */
    fun publishSuccess() {
        reportModule.event("sys/pageshow/dynamicsuccess")
    }
}

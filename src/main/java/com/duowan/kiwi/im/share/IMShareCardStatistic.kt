/*
 * Reports analytics events for moment cards shared over IM through the report service's
 * eventWithProps. Clicks and exposures of another user's shared card carry that user's uid, the
 * moment type and the moment id. The share action itself sends only the type and the id.
 */
package com.duowan.kiwi.im.share

import app.core.ServiceCenter2
import com.duowan.HUYA.MomentInfo
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.moment.data.MomentType
import com.duowan.kiwi.base.moment.data.momentType

object IMShareCardStatistic {

    /**
     * Looked up once, when the object is first used, and reused by every report call.
     */
    private val reportModule =  ServiceCenter2.getService(IReportModule::class.java)

    fun clickOtherCard(hisUid:Long,momentInfo: MomentInfo){
        val props = mapOf<String, String>(
            "share_uid" to hisUid.toString(),
            "type" to momentInfo.momentType.toString(),
            "moment_id" to momentInfo.lMomId.toString()
        )
        reportModule.eventWithProps("usr/click/sharemomentcard",props)
    }

    fun exposedOtherCard(hisUid: Long, momentInfo: MomentInfo){
        val props = mapOf<String, String>(
            "share_uid" to hisUid.toString(),
            "type" to momentInfo.momentType.toString(),
            "moment_id" to momentInfo.lMomId.toString()
        )
        reportModule.eventWithProps("sys/pageshow/sharemomentcard",props)
    }

    fun shareCard(momentId: Long, @MomentType momentType: Int){
        val props = mapOf<String, String>(
            "type" to momentType.toString(),
            "moment_id" to momentId.toString()
        )
        reportModule.eventWithProps("usr/click/share_moment2im",props)
    }

}

/*
 * Reports the moment card's click and exposure events through the report module, each carrying the
 * same four properties built from the MomentInfo.
 */
package com.dallevex.pitaya.im.impl.card.momentcard

import com.duowan.HUYA.MomentInfo
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.moment.data.momentType
import app.core.ServiceCenter2

/**
 * 动态卡片的上报
 */
object IMMomentCardStatistic {
    /**
     * Looked up once when the object is first used and reused for every event.
     */
    private val reportModule: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * @param [isMaster] 主播视角
     */
    fun clickCard(isMaster: Boolean, momentInfo: MomentInfo) {
        // momentidentity is "1" from the streamer's side and "0" otherwise; the ids and the type
        // are sent as strings.
        reportModule.eventWithProps(
            "usr/click/momentcard",
            mapOf(
                "momentidentity" to (if (isMaster) "1" else "0"),
                "moment_uid" to momentInfo.lUid.toString(),
                "type" to momentInfo.momentType.toString(),
                "moment_id" to momentInfo.lMomId.toString()
            )
        )
    }

    /**
     * @param [isMaster] 主播视角
     */
    fun exposedCard(isMaster: Boolean, momentInfo: MomentInfo) {
        // The same property map as clickCard; only the event name differs.
        reportModule.eventWithProps(
            "sys/pageshow/momentcard",
            mapOf(
                "momentidentity" to (if (isMaster) "1" else "0"),
                "moment_uid" to momentInfo.lUid.toString(),
                "type" to momentInfo.momentType.toString(),
                "moment_id" to momentInfo.lMomId.toString()
            )
        )
    }
}

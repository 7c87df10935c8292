package com.dallevex.pitaya.accompany.heartbeat

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule

/**
 * 心动扩列的上报
 */
object FlippedStatistic {
    private val reportModule: IReportModule
        get() = ServiceCenter2.getService(IReportModule::class.java)

    fun expose() {
        reportModule.event("sys/pageshow/flippedcard")
    }

    /**
     * @param [hasCard] 用户已发布过扩列卡
     */
    fun clickCreateFlippedCard(hasCard: Boolean) {
        reportModule.eventWithProps("usr/click/flippedcard/create", mapOf("hascard" to (if (hasCard) "1" else "0")))
    }

    fun clickFilter(filter: String, group: String) {
        reportModule.eventWithProps("usr/click/flippedcard/filter", mapOf("filter" to filter, "group" to group))
    }

    fun clickFlippedCardItem(uid: String) {
        reportModule.eventWithProps("usr/click/flippedcard/item", mapOf("uid" to uid))
    }

    fun clickVoicePlay(uid: String) {
        reportModule.eventWithProps("usr/click/flippedcard/voice", mapOf("uid" to uid))
    }

    fun publishFlippedCard(text: String, image: String, voice: String) {
        reportModule.eventWithProps(
            "usr/click/flippedcard/publish",
            mapOf("text" to text, "image" to image, "voice" to voice)
        )
    }
}

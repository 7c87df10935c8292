/*
 * Reports analytics events for game-ID cards through the shared report module. sendBossCard logs a
 * click carrying receiver and sender uids, the nickname and the field values. showBossCard logs a
 * show event at most once per message id, kept in an in-memory set that is never cleared.
 */
package com.duowan.kiwi.im.messagelist.gamecard.presenter

import com.duowan.HUYA.ACMsgGameIdInfoCard
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.im.api.IImModel
import app.core.ServiceCenter2

object IMAcGameCardStatistic {
    private val reportModule: IReportModule =
        ServiceCenter2.getService(IReportModule::class.java)

    // 防重复，卡片只上报一次！
    private val dontRepeatReport = mutableSetOf<Long>()

    /**
     * other_key joins each field's sValue with commas, so values A and B give "A,B" and an empty
     * vField gives an empty string.
     */
    fun sendBossCard(msg: IImModel.MsgItem, card: ACMsgGameIdInfoCard) {
        reportModule.eventWithProps(
            "usr/click/send_gameidcard/im",
            mapOf(
                "master_uid" to msg.rcvrUid.toString(),
                "boss_uid" to msg.sndrUid.toString(),
                "main_key" to card.sNickName,
                "other_key" to card.vField.joinToString(separator = ",") { it.sValue }
            )
        )
    }

    fun showBossCard(item: IImModel.MsgItem) {
        // A zero msgId falls back to localMsgId, so a message with no server id still gets a dedup
        // key.
        val msgId = if (item.msgId != 0L) item.msgId else item.localMsgId
        if (!dontRepeatReport.contains(msgId)) {
            dontRepeatReport.add(msgId)
            reportModule.eventWithProps(
                "sys/show/gameidcard/im",
                mapOf(
                    "master_uid" to item.rcvrUid.toString(),
                    "boss_uid" to item.sndrUid.toString()
                )
            )
        }
    }
}

/*
 * Sends nickname-edit analytics events through an IReportModule looked up once from
 * ServiceCenter2. Every method branches on AppConstant.pitaya. exposedConfirmDialog and
 * reportChoosePayType report nothing when that flag is false. The pay channel is turned into a
 * label by one of two private extensions: numeric codes for the non-pitaya events and Chinese
 * labels for the pitaya events.
 */
package com.duowan.kiwi.userinfo.nickname

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.system.AppConstant

internal object ModifyNickNameStatistic {

    /**
     * The service is resolved when the object is first initialised and reused for every event
     * after that.
     */
    private val report: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * Every report branches on AppConstant.pitaya, which picks between two separate event
     * naming schemes.
     */
    @JvmStatic
    fun exposedConfirmDialog(type: ModifyPayChannel) {
        if (AppConstant.pitaya) {
            report.eventWithProps(
                "sys/pageshow/querentanchuang/xiugainicheng",
                mapOf("type" to type.toPitayaReportType())
            )
        }
    }

    @JvmStatic
    fun exposedPage() {
        if (AppConstant.pitaya) {
            report.event("sys/pageshow/gaimingcard/xiugainicheng")
        } else {
            report.event("sys/pageshow/changeusername")
        }
    }

    @JvmStatic
    fun reportChoosePayType(type: ModifyPayChannel) {
        // Only the rename-card channel produces a click event; choosing any other channel reports
        // nothing.
        if (AppConstant.pitaya && type == ModifyPayChannel.ModifyNameCard) {
            report.event("usr/click/gaimingcard/xiugainicheng")
        }
    }

    @JvmStatic
    fun reportClickModify(type: ModifyPayChannel, success: Boolean) {
        // Pitaya sends one event, with success carried in the result property. The other scheme
        // uses two separate event names for success and failure instead.
        if (AppConstant.pitaya) {
            report.eventWithProps(
                "usr/click/querenbtn/xiugainicheng",
                mapOf("result" to if (success) "修改成功" else "修改失败", "type" to type.toPitayaReportType())
            )
        } else if(success) {
            report.eventWithProps("Click/EditNickname/SaveSuccess", mapOf("pay" to type.toKiwiReportType()))
        } else {
            report.eventWithProps("Click/EditNickname/SaveFail", mapOf("pay" to type.toKiwiReportType()))
        }
    }

    /**
     * The when is exhaustive over ModifyPayChannel, so adding a channel fails to compile until
     * both mappers get a branch. For example, Golden maps to "3" here.
     */
    private fun ModifyPayChannel.toKiwiReportType():String {
        return when (this) {
            ModifyPayChannel.Free -> "1"
            ModifyPayChannel.ModifyNameCard -> "2"
            ModifyPayChannel.Golden -> "3"
            ModifyPayChannel.Silver -> "4"
        }
    }

    private fun ModifyPayChannel.toPitayaReportType() :String {
        return when (this) {
            ModifyPayChannel.Free -> "免费"
            ModifyPayChannel.ModifyNameCard -> "改名卡"
            ModifyPayChannel.Golden -> "金豆"
            ModifyPayChannel.Silver -> "银豆"
        }
    }
}

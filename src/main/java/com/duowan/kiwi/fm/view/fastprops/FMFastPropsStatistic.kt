/*
 * Reports fast-gift clicks, exposures and successful sends to the report module under fixed event
 * names. Each function passes the gift id as a string under "id", and exposeTips also adds the
 * toast text.
 */
package com.duowan.kiwi.fm.view.fastprops

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule

object FMFastPropsStatistic {
    /**
     * Fetched once, when the object is first used.
     */
    private val reportModule: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    fun clickFastPropSendBtn(giftId: Int) {
        reportModule.eventWithProps("usr/click/fastgiftwindow_sendbtn/jiaoyouroom", mapOf(
                "id" to giftId.toString()
        ))
    }

    fun clickFastProps(giftId: Int) {
        reportModule.eventWithProps("usr/click/fastgift/jiaoyouroom", mapOf(
                "id" to giftId.toString()
        ))
    }

    fun exposeFastPropsDlg(giftId: Int) {
        reportModule.eventWithProps("sys/pageshow/fastgift-window/jiaoyouroom", mapOf(
                "id" to giftId.toString()
        ))
    }

    fun exposeTips(toast: String, giftId: Int) {
        reportModule.eventWithProps("sys/pageshow/fastgift-toast/jiaoyouroom", mapOf(
                "toast" to toast,
                "id" to giftId.toString()
        ))
    }

    /**
     * The presenter calls this only for successes matched to a send it counted.
     */
    fun sendPropsSuccess(giftId: Int) {
        reportModule.eventWithProps("status/fastgift/success/jiaoyouroom", mapOf(
                "id" to giftId.toString()
        ))
    }
}

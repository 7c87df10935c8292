/*
 * Records user-click analytics events for the IM skill score card by passing fixed event paths to
 * a report service fetched once when the object is first used.
 */
package com.dallevex.pitaya.im.impl.card.skillscorecard

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule

object IMSkillCardStatistic {

    @JvmField
    val report: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * 点击发送按钮
     */
    fun clickSend() {
        report.event("usr/click/sendbutton/zhanjipage/im")
    }

    /**
     * 申请认证
     */
    fun applySkill() {
        report.event("usr/click/applybutton/zhanjipage/im")
    }

}

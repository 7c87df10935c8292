/*
 * Sends fixed event ids for the visitor page to a report module looked up once, when this object
 * is first used. Some events carry properties built from a trace string or from the viewer's
 * identity.
 */
package com.dallevex.pitaya.my.visitor.statistic

import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import app.core.ServiceCenter2

object PitayaMyVisitorStatistic {

    private val module = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * 点击我的访客入口
     */
    @JvmStatic
    fun clickMyVisitorEntrance() {
        module.event("usr/click/visitor/my")
    }

    /**
     * 点击成为大神
     */
    fun clickBeMaster() {
        module.event("usr/click/be_master/fangke")
    }

    /**
     * 点击升级
     */
    fun clickUpgrade() {
        module.event("usr/click/up/fangke")
    }

    /**
     * 点击访客列表的用户
     */
    fun clickVisitorInList(trace: String?) {
        // The optional trace string is converted into event properties.
        module.eventWithProps("usr/click/visitor/user", trace.convertTraceToProps())
    }

    /**
     * 曝光我的访客
     */
    fun exposedMyVisitors(isMaster: Boolean) {
        // The identity property is one of two labels, chosen by whether the viewer is master.
        val props = mapOf(
            "myidentity" to if (isMaster) "大神" else "非大神"
        )
        module.eventWithProps("sys/pageshow/visitor", props)
    }
}

/*
 * Generic grid entry. A click first records a statistic chosen by the entry's iType, then routes
 * to the entry's action for every type.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.HUYA.ACMyTabFastEntry
import com.duowan.base.report.tool.IReportToolModule
import com.dallevex.pitaya.my.my.MyPageStatistic

class MyTabInfoEntry(private val ac: ACMyTabFastEntry) : MyGridEntry(ac.sName, ac.sIcon) {
    override fun onClick(view: View) {
        // Types other than 4, 5 and 9 record nothing and only navigate.
        when (ac.iType) {
            4 -> {
                // Type 4 also adds a ref label to the report tracer before the find-boss click is
                // recorded.
                ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().addRefs("发现老板")
                MyPageStatistic.clickFindBoss()
            }
            5 -> {
                MyPageStatistic.clickFindMaster()
            }

            // Type 9 reports both an exposure and a click on each tap.
            9 -> {
                MyPageStatistic.exposedVoiceIndentify()
                MyPageStatistic.clickVoiceIdentify()
            }

        }
        KRouterCore.builderFromString(ac.sAction).start(view.context)
    }
}

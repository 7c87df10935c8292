/*
 * A grid entry whose click first adds a ref label through the report tool's tracer. It then routes
 * to a fixed page from the clicked view's context.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import com.duowan.base.report.tool.IReportToolModule
import com.dallevex.pitaya.my.my.MyPageStatistic
import app.core.ServiceCenter2
import app.core.KRouterCore

class FindBossEntry : MyGridEntry("发现老板", R.drawable.ic_my_page_find_boss, null) {
    override fun onClick(view: View) {
        ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.addRefs("发现老板")
        KRouterCore.builderFromString("https://hd.portal.example/h5/app_update/index.html?hyaction=newrn&rnmodule=FindBoss&rnentry=FindBoss&hideBar=true").start(view.context)
        // The click statistic is logged only after the route start call returns.
        MyPageStatistic.clickFindBoss()
    }
}

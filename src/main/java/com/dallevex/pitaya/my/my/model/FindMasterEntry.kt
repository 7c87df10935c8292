/*
 * A grid entry whose click routes to one fixed page URL and then logs a click statistic. The title
 * and bar colours ride along as URL-encoded query parameters.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import com.dallevex.pitaya.my.my.MyPageStatistic
import app.core.KRouterCore

class FindMasterEntry : MyGridEntry("发现大神", R.drawable.ic_my_page_find_master, null) {

    override fun onClick(view: View) {
        KRouterCore.builderFromString("""https://hd.portal.example/h5/app_update/index.html?hyaction=newrn&rnmodule=FindMaster&rnentry=FindMaster&rntitle=%E5%8F%91%E7%8E%B0%E5%A4%A7%E7%A5%9E&hideBar=true&barTranslucent=true&backgroundColor=%23FFFFFF&barColor=%23FFFFFF""").start(view.context)
        MyPageStatistic.clickFindMaster()
    }
}

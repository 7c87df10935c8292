/*
 * A grid entry whose click routes to a single fixed page URL from the clicked view's context,
 * recording no statistics.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import app.core.KRouterCore

class UserLevelEntry : MyGridEntry("我的等级", R.drawable.ic_my_page_user_level, null) {
    override fun onClick(view: View) {
        KRouterCore.builderFromString("""https://hd.portal.example/h5/app_update/index.html?hyaction=newrn&rnmodule=UserLevel&rnentry=UserLevel&hideBar=true""").start(view.context)
    }
}

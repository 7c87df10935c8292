/*
 * A grid entry whose click routes to one of two URLs from the view's context. The choice is
 * re-evaluated on every click from ArkValue.isTestEnv().
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import com.duowan.ark.ArkValue
import app.core.KRouterCore

class UnionSignEntry : MyGridEntry("公会签约", R.drawable.ic_my_page_union, null) {

    override fun onClick(view: View) {
        val url = if (ArkValue.isTestEnv()) "http://test-hd.portal.example/h5/masterowjump/index.html" else "https://hd.portal.example/h5/masterowjump/index.html"
        KRouterCore.builderFromString(url).start(view.context)
    }
}

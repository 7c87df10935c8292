/*
 * A grid entry whose click routes to a page URL chosen on each click. ArkValue.isTestEnv() decides
 * between the test and production URLs.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import com.duowan.ark.ArkValue
import app.core.KRouterCore

class GreenPlatform : MyGridEntry("绿色治理平台", R.drawable.ic_clear, null) {
    override fun onClick(view: View) {
        val url = if (ArkValue.isTestEnv()) "https://test-hd.portal.example/h5/green-platform/test/index.html" else "https://hd.portal.example/h5/green-platform/index.html"
        KRouterCore.builderFromString(url).start(view.context)
    }
}

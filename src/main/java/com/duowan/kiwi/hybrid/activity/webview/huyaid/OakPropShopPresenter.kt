/*
 * Holds the URL that the shop fragment loads, read from the "open_url" argument; it stays empty
 * when the bundle or the key is missing.
 */
package com.duowan.kiwi.hybrid.activity.webview.huyaid

import android.os.Bundle
import app.core.BaseLifeCycleComponent

class OakPropShopPresenter(private val mView: OakPropShopFragment): BaseLifeCycleComponent() {
    var openUrl: String = ""

    fun handleArguments(bundle: Bundle?) {
        if (bundle != null) {
            openUrl = bundle.getString("open_url", "")
        }
    }
}

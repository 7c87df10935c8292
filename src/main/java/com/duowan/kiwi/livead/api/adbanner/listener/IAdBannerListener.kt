/*
 * Holds one optional callback per banner event in a nullable lambda property, and each on… method
 * stores the lambda it is given. Registering again replaces the earlier callback. Nothing here
 * invokes the callbacks, so whoever holds this object must null-check them and call them.
 */
package com.duowan.kiwi.livead.api.adbanner.listener

import android.view.View

import com.duowan.HUYA.AdInfo

class IAdBannerListener {
    var actionClose: (() -> Unit)? = null
    var actionConfigurationChange: ((Boolean) -> Unit)? = null
    var actionGetBanner: (() -> Unit)? = null
    var actionReset: ((View) -> Unit)? = null
    var actionResetAd: (() -> Unit)? = null
    var actionShowAd: ((AdInfo) -> Unit)? = null

    fun onClose(method: () -> Unit) {
        actionClose = method
    }

    fun onConfigurationChanged(method: (Boolean) -> Unit) {
        actionConfigurationChange = method
    }

    fun onGetBanner(method: () -> Unit) {
        actionGetBanner = method
    }

    fun onReset(method: (View) -> Unit) {
        actionReset = method
    }

    fun onResetAd(method: () -> Unit) {
        actionResetAd = method
    }

    fun onShowAd(method: (AdInfo) -> Unit) {
        actionShowAd = method
    }
}

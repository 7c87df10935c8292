/*
 * Reports a click on the ad float layer. The type is "1" when the config is a download ad with
 * both a download URL and an app name, and "2" otherwise.
 */
package com.duowan.kiwi.immersead.impl

import android.graphics.Point
import android.text.TextUtils
import android.view.View

import com.duowan.kiwi.ui.ViewClickProxy
import com.dallevex.adbusiness.toolbox.AdConfig

/**
 *
 * des: 广告浮层点击监听，上报点击类型
 *
 */
class RealShowAdFloatClickListener(private val config: AdConfig, private val adView: ImmerseAdView) : ViewClickProxy.OnClickListener {

    override fun onClick(view: View, downPoint: Point, upPoint: Point) {
        val isDownloadType = config.isTypeDownload
        val isNotEmptyUrl = !TextUtils.isEmpty(config.downloadUrl)
        val isNotEmptyName = !TextUtils.isEmpty(config.appName)
        // A download ad missing either the URL or the app name is still reported as "2".
        val shouldDownload = (isDownloadType && isNotEmptyUrl && isNotEmptyName)
        adView.reportAdLayerClick(if (shouldDownload) "1" else "2")
    }

}

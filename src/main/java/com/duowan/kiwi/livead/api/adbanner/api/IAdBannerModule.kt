/*
 * Declares the calls a banner ad module exposes: a check on how many closes are allowed, binding
 * an AdLiveBannerView, click handling and reporting, and closing.
 */
package com.duowan.kiwi.livead.api.adbanner.api

import android.graphics.Point
import android.view.View

import com.duowan.kiwi.livead.api.adbanner.view.AdLiveBannerView

interface IAdBannerModule {

    fun isBannerAdCloseTimesReachLimit(): Boolean

    fun bindView(view: AdLiveBannerView)

    fun onAdClick(view: View, downPoint: Point, upPoint: Point, actionArea: String, ratio: String? = null, extras: Map<Any, Any>?)

    fun reportAdClick(clickArea: String)

    fun onAdClose()
}

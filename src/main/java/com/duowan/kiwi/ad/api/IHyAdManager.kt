/*
 * Declares click handling for ads, with three onAdClick overloads that take different levels of
 * detail, and a check on URLs.
 */
package com.duowan.kiwi.ad.api

import android.graphics.Point
import android.view.View
import com.duowan.HUYA.AdInfo
import app.core.IntSextet

interface IHyAdManager {

    fun isHalfScreen(url:String):Boolean
    fun onAdClick(view: View, downPoint: Point, upPoint: Point,sdkConf:String?,origAd: Any,adInfo: AdInfo?)
    fun onAdClick(adInfo: AdInfo?)
    /**
     * The URL argument is nullable.
     */
    fun onAdClick(adPair: IntSextet, openWebViewOnlyNonHalfUrl:String?, origObj: Any,adInfo:AdInfo?)
}

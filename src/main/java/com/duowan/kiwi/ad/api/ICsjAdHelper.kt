/*
 * Declares the operations used for CSJ ads: identifying them in AdInfo, getting a token,
 * requesting ads, attaching an AdInfo to a PangleAdStub, and wiring click listeners that report
 * through AdClickCallback.
 */
package com.duowan.kiwi.ad.api

import android.graphics.Point
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import com.duowan.HUYA.AdInfo
import com.duowan.kiwi.ad.data.LocalAdInfo
import app.core.PangleAdStub

interface ICsjAdHelper {

    interface AdClickCallback{
        /**
         * Receives the clicked view and a pair of two points.
         */
        fun onClick(@NonNull clickView: View,@NonNull pair:Pair<Point,Point>)
    }
    fun checkIsCsjAd(adInfo: AdInfo?):Boolean
    /**
     * Returns a nullable token string built from the code, orientation, express flag and slot
     * type.
     */
    fun onCallCsjToken(adCode:String?,orientation:Int,isExpress: Boolean,adSlotType:Int): String?
    fun onCallCsjAd(csjAdType: Int,adInfo: AdInfo,iPangleAdCallBack: Any)
    fun setCsjAdInfo(adInfo: AdInfo, customId:String,provider: PangleAdStub)
    fun setCsjClickListener(localAdInfo: LocalAdInfo?,container: ViewGroup,clickView: View, callBack: AdClickCallback)
    /**
     * The list overload takes several click views plus optional download views. The other overload
     * takes a single view.
     */
    fun setCsjClickListener(localAdInfo: LocalAdInfo?,container: ViewGroup,clickViews: List<View>, downViews: List<View>?, callBack: AdClickCallback)

}

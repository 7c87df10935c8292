/*
 * Declares the operations used to work with the AMS ad SDK. They check whether an AdInfo or SlotAd
 * holds AMS ads, pass AdInfo to a TangramAdController, filter LocalAdInfo lists, request feed and
 * reward ads with callbacks, and preload and show splash ads. Ad lists are passed as
 * CopyOnWriteArrayList, so they can be iterated while another thread changes them. Download
 * listeners are passed inside a SoftReference, so a listener can be garbage collected and get()
 * may return null.
 */
package com.duowan.kiwi.ad.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.SlotAd
import com.duowan.kiwi.ad.data.LocalAdInfo
import com.dallevex.adbusiness.ams.IAmsAdCallBack
import com.dallevex.adbusiness.ams.IAmsAdDownLoadListener
import com.dallevex.adbusiness.ams.IAmsAdRewardADListener
import com.dallevex.adbusiness.ams.IAmsAdSplashPreloadListener
import com.qq.e.tg.splash.TGSplashAdListenerV2
import app.core.TangramAdController
import java.lang.ref.SoftReference
import java.util.concurrent.CopyOnWriteArrayList

interface IAmsAdHelper {

    /**
     * definition ams sdk error code
     */
    interface ErrorCode {
        /**
         * Fixed negative values kept as compile-time constants in a companion object, so Kotlin
         * code can reach them as ErrorCode.error0.
         */
        companion object {
            const val error0 = -1000
            const val error1 = -1002
            const val error2 = -1003
        }
    }
    /**
     * The listener is not held strongly, so callers must check get() for null before using it.
     */
    fun getAmsAdDownloadListener(slotCode:String):SoftReference<IAmsAdDownLoadListener>
    fun checkIsAmsAd(adInfo: AdInfo?):Boolean
    fun checkContainAmsAd(slotAd: SlotAd?):Boolean
    fun setAmsAdInfo(adInfo: AdInfo?, controller: TangramAdController)
    /**
     * removeReal defaults to false for Kotlin callers. Java callers must pass it, because no
     * overloads are generated.
     */
    fun removeInvalidAmsAd(localAdInfoList: CopyOnWriteArrayList<LocalAdInfo>,removeReal:Boolean = false)
    fun checkAmsInitSuccess():Boolean
    fun checkAmsSplashInitSuccess():Boolean
    fun onCallAmsAd(amsAdInfoList:CopyOnWriteArrayList<LocalAdInfo>,iAmsAdCallBack: IAmsAdCallBack,iAmsAdDownLoadListener: SoftReference<IAmsAdDownLoadListener>)
    /**
     * generateView builds the View to show from a map, and the reward listener may be null.
     */
    fun onCallAmsRewardAd(adInfo: AdInfo?,generateView:(Map<*,*>) ->View,iAmsAdRewardADListener:IAmsAdRewardADListener?)
    /**
     * The extra map may be null, and a non-null String must still be returned.
     */
    fun getInnerAppId(extra:Map<String,String>?):String
    fun getInnerSlotId(extra:Map<String,String>?):String
    fun addAmsAdPreloadKey(appId:String?, slotId:String?)
    fun onCallAmsSplashAdPreLoad(isHotStart: Boolean,listener:IAmsAdSplashPreloadListener?)
    /**
     * Takes the container, logo view and skip view to use for display, plus a fetch delay and a
     * hot-start flag.
     */
    fun onCallAmsSplashAd(context:Context, appId:String?, slotId:String?, fetchDelay:Int, container: ViewGroup, adLogoView:View,adSkipView:View, hotStart: Boolean, listenerV2: TGSplashAdListenerV2?)

}

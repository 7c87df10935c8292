/*
 * Declares the module that hands out the IHyAdManager, component names and a trace id, and builds
 * big or small ad list items from a SlotAd.
 */
package com.duowan.kiwi.ad.api

import android.os.Parcelable
import com.duowan.HUYA.SlotAd
import com.duowan.kiwi.listframe.component.LineItem
import app.core.BaseComponent
import app.core.BigPicAdClickHandler
import app.core.SmallPicAdItemListener

interface IHYAdToolModule {

    fun getHyAdManager():IHyAdManager
    fun getSmallComponentName():String
    fun getBigComponentName():String
    fun getTraceId(): String
    /**
     * Both builders accept a null SlotAd and may return null instead of an item.
     */
    fun buildBigAdLineItem(slotAd: SlotAd?, listener: BigPicAdClickHandler): LineItem<out Parcelable,out BaseComponent>?
    fun buildSmallAdLineItem(slotAd: SlotAd?, listener: SmallPicAdItemListener,isSmallCard:Boolean): LineItem<out Parcelable, out BaseComponent>?

}

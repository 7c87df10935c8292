/*
 * Turns an ad slot into a list line item, in a small-picture or a big-picture variant. Each takes
 * the slot's first AdInfo, wraps it in the matching view object and binds it to its component
 * class and line event. A null slot, or one whose ad list is empty, gives null instead of an item.
 * The service also reports the two component class names and hands out an ad manager.
 */
package com.duowan.kiwi.ad

import android.os.Parcelable
import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.SlotAd
import com.dallevex.mtp.utils.FP
import com.duowan.kiwi.ad.api.IHYAdToolModule
import com.duowan.kiwi.ad.api.IHyAdManager
import com.duowan.kiwi.ad.component.BigPicAdComponent
import com.duowan.kiwi.ad.component.SmallPicAdComponent
import com.duowan.kiwi.ad.ui.BigPicAdComponentViewObject
import com.duowan.kiwi.ad.ui.SmallPicAdComponentViewObject
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.oak.componentkit.service.AbsXService
import common.BaseLineEvent
import common.BigPicAdComponentEvent
import common.HyAdManager
import com.duowan.kiwi.listframe.component.LineItemBuilder
import common.SmallPicAdComponentEvent

class IHYAdTool : AbsXService(), IHYAdToolModule {
    override fun buildSmallAdLineItem(ad: SlotAd?, event: SmallPicAdComponentEvent, isLastItem: Boolean): LineItem<out Parcelable, out BaseLineEvent>? {
        if (ad != null && !FP.empty(ad.getAdInfoList())) {
            // Only the first entry is used, and any later AdInfo in the slot is ignored.
            val adInfo: AdInfo = ad.getAdInfoList()[0]
            val adComponentViewObject = SmallPicAdComponentViewObject()
            adComponentViewObject.adInfo = adInfo
            // The flag is inverted, so passing isLastItem = true gives notLastItem = false.
            adComponentViewObject.notLastItem = !isLastItem
            return LineItemBuilder<BaseLineEvent>()
                    .setComponentClass(SmallPicAdComponent::class.java)
                    .setViewObject(adComponentViewObject)
                    .setLineEvent(event)
                    .build()
        }
        return null
    }

    override fun buildBigAdLineItem(ad: SlotAd?, event: BigPicAdComponentEvent): LineItem<out Parcelable, out BaseLineEvent>? {
        if (ad != null && !FP.empty(ad.getAdInfoList())) {
            val adInfo: AdInfo = ad.getAdInfoList()[0]
            val adComponentViewObject = BigPicAdComponentViewObject()
            adComponentViewObject.adInfo = adInfo
            return LineItemBuilder<BaseLineEvent>().setComponentClass(BigPicAdComponent::class.java).setViewObject(adComponentViewObject).setLineEvent(event).build()
        }
        return null
    }

    override fun getBigComponentName(): String {
         // This returns the fully qualified class name,
         // com.duowan.kiwi.ad.component.BigPicAdComponent.
         return BigPicAdComponent::class.java.name
    }

    override fun getSmallComponentName(): String {
        return SmallPicAdComponent::class.java.name
    }

    override fun getHyAdManager(): IHyAdManager {
        // Each call makes a new HyAdManager, and the service keeps no instance of its own.
        return HyAdManager()
    }
}

/*
 * Turns one SubscribeRecItem into a LineItem that the list framework renders with
 * SubscribeSelectComponent, with the given Event receiving that row's callbacks.
 */
package com.duowan.biz.subscribe.impl.component

import com.duowan.HUYA.SubscribeRecItem
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder

object SubscribeSelectParser {
    fun parse(item:SubscribeRecItem, event: SubscribeSelectComponent.Event): LineItem<SubscribeSelectComponent.ViewObject, SubscribeSelectComponent.Event> {
        // Null strings become empty so the ViewObject's non-null fields stay filled and its parcel
        // reads don't hit !! on null. Every parsed anchor starts picked and counts as selected
        // until the user unticks it.
        val vo = SubscribeSelectComponent.ViewObject().apply {
            anchorUid = item.lPid
            avatarUrl = item.sAactorUrl ?: ""
            isBroadcasting = item.bLiving
            anchorName = item.sNickName ?: ""
            fansNum = item.iFansNum.toLong()
            anchorIntroduce = item.sIntroduce ?: ""
            sourceType = item.iRecType
            isPicked = true
        }
        return LineItemBuilder<SubscribeSelectComponent.ViewObject, SubscribeSelectComponent.Event>()
            .setLineViewType(SubscribeSelectComponent::class.java)
            .setViewObject(vo)
            .setLineEvent(event)
            .build()
    }
}

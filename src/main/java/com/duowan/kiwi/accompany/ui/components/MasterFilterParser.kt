/*
 * Builds the list line for MasterFilterComponent: a fresh ViewObject carries the popup flag and
 * the optional popup params, and the caller's MasterFilterEvent becomes the line event.
 */
package com.duowan.kiwi.accompany.ui.components

import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams
import com.duowan.kiwi.accompany.api.listline.MasterFilterEvent
import com.duowan.kiwi.accompany.ui.components.MasterFilterComponent.ViewObject
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder

internal object MasterFilterParser {
    /**
     * isInPopup defaults to true; params may be null and is stored as given.
     */
    fun parse(event: MasterFilterEvent, params : IFilterPopupParams?,isInPopup : Boolean = true): LineItem<ViewObject, MasterFilterEvent> {
        val viewObject = ViewObject()
        viewObject.isInPopup = isInPopup
        viewObject.popupParams = params
        return LineItemBuilder<ViewObject, MasterFilterEvent>()
            .setLineViewType(MasterFilterComponent::class.java)
            .setViewObject(viewObject)
            .setLineEvent(event)
            .build()
    }
}

/*
 * Reports an immerse item and its view becoming selected or deselected; both references are
 * non-null and read-only.
 */
package com.duowan.kiwi.immersepage.api.event

import com.duowan.kiwi.immersepage.api.data.ImmerseItem
import com.duowan.kiwi.immersepage.api.view.IImmerseItemView

class ImmerseItemChangeSelectedEvent(val immerseItem: ImmerseItem,
                                     val immerseItemView: IImmerseItemView,
                                     val isSelected: Boolean)

/*
 * Picks the card layout: MORE_PIC only when the nested list has exactly two entries, and ONE_PIC
 * for null, empty, one, or three or more.
 */
package com.dallevex.pitaya.accompany.master.ui

import com.dallevex.pitaya.accompany.api.domain.NestedViewCardItem

enum class NestedViewCardType {
    ONE_PIC,
    MORE_PIC,
    ;

    companion object {
        fun getItemType(obj: NestedViewCardItem): NestedViewCardType {
            return if (!obj.nestedViewCard?.vNestedViewCard.isNullOrEmpty() && obj.nestedViewCard?.vNestedViewCard?.size == 2) {
                MORE_PIC
            } else {
                ONE_PIC
            }
        }
    }
}

/*
 * Pairs a ViewCard with its nested card, which by default is decoded from tData.vData when tData
 * exists and its iType is 15, and is null otherwise.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.ViewDataNestedViewCard
import com.duowan.taf.jce.JceParser

data class NestedViewCardItem(
    val viewCard: ViewCard,
    val nestedViewCard: ViewDataNestedViewCard? = viewCard.tData?.let { data ->
        if (data.iType == 15) {
            JceParser.parseJce(
                data.vData,
                ViewDataNestedViewCard()
            ) as ViewDataNestedViewCard?
        } else {
            null
        }
    }
)

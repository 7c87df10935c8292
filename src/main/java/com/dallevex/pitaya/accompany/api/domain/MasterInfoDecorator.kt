/*
 * Holds the corner-mark text stored under 1010 on a ViewCard, or an empty string when it is
 * absent.
 */
package com.dallevex.pitaya.accompany.api.domain

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkText

class MasterInfoDecorator(
    val decorateText: CharSequence
) {
    constructor(viewCard: ViewCard) : this(decorateText = viewCard.cornerMarkText(1010) ?: "")
}

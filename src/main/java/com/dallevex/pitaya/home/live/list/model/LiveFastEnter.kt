/*
 * Describes a quick-entry card built from a view card, and exposes its style and trace through
 * ViewCardStatisticDescriptor.
 */
package com.dallevex.pitaya.home.live.list.model

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkText
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor

data class LiveFastEnter(
    val title: String? = null,
    val description: String? = null,
    val background: String? = null,
    val action: String = "",
    val spanSize: Int = 1,
    override val viewCardStyle: Int,
    override val viewCardTrace: String
) : ViewCardStatisticDescriptor {

    /**
     * Title and description come from the card's corner-mark texts for the codes 600 and 620. A
     * missing action or trace becomes an empty string, and spanSize keeps its default of 1.
     */
    constructor(viewCard: ViewCard) : this(
        title = viewCard.cornerMarkText(600),
        description = viewCard.cornerMarkText(620),
        background = viewCard.sImage,
        action = viewCard.sAction ?: "",
        viewCardStyle = viewCard.iStyle,
        viewCardTrace = viewCard.sTrace ?: "",
    )
}

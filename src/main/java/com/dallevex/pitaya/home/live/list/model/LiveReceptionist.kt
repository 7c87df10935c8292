/*
 * Maps one server ViewCard to a receptionist entry: name, avatar, online icon, action and an
 * optional label style. Its card style and trace satisfy ViewCardStatisticDescriptor.
 */
package com.dallevex.pitaya.home.live.list.model

import com.duowan.HUYA.ViewCard
import com.duowan.HUYA.cornerMarkIcon
import com.duowan.HUYA.cornerMarkIconText
import com.duowan.HUYA.cornerMarkText
import com.duowan.biz.ui.accompany.skill.TextViewStyle
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor

/**
 * Every field has a default, so entries can be built from a name and label alone. action and
 * viewCardTrace are never null.
 */
data class LiveReceptionist(
    val name: String? = null,
    val userIcon: String? = null,
    val onLiveIcon: String? = null,
    val action: String = "",
    val labelStyle: TextViewStyle? = null,
    override val viewCardStyle: Int = 0,
    override val viewCardTrace: String = "",
): ViewCardStatisticDescriptor {

    // Name, online icon and label are read from the card's corner marks 650, 630 and 651
    constructor(viewCard: ViewCard) : this(
        name = viewCard.cornerMarkText(650),
        userIcon = viewCard.sImage,
        onLiveIcon = viewCard.cornerMarkIcon(630),
        action = viewCard.sAction ?: "",
        labelStyle = viewCard.cornerMarkIconText(651)?.let {
            // A label style is built only when corner mark 651 has a value. Otherwise labelStyle
            // stays null.
            TextViewStyle.from(it)
        },
        viewCardStyle = viewCard.iStyle,
        viewCardTrace = viewCard.sTrace ?: "",
    )

}

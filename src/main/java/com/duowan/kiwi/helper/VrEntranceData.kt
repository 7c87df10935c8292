/*
 * Holds process-wide mutable state for three entrances (portrait, landscape and fixed landscape):
 * whether each is shown and its nullable X/Y position. The landscape getters and
 * hasLandscapeEntrance merge the two landscape variants into one view, and resetData returns every
 * field to hidden and null.
 */
package com.duowan.kiwi.helper

import kotlin.jvm.JvmStatic

object VrEntranceData {
    var isPortraitEntranceShown = false
    var isLandscapeEntranceShown = false
    var portraitEntrancePositionX: Int? = null
    var portraitEntrancePositionY: Int? = null
    var landscapeEntrancePositionX: Int? = null
    var landscapeEntrancePositionY: Int? = null
    var isLandscapeFixedEntranceShown = false
    var landscapeFixedEntrancePositionX: Int? = null
    var landscapeFixedEntrancePositionY: Int? = null

    /**
     * The regular landscape entrance wins when shown; otherwise the fixed entrance's coordinates
     * are returned even if it is not shown, so the result can be null.
     */
    fun getAnyLandscapeEntrancePositionX(): Int? = when {
        isLandscapeEntranceShown -> landscapeEntrancePositionX
        else -> landscapeFixedEntrancePositionX
    }

    fun getAnyLandscapeEntrancePositionY(): Int? = when {
        isLandscapeEntranceShown -> landscapeEntrancePositionY
        else -> landscapeFixedEntrancePositionY
    }

    val hasLandscapeEntrance: Boolean
        get() = isLandscapeEntranceShown || isLandscapeFixedEntranceShown

    @JvmStatic
    fun resetData() {
        isPortraitEntranceShown = false
        isLandscapeEntranceShown = false
        portraitEntrancePositionX = null
        portraitEntrancePositionY = null
        landscapeEntrancePositionX = null
        landscapeEntrancePositionY = null
        isLandscapeFixedEntranceShown = false
        landscapeFixedEntrancePositionX = null
        landscapeFixedEntrancePositionY = null
    }
}

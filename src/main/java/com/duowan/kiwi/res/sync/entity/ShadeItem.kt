/*
 * Pairs a shade item with its frame files, exposing its nickname and font colors.
 */
package com.duowan.kiwi.res.sync.entity

import com.duowan.HUYA.UniformShadeItem
import java.io.File

data class ShadeItem(
        val shadeItem: UniformShadeItem,
        val shadeFrames: List<File>) {

    val nameColor = shadeItem.sNickColor

    val fontColor = shadeItem.sFontColor

}

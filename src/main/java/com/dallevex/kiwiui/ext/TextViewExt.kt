/*
 * Maps a text size in dp to a line height in px and applies both to HuyaText.
 */
package com.dallevex.kiwiui.ext

import com.dallevex.huyaui.ext.dpToPx
import android.util.TypedValue
import com.dallevex.huyaui.widget.HuyaText

/**
 * Listed sizes use fixed heights, the first for single lines and the second for multiple lines.
 * Other sizes use 1.5 times the size for both, e.g. 24 gives 36dp before conversion to px.
 */
fun calculateLineHeight(size: Int, singleLine: Boolean): Int {
    val (s, t) = when (size) {
        8 -> Pair(12, 12)
        9, 10, 11 -> Pair(14, 14)
        12 -> Pair(18, 18)
        13 -> Pair(18, 20)
        14 -> Pair(20, 22)
        15 -> Pair(22, 22)
        16 -> Pair(22, 24)
        18 -> Pair(26, 28)
        20 -> Pair(28, 30)
        22 -> Pair(28, 30)
        else -> {
            (size * 1.5).toInt().let {
                it to it
            }
        }
    }

    return (if (singleLine) s else t).dpToPx.toInt()
}

fun forBadgeTextConfig(size: Int): Pair<Int, Int> {
    return size to calculateLineHeight(size, true)
}

fun HuyaText.setCustomSizeDp(size: Int, singleLine: Boolean = true) {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    setLineHeight(calculateLineHeight(size, singleLine))
}

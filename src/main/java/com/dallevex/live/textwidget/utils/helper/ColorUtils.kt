/*
 * Converts colors between strings and ints, falling back to black for a null or unparseable
 * string.
 */
package com.dallevex.live.textwidget.utils.helper

import android.graphics.Color

object ColorUtils {

    @JvmStatic
    fun parseColor(color: String?): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.BLACK
        }
    }

    @JvmStatic
    fun colorToString(color: Int): String {
        // Formats all 32 bits, so an opaque color keeps its alpha byte: Color.RED gives
        // "#ffff0000".
        return String.format("#%06x", color)
    }
}

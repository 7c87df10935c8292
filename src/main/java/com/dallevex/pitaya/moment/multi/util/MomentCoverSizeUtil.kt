/*
 * Derives a cover width and aspect ratio from a moment URL's direction, based on W, which is the
 * screen's short side minus two 16dp margins in pixels.
 */
package com.dallevex.pitaya.moment.multi.util

import android.content.res.Resources
import com.duowan.HUYA.MomentUrl
import com.duowan.ark.ArkValue

/**
 * Example: short side 1080 at density 3 gives 1080 - 48 * 2 = 984.
 */
@JvmField
val W = ArkValue.gShortSide - (16 * Resources.getSystem().displayMetrics.density).toInt() * 2

fun getWidthAndRatio(momentUrl: MomentUrl): MomentSize {
    // With W = 984: direction 1 gives 984 at 16/9, direction 2 gives 461 at 9/16, and any other
    // value gives 652 at 1.
    return when (momentUrl.iDirection) {
        1 -> {
            MomentSize(W, 16 / 9f)
        }
        2 -> {
            MomentSize((W * 0.469).toInt(), 9 / 16f)
        }
        else -> {
            MomentSize((W * 0.663).toInt(), 1f)
        }
    }
}

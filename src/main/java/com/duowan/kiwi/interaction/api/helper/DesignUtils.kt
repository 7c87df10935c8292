/*
 * Converts dp to pixels and back using the app context's screen density.
 */
package com.duowan.kiwi.interaction.api.helper

import com.duowan.ark.app.BaseApp
import app.core.MathUtils2

object DesignUtils {
    fun dp2px(dpValue: Float): Int {
        val scale: Float = BaseApp.gContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positives: 10dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dip(pxValue: Float): Int {
        val scale: Float = BaseApp.gContext.resources.displayMetrics.density
        return (pxValue / MathUtils2.nonZero(scale, 1f) + 0.5f).toInt()
    }
}

/*
 * Styles a location string as normal-weight 10sp text in a fixed color, with no margins.
 */
package com.duowan.pubscreen.impl.decor.sync

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.text.style.TextAppearanceSpan
import com.duowan.ark.ArkValue
import com.duowan.pubscreen.api.ISpanDecoration
import com.duowan.pubscreen.impl.R

class LocationSpanDecoration(val location: String) : ISpanDecoration {

    override fun createSpan(context: Context?): Any {
        // System metrics are used, so the nullable context is not needed; at scaledDensity 2.75
        // the size is 27.5, truncated to 27 pixels.
        val metrics = Resources.getSystem().displayMetrics
        // 10sp text size in pixels.
        val sp = (10 * metrics.scaledDensity).toInt()

        return TextAppearanceSpan(null, Typeface.NORMAL, sp, ColorStateList.valueOf(IP_LOCATION_COLOR), null)
    }

    override fun getContent(): String = location

    override fun getLeftMargin(): Int = 0

    override fun getRightMargin(): Int = 0

    companion object {
        /**
         * Read once from the global context's resources, when the companion object is first
         * initialized.
         */
        val IP_LOCATION_COLOR = ArkValue.gContext.resources.getColor(R.color.ip_location_color)
    }
}

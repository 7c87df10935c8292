/*
 * Sets the inherited GradientButton2 fields at construction: centered bold text, a dark text
 * color, and three colors paired with three offsets, shared by the normal and pressed states.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.DensityUtil

open class PrimaryButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : GradientButton2(context, attrs, defStyleAttr) {

    init {
        // A 70dp value converted to pixels.
        gradientRadius = DensityUtil.dip2px(BaseApp.gContext, 70f)
        gravity = Gravity.CENTER
        typeface = Typeface.DEFAULT_BOLD

        offsets = floatArrayOf(0f, 0.9f, 1f)
        // 文字颜色
        normalTextColor = Color.parseColor("#222222")
        // 设置颜色
        normalColors = colors(
                Color.parseColor("#FFB600"),
                Color.parseColor("#FFFA3B"),
                Color.parseColor("#FFFA3B"))
        // The same array object as normalColors, so both states use these three colors.
        pressedColors = normalColors
    }

}

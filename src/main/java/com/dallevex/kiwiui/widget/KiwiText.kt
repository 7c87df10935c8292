/*
 * HuyaText variant whose only change is defaulting defStyleAttr to textViewStyle, so the theme's
 * text view style applies when no style attribute is given.
 */
package com.dallevex.kiwiui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.dallevex.huyaui.widget.HuyaText

class KiwiText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle
) : HuyaText(context, attrs, defStyleAttr) {
}

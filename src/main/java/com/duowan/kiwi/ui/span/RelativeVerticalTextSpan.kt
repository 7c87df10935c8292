package com.duowan.kiwi.ui.span

import android.graphics.Paint
import android.text.TextPaint
import app.core.TextSizeSpan

class RelativeVerticalTextSpan(val relative: Float, val textColor: Int): TextSizeSpan(0, textColor) {

    override fun getCustomTextPaint(srcPaint: Paint?): TextPaint {
        val tp = TextPaint(srcPaint)
        // Non-positive factors leave the source size unchanged.
        if (relative > 0f) {
            tp.textSize *= relative
        }
        tp.color = textColor
        return tp
    }
}

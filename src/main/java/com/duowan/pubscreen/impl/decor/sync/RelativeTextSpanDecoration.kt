/*
 * Turns a text into a RelativeVerticalTextSpan of the given size, passing the color through
 * ColorUtils3.withOpaqueAlpha, with zero margins on both sides.
 */
package com.duowan.pubscreen.impl.decor.sync

import android.content.Context
import com.duowan.kiwi.ui.span.RelativeVerticalTextSpan
import com.duowan.pubscreen.api.ISpanDecoration
import app.core.ColorUtils3

class RelativeTextSpanDecoration(val text: String, val color: Int, val size: Float) : ISpanDecoration {
    override fun createSpan(context: Context?): Any = RelativeVerticalTextSpan(size, ColorUtils3.withOpaqueAlpha(color))

    override fun getContent(): String = text

    override fun getLeftMargin(): Int = 0

    override fun getRightMargin(): Int = 0
}

/*
 * Chat-line span that draws its badge images through the drawee base span, then paints the badge
 * text right-aligned inside the span's measured width, with side margins set at construction.
 */
package com.duowan.kiwi.badge.span

import android.graphics.Canvas
import android.graphics.Paint
import app.core.BadgeTextHelper
import com.duowan.HUYA.BadgeInfo
import com.duowan.kiwi.ui.span.MultipleDraweeSpan
import com.duowan.pubscreen.api.util.ChatListHelper
import com.facebook.drawee.view.MultiDraweeHolder

/**
 * 支持更多徽章的 span
 */
class MultipleBadgeSpan(
    draweeHolder: MultiDraweeHolder<*>,
    val mBadgeInfo: BadgeInfo,
    val mLeftMargin:Int = 0,
    var mRightMargin:Int = 0
) : MultipleDraweeSpan(draweeHolder, ChatListHelper.ItemIconSize) {

    /**
     * Holds the width last returned by getSize, and draw uses it to find the right edge, so it
     * stays 0 until the span has been measured.
     */
    private var mToTalWidth = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        // The text ends at x plus the measured width minus the right margin: x=10, width 120 and
        // margin 8 put its right edge at 122.
        BadgeTextHelper.drawTextRight(
            canvas,
            mBadgeInfo,
            y,
            x + mToTalWidth - rightMargin,
            paint
        )
    }

    override val leftMargin: Int get() = mLeftMargin

    override val rightMargin: Int get() = mRightMargin

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        mToTalWidth = super.getSize(paint, text, start, end, fm)
        return mToTalWidth
    }
}

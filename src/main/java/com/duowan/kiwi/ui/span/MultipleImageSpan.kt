/*
 * Draws a list of drawables in place of a span of text and keeps animated WebP frames refreshing.
 * When drawableHeight is left at 0, getSize takes it from the font metrics. getSize then scales
 * each drawable to that height and reports the widest right bound plus both side margins. draw
 * paints every drawable centred on the text line. bindView stores the refresh target and registers
 * for attach events, so WebP animations start while the view is attached and stop after it
 * detaches.
 */
package com.duowan.kiwi.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.duowan.kiwi.ui.widget.animatable.IRefreshable
import app.core.MathUtils2

open class MultipleImageSpan(
    drawableList: List<Drawable>,
    var drawableHeight: Int = 0,
) : ReplacementSpan(), View.OnAttachStateChangeListener, Drawable.Callback, IRefreshableSpan {

    val drawableList: List<Drawable> = drawableList

    private var mView: IRefreshable? = null

    /**
     * Starts from a rect of all zeros and keeps the largest value for each side, so the result's
     * right edge is the widest drawable's right bound and bounds below zero never lower it.
     */
    private fun getMaxRectFromDrawableList(drawableList: List<Drawable>): Rect = Rect(0, 0, 0, 0).apply {
        drawableList.forEach {
            left = left.coerceAtLeast(it.bounds.left)
            top = top.coerceAtLeast(it.bounds.top)
            right = right.coerceAtLeast(it.bounds.right)
            bottom = bottom.coerceAtLeast(it.bounds.bottom)
        }
    }

    /**
     * Rescales the bounds to drawableHeight and keeps the intrinsic aspect ratio; e.g. intrinsic
     * 40x20 with drawableHeight 30 and a divisor of 20 gives bounds 0,0,60,30. The step is skipped
     * when the bottom already equals drawableHeight, and a height of 0 leaves the drawable
     * untouched.
     */
    private fun getResizedDrawable(d: Drawable): Drawable {
        if (drawableHeight == 0) {
            return d
        }
        val maxBound = d.bounds.bottom
        if (maxBound != drawableHeight) {
            val width = d.intrinsicWidth * drawableHeight / MathUtils2.safeDivisor(d.intrinsicHeight, drawableHeight)
            d.setBounds(0, 0, width, drawableHeight)
        }
        return d
    }

    /**
     * Resizes every drawable in place and returns the same list, which getSize needs before it
     * reads the bounds.
     */
    private fun getResizedDrawableList(): List<Drawable> {
        if (drawableHeight == 0) {
            return drawableList
        }
        drawableList.forEach {
            getResizedDrawable(it)
        }
        return drawableList
    }

    /**
     * Only WebpDrawable items animate; making this span their callback routes each frame
     * invalidation to invalidateDrawable.
     */
    private fun onAttach(v: View?) {
        drawableList.forEach {
            if (it is WebpDrawable) {
                it.callback = this
                it.start()
            }
        }
    }

    private fun onDetach(v: View?) {
        drawableList.forEach {
            if (it is WebpDrawable) {
                it.callback = null
                it.stop()
            }
        }
    }

    /**
     * If the view is already attached, no attach event will follow, so the animation is started
     * here directly.
     */
    override fun bindView(view: IRefreshable?) {
        mView = view
        if (view is View) {
            view.addOnAttachStateChangeListener(this)
            if (view.isAttachedToWindow) {
                onAttach(view)
            }
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {

        drawableList.forEach {
            canvas.save()
            val drawable = getResizedDrawable(it)
            val fontMetrics = paint.fontMetrics
            // Puts the drawable's centre on the middle of the font box: with y 100, ascent -20 and
            // descent 6 the middle is 100+6-13=93, so a 30px-tall drawable starts at 78.
            val transY = y + fontMetrics.descent - (fontMetrics.descent - fontMetrics.ascent) / 2 -
                    (drawable.bounds.bottom - drawable.bounds.top) / 2
            canvas.translate(getSideMargin() + x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // An unset height takes the text's ascent-to-descent height, e.g. ascent -20 and descent 6
        // give 26.
        if (fm != null && drawableHeight == 0) {
            drawableHeight = fm.descent - fm.ascent
        }
        val frameRect = getMaxRectFromDrawableList(getResizedDrawableList())
        if (fm != null) {
            // Center the drawables vertically around the text line
            paint.fontMetricsInt.run {
                val textHeight = bottom - top
                // The line metrics are shifted up by a quarter of the paint's top-to-bottom
                // height: with drawableHeight 26 and text height 32, ascent becomes -21 and
                // descent becomes 5.
                val negativeHalfHeight = -(drawableHeight / 2 + textHeight / 4)
                val halfHeight = drawableHeight / 2 - textHeight / 4
                fm.top = negativeHalfHeight
                fm.ascent = negativeHalfHeight
                fm.bottom = halfHeight
                fm.descent = halfHeight
            }
        }
        return frameRect.right + getSideMargin() * 2
    }

    open fun getSideMargin(): Int = 0

    override fun invalidateDrawable(who: Drawable) {
        // Each animated frame triggers a refresh of the bound view; without a bound view nothing
        // happens.
        mView?.refresh()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    }

    override fun onViewAttachedToWindow(v: View?) {
        onAttach(v)
    }

    override fun onViewDetachedFromWindow(v: View?) {
        onDetach(v)
    }
}

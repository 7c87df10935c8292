/*
 * Renders the images of several Fresco drawee holders in place of a text range. The constructor
 * makes the span each top-level drawable's callback and adds a listener to each controller. When a
 * final image arrives, the listener scales that drawable to drawableHeight, keeping its aspect
 * ratio, and asks the host to re-measure. Any single failure sets loadFail, after which the span
 * measures zero width and draws nothing. bindView must run before holders are attached or drawable
 * invalidations can reach a view.
 */
package com.duowan.kiwi.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.style.ReplacementSpan
import android.view.View
import android.view.View.OnAttachStateChangeListener
import app.core.MathUtils2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.widget.animatable.IRefreshable
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.DraweeHolder
import com.facebook.drawee.view.MultiDraweeHolder
import com.facebook.imagepipeline.image.ImageInfo

open class MultipleDraweeSpan(
    private val draweeHolder: MultiDraweeHolder<*>,
    private var drawableHeight: Int = 0
) : ReplacementSpan(), Drawable.Callback, OnAttachStateChangeListener, IRefreshableSpan {

    companion object {
        private const val TAG = "MultipleDraweeSpan"
    }

    /**
     * Set by any holder's failure and never cleared here; while true the span has zero width,
     * draws nothing and skips attaching holders.
     */
    private var loadFail: Boolean = false
    /**
     * Host view between attach and detach; while it is null, invalidations and scheduled frames
     * are dropped.
     */
    private var view: View? = null

    init {
        draweeHolder.each {
            // Routing callbacks here lets animated drawables redraw and schedule frames through
            // the bound view; the listener is only added when the controller is an
            // AbstractDraweeController.
            it.topLevelDrawable?.callback = this
            (it.controller as? AbstractDraweeController<*, ImageInfo>?)?.addControllerListener(DrawableChangedListener(it))
        }
    }

    open val leftMargin: Int get() = 0
    open val rightMargin: Int get() = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        if (loadFail) {
            return 0
        }
        // Fixes the height from the first metrics seen when none was given, e.g. ascent -30 and
        // descent 8 give 38.
        if (fm != null && drawableHeight == 0) {
            drawableHeight = fm.descent - fm.ascent
        }
        val rect = getMaxRectFromDrawableList()
        fm?.apply {
            val fullHeightPx = paint.fontMetricsInt.run { bottom - top }
            // Keeps drawableHeight as the line height but shifts it up by a quarter of the paint's
            // line height, e.g. height 38 and fullHeightPx 40 give ascent -29 and descent 9.
            fm.ascent = -(drawableHeight / 2 + fullHeightPx / 4)
            fm.top = fm.ascent
            fm.bottom = drawableHeight / 2 - fullHeightPx / 4
            fm.descent = fm.bottom
        }
        // The widest right bound stays 0 until some image has had its bounds set, so an unloaded
        // span takes only its margins.
        return leftMargin + rightMargin + rect.right
    }

    /**
     * Each edge takes the maximum over holders, starting from 0; holders without a top-level
     * drawable are skipped.
     */
    private fun getMaxRectFromDrawableList(): Rect {
        val rect = Rect(0, 0, 0, 0)
        draweeHolder.each {
            val drawable = it.topLevelDrawable ?: return@each
            rect.left = rect.left.coerceAtLeast(drawable.bounds.left)
            rect.top = rect.top.coerceAtLeast(drawable.bounds.top)
            rect.right = rect.right.coerceAtLeast(drawable.bounds.right)
            rect.bottom = rect.bottom.coerceAtLeast(drawable.bounds.bottom)
        }
        return rect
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
        paint: Paint
    ){
        if (loadFail) {
            return
        }
        draweeHolder.each {
            val drawable = it.topLevelDrawable ?: return@each
            canvas.save()
            val fullHeightPx = paint.fontMetrics.run { descent - ascent }
            // Centres each drawable on the font's ascent–descent band, e.g. descent 8, ascent -30,
            // baseline 100 and a 38px drawable give a top of 70.
            val offset =
                paint.fontMetrics.descent + y - fullHeightPx / 2 - (drawable.bounds.bottom - drawable.bounds.top) / 2
            // Every drawable is drawn at the same x, so several holders overlap rather than sit
            // side by side.
            canvas.translate(x + leftMargin, offset)
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun onViewAttachedToWindow(v: View?) {
        onAttach(v)
    }

    override fun onViewDetachedFromWindow(v: View?) {
        onDetach(v)
    }

    private fun onAttach(v: View?) {
        view = v
        if (loadFail) {
            return
        }
        draweeHolder.onAttach()
    }

    private fun onDetach(v: View?) {
        view = null
        draweeHolder.onDetach()
    }

    override fun bindView(view: IRefreshable?) {
        if (view is View) {
            view.addOnAttachStateChangeListener(this)
            if (view.isAttachedToWindow) {
                // An already attached view will not report that attach again, so the holders are
                // attached here directly.
                onAttach(view)
            }
        }
    }

    override fun invalidateDrawable(who: Drawable) {
        val v = view
        if (v is IRefreshable) {
            // An IRefreshable host handles its own redraw instead of a plain invalidate.
            v.refresh()
        } else {
            v?.invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenTime: Long) {
        // Converts the absolute uptime deadline into the relative delay that postDelayed expects.
        val delay = whenTime - SystemClock.uptimeMillis()
        view?.postDelayed(what, delay)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        view?.removeCallbacks(what)
    }

    inner class DrawableChangedListener(val draweeHolder: DraweeHolder<*>) :
        BaseControllerListener<ImageInfo>() {

        override fun onFailure(id: String?, throwable: Throwable?) {
            super.onFailure(id, throwable)
            KLog.error(TAG, "onFailure: $draweeHolder")
            // One failure hides the whole span; refreshSpanSize lets the host re-measure it to
            // zero width.
            loadFail = true
            (view as? IRefreshable?)?.refreshSpanSize()
        }

        override fun onFinalImageSet(id: String?, result: ImageInfo?, anim: Animatable?) {
            super.onFinalImageSet(id, result, anim)
            if (loadFail) {
                return
            }
            result ?: return
            val drawable = draweeHolder.topLevelDrawable
            if (drawable == null) {
                KLog.error(TAG, "onFinalImageSet: drawable is null, $draweeHolder")
                return
            }
            val originBounds = drawable.bounds
            // Width follows the image's aspect ratio at the fixed height, e.g. a 200x100 image at
            // height 38 gives 76.
            val targetWidth = (result.width / MathUtils2.safeDivisor(result.height.toFloat(), 1.0f) * drawableHeight).toInt()
            // Skips re-measuring when the bounds already match.
            if (originBounds.width() == targetWidth && originBounds.height() == drawableHeight) {
                return
            }
            drawable.setBounds(0, 0, targetWidth, drawableHeight)
            (view as? IRefreshable?)?.refreshSpanSize()
        }
    }

    fun MultiDraweeHolder<*>.each(function: (DraweeHolder<*>) -> Unit) {
        val size = size()
        if (size <= 0) {
            return
        }
        for (i in 0 until size) {
            function.invoke(get(i))
        }
    }
}

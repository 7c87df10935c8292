/*
 * Draws a single red-dot badge inside a fixed box: either a small filled circle or a rounded "new"
 * pill with centered text. updateUI shows the view, calls initState to set the rects, colors and
 * text metrics for the given type, and invalidates. onDraw then picks the shape from redDotData's
 * type and translates to drawRect before painting. onMeasure always requests the same exact size,
 * so callers cannot resize it.
 */
package com.dallevex.ciku.reddot

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.duowan.auk.util.L
import com.dallevex.ciku.reddot.dao.RedDotData

class RedDotView : AbsRedDotLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false)
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // Fixed box of WIDTH x HEIGHT dp, which is 28 x 18; at density 2 the view always measures
        // 56 x 36 px.
        forceWidthSpec = View.MeasureSpec.makeMeasureSpec(dp2px(WIDTH).toInt(), View.MeasureSpec.EXACTLY)
        forceHeightSpec = View.MeasureSpec.makeMeasureSpec(dp2px(HEIGHT).toInt(), View.MeasureSpec.EXACTLY)
    }

    companion object {
        private const val TAG = "RedDotView"

        /**
         * 点点大小为 8x8
         * new 大小28x14
         * 这里使用最大的宽高 计算绘制坐标
         */
        private const val DOT_HEIGHT = 8      //dp
        private const val DOT_WIDTH = 8      //dp
        private const val DOT_PADDING_LEFT = 14   //dp
        private const val DOT_PADDING_TOP = 0    //dp

        //new 固定宽高
        private const val NEW_WIDTH = 28    //dp
        private const val NEW_HEIGHT = 14   //dp
        private const val NEW_PADDING_LEFT = 0    //dp
        private const val NEW_PADDING_TOP = 4    //dp

        //所有type的最大宽高
        private const val WIDTH = NEW_WIDTH
        /**
         * The pill's top offset is added so the 4 dp gap above it fits inside the box.
         */
        private const val HEIGHT = NEW_HEIGHT + NEW_PADDING_TOP

        private const val DOT_BG_COLOR = "#FA5151"
        private const val NEW_BG_COLOR = "#FF4C66"
        private const val NEW_TEXT_COLOR = "#FFFFFF"
        private const val NEW_TEXT_SIZE = 10        //dp

        private const val NEW_TIPS = "new"
    }

    private val drawRect = RectF()
    private val bgRect = RectF() //绘制区域大小
    private val paint = Paint()
    private var bgColor = Color.RED
    private var textColor = Color.WHITE

    private var textWidth = 0f
    private var fontMetrics: Paint.FontMetrics? = null

    private val forceWidthSpec: Int
    private val forceHeightSpec: Int

    private fun dp2px(value: Int) = context.resources.displayMetrics.density * value

    /**
     * bgRect is the shape's own size at the origin and drawRect is its place in the box; both stay
     * zero-sized until updateUI(true, ...) runs this.
     */
    private fun initState(type: Int) {
        when (type) {
            RedDotData.TYPE_DOT -> {
                // At density 2 the dot is 16 x 16 px and starts 28 px from the left edge of the 56
                // px box, spanning x 28 to 44.
                bgRect.set(0f, 0f, dp2px(DOT_WIDTH), dp2px(DOT_HEIGHT))
                drawRect.set(dp2px(DOT_PADDING_LEFT), dp2px(DOT_PADDING_TOP), dp2px(DOT_PADDING_LEFT + DOT_WIDTH),
                        dp2px(DOT_PADDING_TOP + DOT_HEIGHT))
                bgColor = Color.parseColor(DOT_BG_COLOR)
            }
            RedDotData.TYPE_NEW -> {
                bgRect.set(0f, 0f, dp2px(NEW_WIDTH), dp2px(NEW_HEIGHT)).apply {
                    drawRect.set(dp2px(NEW_PADDING_LEFT), dp2px(NEW_PADDING_TOP),
                            dp2px(NEW_PADDING_LEFT + NEW_WIDTH), dp2px(NEW_PADDING_TOP + NEW_HEIGHT))
                    bgColor = Color.parseColor(NEW_BG_COLOR)
                    textColor = Color.parseColor(NEW_TEXT_COLOR)
                    paint.textSize = dp2px(NEW_TEXT_SIZE)
                    // Text width and font metrics are cached here so onDraw can center the label
                    // without measuring on every frame.
                    textWidth = paint.measureText(NEW_TIPS)
                    fontMetrics = paint.fontMetrics
                }
            }
            else -> {
                // Any other type hides the view and logs it; onDraw also has no branch for such a
                // type, so nothing is drawn.
                visibility = View.GONE
                L.error(TAG, "updateUI: not support type, type = $type")
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val data = redDotData
        // With forceShow the data checks are skipped and a missing record falls back to the dot
        // shape; otherwise null, invalid or consumed data draws nothing.
        if (!forceShow) {
            if (data == null || !data.valid || data.consume) return
        }

        val type = data?.type ?: RedDotData.TYPE_DOT

        canvas.save()
        canvas.translate(drawRect.left, drawRect.top)

        if (type == RedDotData.TYPE_DOT) {
            paint.color = bgColor
            canvas.drawCircle(bgRect.width() / 2, bgRect.height() / 2, bgRect.width() / 2, paint)
        } else if (type == RedDotData.TYPE_NEW) {
            paint.color = bgColor
            canvas.drawRoundRect(bgRect, dp2px(14), dp2px(14), paint)
            fontMetrics?.run {
                paint.color = textColor
                // Horizontal centering uses the cached text width; because ascent is negative,
                // (height - (descent + ascent)) / 2 places the baseline so the glyphs sit
                // vertically centered in the pill.
                canvas.drawText(NEW_TIPS, (drawRect.width() - textWidth) / 2,
                        (drawRect.height() - (descent + ascent)) / 2, paint)
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(forceWidthSpec, forceHeightSpec)
    }

    override fun updateUI(isShow: Boolean, type: Int) {
        if (isShow) {
            visibility = View.VISIBLE
            initState(type)
            invalidate()
        } else {
            visibility = View.GONE
        }
    }
}

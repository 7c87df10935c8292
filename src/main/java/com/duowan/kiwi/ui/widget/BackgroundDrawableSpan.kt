/*
 * Draws a string of text on top of a drawable inside a text span, centring the text in the image
 * and widening the image when the text does not fit. getSize measures the text with its own
 * textPaint, takes the drawable bounds into imgBound, may stretch those bounds or recompute the
 * symmetric padding, and caches the total width in size. draw relies on that state, so it must
 * follow a getSize call. One symmetric padding or a separate start and end pair applies, and the
 * pair wins as soon as either value is non-zero. The two state-update callbacks clear the cache.
 */
package com.duowan.kiwi.ui.widget

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import app.core.VerticalAlignDrawableSpan

/**
 * DrawableSpan 扩充了一个 [padding]
 *
 * @param padding 图片的两边要分别加padding，两个padding的值相同
 * */
open class BackgroundDrawableSpan @JvmOverloads constructor(
    d: Drawable, content: String,
    private val textPaint: Paint = DEFAULT_TEXT_PAINT,
    verticalAlignment: Int = 2,
    private var padding: Float = 0f,
    private var margin: Float = 0f
) : VerticalAlignDrawableSpan(d, verticalAlignment, margin) {

    private val content: String

    private val textBound: Rect

    /**
     * 图片的边界信息
     * */
    private var imgBound: Rect

    /**
     * Cached span width including both margins; UNDEFINE_SIZE means getSize must measure again.
     */
    private var size: Int

    /** 左边的 padding */
    private var mPaddingStart = 0f
    /** 右边的 padding */
    private var mPaddingEnd = 0f

    /**
     * Symmetric padding is passed as 0 here; if both given paddings are also 0, the symmetric path
     * runs with that 0.
     */
    constructor(
        d: Drawable, content: String,
        textPaint: Paint,
        verticalAlignment: Int,
        margin: Float,
        paddingStart: Float,
        paddingEnd: Float
    ) : this(d, content, textPaint, verticalAlignment, 0f, margin) {
        this.mPaddingStart = paddingStart
        this.mPaddingEnd = paddingEnd
    }

    init {
        this.content = content
        textBound = Rect()
        // Until getSize runs, imgBound is only the empty textBound, so a draw before measuring
        // centres against a zero-size image.
        imgBound = textBound
        size = UNDEFINE_SIZE
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int, end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        // 这个方法中画出文本。为了处理文本居中，假设 图片是根据 ALIGN_BOTTOM 画出来的
        // x 表示图片左边的位置
        // 文字
        val content = content
        // margin 表示与文本之间的间距
        // 由于图片是 父类被 ALIGN_BOTTOM 画出来的，写文本时，从图片的头部(也就是左边的位置) 往后移动就可以了
        val _x = if (mPaddingStart == 0f && mPaddingEnd == 0f) {
            // When the text fit, getSize has already recentred padding, so the text is centred
            // horizontally; e.g. a 100-wide image with 60-wide text gives padding 20.
            x + padding + margin
        } else {
            x + mPaddingStart + margin
        }

        // 文本绘制的 y 坐标
        val bound = imgBound
        val imgHeight = (bound.bottom - bound.top).toFloat()
        val fontMetrics = textPaint.getFontMetrics()
        // 文字的估算高度
        val textHeight = fontMetrics.bottom - (fontMetrics.top + fontMetrics.ascent) / 2
        val _y: Float = (
            (bottom - top - bound.bottom) / 2f + top // 图片 居中 的偏移位置
                + imgHeight // 图片高度，假设图片是根据 ALIGN_BOTTOM 画出来的
                - (imgHeight - textHeight) / 2 // 让文字在图片中垂直居中
                - fontMetrics.bottom // 由文字底部换算到基线
            )
        canvas.drawText(content, _x, _y, textPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Only a positive cached value is reused; -1 or 0 forces a fresh measurement.
        if (size > 0) {
            return size
        }
        textPaint.getTextBounds(content, 0, content.length, textBound)
        imgBound = drawable.bounds
        val textWidth: Int = textBound.right - textBound.left
        // 最终绘制的宽度
        var drawW = 0

        //最终字体的宽度要包含padding
        val sumW: Int = if (mPaddingStart == 0f && mPaddingEnd == 0f) {
            padding.toInt() * 2 + textWidth // 两边的 padding
        } else {
            mPaddingStart.toInt() + textWidth + mPaddingEnd.toInt()
        }
        val originW: Int = imgBound.right - imgBound.left // 图片宽度
        // Example: text 120 wide with padding 10 gives sumW 140; against a 100-wide image the
        // bounds grow to 140 wide and to the taller of the passed line height and the text paint's
        // line height.
        if (sumW > originW) {
            //如果文字大小大于原图
            val maxLine = Math.max(fm?.run {
                bottom - top
            } ?: 0, textPaint.getFontMetricsInt().run {
                bottom - top
            })
            drawW = sumW
            imgBound.right = imgBound.left + sumW
            imgBound.bottom = imgBound.top + maxLine
            drawable.bounds = imgBound
        } else {
            drawW = originW
            //计算填充padding
            if (mPaddingStart == 0f && mPaddingEnd == 0f) {
                padding = (drawW - textWidth) / 2f
            }
        }
        // Margin counts on both sides: width 100 with margin 5 reports 110.
        size = (drawW + margin * 2).toInt()
        return size
    }

    override fun updateDrawState(ds: TextPaint?) {
        super.updateDrawState(ds)
        // A paint change can alter the text width, so the cached size is dropped and the next
        // getSize measures again.
        size = UNDEFINE_SIZE
    }

    override fun updateMeasureState(p: TextPaint) {
        super.updateMeasureState(p)
        size = UNDEFINE_SIZE
    }

    companion object {
        const val UNDEFINE_SIZE = -1
        /**
         * Shared by every instance built without its own paint; its size is 12 scaled pixels from
         * the system display metrics.
         */
        val DEFAULT_TEXT_PAINT = Paint().apply {
            val dm = Resources.getSystem().displayMetrics
            textSize = (12 * dm.scaledDensity)
            isAntiAlias = true
        }
    }
}

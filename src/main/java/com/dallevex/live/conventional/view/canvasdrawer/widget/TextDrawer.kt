/*
 * Renders one line of span text, including emoji spans through GiftEmoji, clipped to the padded
 * area. When the measured text is wider than that area, it scrolls as a marquee: the offset comes
 * from elapsed time and a second copy follows after a gap. The text, hint, size and marquee-length
 * setters recompute the text width, loop length and width cap through updateTextLength. Redraws
 * are posted through mInvalidateRunnable, either every ANIM_DELAY while scrolling or at a growing
 * interval while emoji spans still need retrying through update.
 */
package com.dallevex.live.conventional.view.canvasdrawer.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils

import com.duowan.ark.ArkValue
import com.dallevex.live.IDrawer
import com.dallevex.live.conventional.utils.giftemoji.GiftEmoji

import app.core.DensityUtil as BaseApp
import app.core.DisplayUtil

/**
 * 支持无限滚动和单项移动的文字显示view
 *
 */

class TextDrawer(parentDrawer: IDrawer?) : IDrawer(parentDrawer) {

    companion object {
        /**
         * Marquee frame delay in ms: 1000/24 is 41 under integer division, about 24 frames per
         * second.
         */
        private const val ANIM_DELAY = 1000 / 24

        /** default text size, 12sp * 默认大小, 12sp  */
        private val TEXT_SIZE = DisplayUtil.sp2px(ArkValue.gContext, 12f)

        /** default text stroke width, 3dp * 默认描边宽度, 3dp  */
        private val STROKE_WIDTH = BaseApp.dip2px(3f)
        /**
         * Gap in pixels between the end of the text and the start of its repeated copy.
         */
        private val MARQUEE_DIVIDER = BaseApp.dip2px(20f)
    }

    // move distance per second, in pixel * 每秒钟移动的距离, 单位px
    private var mMarqueeStride: Int = 80

    // max shown characters, limits the width when more than 1 * 最大显示字符数
    private var mMarqueeLength: Int = 0

    // text stroke * 文字描边
    private var mIsTextStroke: Boolean = false

    // marquee start time * 跑马灯启动时间
    private var mStartTime: Long = 0

    // text content * 文本内容
    private var mText: SpannableString? = null

    // hint text * 提示文本
    private var mHintText: SpannableString? = null

    // text content length * 文本内容长度
    private var mTextWidth: Float = 0.toFloat()

    // text content icon height; if draw anim
    private var mIconHeight: Float = 0.toFloat()

    // text color * 文本颜色
    private var mTextColor = Color.BLACK

    // text stroke color * 文本描边颜色
    private var mStrokeColor = Color.WHITE

    // marquee content offset * 跑马灯内容偏移量
    private var mTextOffset: Long = 0

    // last marquee start time * 上次跑马灯启动时间
    private var mLastTime: Long = 0

    // max text length, if is more, part text, -1-wrap_content *  文本长度的最大值, 如果超过部分文本, -1-wrap_content
    private var mMaxWidth: Float = -1f

    // marquee loop length * 跑马灯循环长度
    private var mWidthOffset = 1f

    private val mTextPaint: Paint = Paint(Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    /**
     * Cached from the paint, so it must be re-read whenever textSize changes, as setTextSize does,
     * or baseLine and height go stale.
     */
    private lateinit var mFontMetrics: Paint.FontMetrics

    /** whether the text needs periodic refresh * 是否需要刷新 */
    private var mNeeUpdate = true

    /** update interval * 变更间隔 */
    private var mUpdateinterval: Long = 500L
    /**
     * Removes its own pending post before invalidating, so the onDraw that follows can schedule
     * the next one cleanly.
     */
    private val mInvalidateRunnable = object : Runnable{
        override fun run() {
            removeCallback(this)
            invalidate()
        }
    }

    init {
        mTextPaint.apply {
            color = mTextColor
            textSize = TEXT_SIZE.toFloat()
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = STROKE_WIDTH.toFloat()
        }
        mFontMetrics = mTextPaint.fontMetrics
    }

    // 绘制文本
    private fun drawText(canvas: Canvas, x: Float, text: SpannableString?) {
        // The stroke pass is drawn first and the fill pass on top of it, leaving only the outline
        // visible around the glyphs.
        if (mIsTextStroke) {
            mTextPaint.style = Paint.Style.STROKE
            mTextPaint.color = mStrokeColor
            GiftEmoji.drawSpanText(canvas, mTextPaint, x, baseLine + paddingTop, text!!)
        }
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.color = mTextColor
        GiftEmoji.drawSpanText(canvas, mTextPaint, x, baseLine + paddingTop, text!!)
    }

    // 基线
    private val baseLine: Float
        get() = (-mFontMetrics.ascent)

    @Synchronized
    private fun initText(text: String) {
        val spannableString = SpannableString(text)
        // If the emoji spans could not all be applied, mNeeUpdate stays true and onDraw keeps
        // calling update to retry.
        val scalSuccess = GiftEmoji.tranEmojiScalToSpan(spannableString, mTextPaint.textSize.toInt())
        mNeeUpdate = !scalSuccess
        mIconHeight = mTextPaint.textSize * GiftEmoji.textScal
        mText = spannableString
    }

    // 初始化偏移量
    private fun initWidthOffset() {
        mWidthOffset = mTextWidth + MARQUEE_DIVIDER
        // mWidthOffset is the modulo divisor in onDraw, so a zero loop length is replaced with 1.
        mWidthOffset = if (mWidthOffset == 0f) 1f else mWidthOffset
    }

    override fun needUpdate(): Boolean {
        return mNeeUpdate
    }

    /**
     * Runs update only after mUpdateinterval has passed, then widens the interval by 500 ms up to
     * 5000 ms. The waits therefore go 500, 1000, 1500 … 5000 ms.
     */
    private fun onDrawUpdate(currentTime: Long) { //降频刷新
        if (currentTime - mLastTime >= mUpdateinterval) {
            mLastTime = currentTime
            if (mUpdateinterval < 5_000) mUpdateinterval += 500
            update()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft
        // This width is the property declared below: the text width plus padding, capped by
        // mMaxWidth.
        val right = (width - paddingRight).toInt()
        val widthMax = right - left
        val currentTime: Long
        // The text scrolls only when it is wider than the space between the paddings.
        if (mTextWidth > widthMax) {
            currentTime = System.currentTimeMillis()
            // The first marquee frame records the start time and uses offset 0. Later frames
            // compute elapsed ms × stride / 1000, modulo the loop length. For example, 3000 ms at
            // 80 px/s gives 240 px, which a 200 px loop wraps to 40.
            if (mStartTime <= 0) {
                mStartTime = currentTime
                mTextOffset = 0
                mLastTime = currentTime
            } else mTextOffset = (currentTime - mStartTime) * mMarqueeStride / 1000 % mWidthOffset.toLong()

            if(mNeeUpdate) onDrawUpdate(currentTime)

            // Keeps scrolling by requesting the next frame about ANIM_DELAY ms later.
            postDelay(mInvalidateRunnable, ANIM_DELAY.toLong())
        } else if (mNeeUpdate) {
            // The text fits, but the emoji spans still need retrying. Redraws come at
            // mUpdateinterval instead of every frame, and they stop once update succeeds.
            currentTime = System.currentTimeMillis()

            if(mLastTime <= 0) mLastTime = currentTime

            onDrawUpdate(currentTime)

            if(mNeeUpdate)  postDelay(mInvalidateRunnable, mUpdateinterval)
        }

        canvas.save()
        // Clips to the padded box so the scrolled text and its copy never draw outside it.
        canvas.clipRect(
                left.toFloat(), paddingTop.toFloat(), right.toFloat(),
                height - paddingBottom.toFloat()
        )
        val targetText = targetText
        drawText(canvas, (paddingLeft - mTextOffset).toFloat(), targetText)
        // The copy is drawn only when the first text's visible tail plus the gap leaves room. With
        // widthMax 300, text 400 and offset 150, the tail is 250, which is less than 280, so the
        // copy starts at paddingLeft + 20 + 250.
        if (mTextWidth - mTextOffset < widthMax - MARQUEE_DIVIDER)
            drawText(
                    canvas,
                    paddingLeft + MARQUEE_DIVIDER + mTextWidth - mTextOffset,
                    targetText
            )
        canvas.restore()
    }

    // 获取文本
    val targetText: SpannableString?
        get() = if (TextUtils.isEmpty(mText)) mHintText else mText

    fun setHintText(text: String?) {
        // A null hint becomes empty text, so targetText falls back to a non-null value.
        mHintText = SpannableString(text ?: "")
        updateTextLength()
    }

    // 设置文本颜色
    fun setTextColor(textColor: Int) {
        mTextColor = textColor
        invalidate()
    }

    // 设置滚动速度, 每秒钟滚动的像素点数
    fun setMarqueeStride(marqueeStride: Int) {
        mMarqueeStride = marqueeStride
    }

    fun setTextSize(textSize: Float) {
        mTextPaint.textSize = textSize
        mFontMetrics = mTextPaint.fontMetrics
        updateTextLength()
    }

    //设置从右向左移动；或者原地刷新
    fun setText(text: String) {
        // Resets the retry back-off so that new text is retried at 500 ms again.
        mUpdateinterval = 500L
        initText(text)
        updateTextLength()
    }

    //描边
    fun setTextStroke(textStroke: Boolean) {
        mIsTextStroke = textStroke
    }

    //描边
    fun setStrokeColor(strokeColor: Int) {
        mStrokeColor = strokeColor
        invalidate()
    }

    // 更新文本
    override fun update() {
        // Re-parses the current text so that GiftEmoji can try the emoji spans again.
        val text = if (mText == null) "" else mText.toString()
        initText(text)
    }

    //高度
    val height: Float
        get() = mIconHeight.coerceAtLeast(mFontMetrics.descent - mFontMetrics.ascent + paddingTop + paddingBottom)

    //宽度
    val width: Float
        get() {
            // For example, text 150 with padding 10 on each side gives 170, which a mMaxWidth of
            // 120 caps to 120. A mMaxWidth of 0 or below means no cap.
            val width = mTextWidth + paddingLeft + paddingRight
            return if (mMaxWidth > 0 && width > mMaxWidth) mMaxWidth else width
        }

    fun setTypeface(typeface: Typeface?) {
        mTextPaint.typeface = typeface
        invalidate()
    }

    //更新文本长度;更新宽度
    private fun updateTextLength() {
        val targetText = targetText

        // The width is measured on whatever targetText resolves to, so the hint is measured when
        // mText is empty.
        @Suppress("SuspiciousNameCombination")
        mTextWidth = if (!TextUtils.isEmpty(targetText)) GiftEmoji.measureSpanText(targetText!!, mTextPaint) else 0f

        // Both the loop length and the width cap depend on the new mTextWidth, so they must run
        // after it is set.
        initWidthOffset()

        updateMaxWidth()
    }

    //设置最大宽度(包括内边距)
    fun setMaxWidth(maxWidth: Int) {
        mMaxWidth = maxWidth.toFloat()
        // Clears the character limit so that a later updateMaxWidth does not overwrite this
        // explicit cap.
        mMarqueeLength = 0
    }

    /**
     * 设置文本的最大长度
     */
    fun setMarqueeLength(length: Int) {
        mMarqueeLength = length
        updateMaxWidth()
    }

    /**
     * 计算最大宽度
     */
    private fun updateMaxWidth() {
        // Only a limit above one character applies. It then resets mMaxWidth to 0, which means no
        // cap, unless the text is longer than the limit.
        if (mMarqueeLength > 1) {
            mMaxWidth = 0f
            val targetText = targetText
            targetText?.let {
                if (it.length > mMarqueeLength) {
                    //获取对应文本的index
                    val endIndex = GiftEmoji.mappingTextIndex(it, mMarqueeLength)
                    mMaxWidth = GiftEmoji.measureSpanText(it, mTextPaint, 0, endIndex) +
                            paddingLeft + paddingRight
                }
            }
        }
    }
}

/*
 * Draws a TextView-based button whose background is a rounded rectangle filled with a three-color
 * LinearGradient chosen by state, with its text painted by hand through a separate center-aligned
 * Paint. Construction reads styled attributes while initializing is true, and onSizeChanged stores
 * the size used by onDraw, the touch checks and calculateStartAndEndPoint. Touch events and
 * setEnabled move currentBgColors between normal, pressed and disabled, and each onDraw picks the
 * matching color array and text color. The TextView's own text is transparent, so visible text
 * comes from mTextPaint, in one piece or per character with colors gathered by setSpanText.
 */
package com.duowan.kiwi.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.dimenExact
import com.dallevex.mtp.utils.DensityUtil

import app.core.ArrayUtils2
import app.core.ListUtils

/**
 * TextView that paints a rounded linear-gradient background whose colors follow the
 * normal, pressed and disabled states, and draws its text with a separate paint.
 */
open class GradientButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    /**
     * Background fill paint; its shader is rebuilt from the current colors, offsets and tile mode
     * on every onDraw.
     */
    var mPaint: Paint? = null
    private var mTextPaint: Paint? = null
    /**
     * Gradient direction in degrees, counter-clockwise from the positive x axis as
     * calculateStartAndEndPoint uses it; with the default 254 the start point lies below and
     * slightly left of center.
     */
    var angle = 254
        set(value) {
            field = value
            if (!initializing) invalidate()
        }
    /**
     * Setting this also overwrites horizontalRadius and verticalRadius, so unequal radii need
     * setCornerRadius or the separate attributes afterwards.
     */
    var cornerRadius = dimenExact(2131166158)
        set(value) {
            field = value
            horizontalRadius = value
            verticalRadius = value
            if (!initializing) invalidate()
        }
    /**
     * Distance in pixels from the view center to each gradient end point; it does not scale with
     * the view, so beyond the two ends the colors follow tileMode.
     */
    var gradientRadius = DensityUtil.dip2px(BaseApp.gContext, 50f)
        set(value) {
            field = value
            if (!initializing) invalidate()
        }
    /**
     * Stop positions for the three colors; when not null it must have the same length as colors,
     * since LinearGradient requires matching arrays.
     */
    var offsets: FloatArray? = null
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    var tileMode = TileMode.CLAMP
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * Corner radii passed to drawRoundRect; written only through the cornerRadius setter,
     * initTypedValues or setCornerRadius.
     */
    var horizontalRadius = cornerRadius
        private set
    var verticalRadius = cornerRadius
        private set

    var normalTextColor = color(2131101056)
        set(value) {
            field = value
            if (!initializing) invalidate()
        }
    var disabledTextColor = color(2131101049)
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * Last size from onSizeChanged; both stay 0 until the first layout, giving an empty rectangle
     * and a gradient centered at the origin.
     */
    var mViewWidth = 0
    var mViewHeight = 0

    /**
     * Every setter above checks this flag, so attribute loading in initGradientButton does not
     * request a redraw per property.
     */
    private var initializing = false //初始化操作未完成的flag
    var normalColors = colors(
            color(2131100900),
            color(2131100901),
            color(2131100902)
    )
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    var pressedColors = colors(
            color(2131099823),
            color(2131099823),
            color(2131099823)
    )
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    var disabledColors = colors(
            color(2131100899),
            color(2131100899),
            color(2131100899)
    )
        set(value) {
            field = value
            if (!initializing) invalidate()
        }

    /**
     * Color array handed to the shader; onDraw replaces it with the current state's array before
     * drawing, so a direct assignment lasts only until the next frame.
     */
    var colors: IntArray = normalColors
    /**
     * One of the ButtonColors values; onTouchEvent and setEnabled change it and onDraw reads it.
     */
    var currentBgColors = ButtonColors.NORMAL
    /**
     * Color for unspanned text and for characters without a foreground span; onDraw recomputes it
     * from isEnabled.
     */
    var contentColors = currentTextColor
    /**
     * One color per character of mSpannableString, filled by setSpanText and emptied when the text
     * changes to a different string.
     */
    private val mCharSequenceForegroundColors = mutableListOf<Int>()
    private var mSpannableString: SpannableString? = null

    object ButtonColors {
        const val NORMAL = 0
        const val DISABLED = 1
        const val PRESSED = 2
    }

    /**
     * Integer codes stored in tileMode; getPaintShader maps any other value to MIRROR.
     */
    object TileMode {
        const val CLAMP = 0 // LinearGradient.TileMode.CLAMP
        const val REPEAT = 1 // LinearGradient.TileMode.REPEAT
        const val MIRROR = 2 // LinearGradient.TileMode.MIRROR
    }

    init {
        initGradientButton(context, attrs)
    }

    /**
     * Calls TextView.onDraw directly, bypassing this class's onDraw, so a subclass can let the
     * TextView draw its text after painting the background.
     */
    fun drawText(canvas: Canvas?) {
        super.onDraw(canvas) /*text*/
    }

    fun initGradientButton(context: Context, attributeSet: AttributeSet?) {
        // The flag must be raised before the setters run in initTypedValues, and the paints must
        // exist before updateTextPaint is used.
        initializing = true
        initTypedValues(context, attributeSet)
        initBackgroundPaint()
        initTextPaint()
        isClickable = true
        isFocusable = true
        // Hides the TextView's own text rendering; onDraw paints the visible text with mTextPaint
        // instead.
        setTextColor(Color.TRANSPARENT)
        // Recomputed after the attributes are read because the enabled attribute may have changed
        // isEnabled inside initTypedValues.
        currentBgColors = if (isEnabled) {
            ButtonColors.NORMAL
        } else {
            ButtonColors.DISABLED
        }
        contentColors = if (isEnabled) {
            normalTextColor
        } else {
            disabledTextColor
        }
        initializing = false//组件初始化完成
    }

    private fun initBackgroundPaint() {
        mPaint = Paint()
        mPaint?.isAntiAlias = true
        mPaint?.isDither = true
        mPaint?.style = Paint.Style.FILL
    }

    private fun initTextPaint() {
        mTextPaint = Paint()
        mTextPaint?.isAntiAlias = true
        mTextPaint?.isDither = true
        updateTextPaint()
    }

    private fun initTypedValues(context: Context, attributeSet: AttributeSet?) {
        // R.styleable.GradientButton
        val typedArray = context.obtainStyledAttributes(attributeSet, intArrayOf(
                2130968650, 2130969036, 2130969037, 2130969187, 2130969254, 2130969255, 2130969256,
                2130969257, 2130969332, 2130969338, 2130969345, 2130969449, 2130969483, 2130969828, 2130970034,
                2130970127, 2130970128, 2130970129, 2130970286, 2130970560, 2130970566, 2130970779, 2130970908))
        angle = typedArray.getInt(0, angle)
        // Read before the horizontal and vertical radius attributes so that both default to this
        // corner radius when absent.
        cornerRadius = typedArray.getDimension(3, cornerRadius)
        gradientRadius = typedArray.getDimensionPixelOffset(11, gradientRadius)
        horizontalRadius = typedArray.getDimension(12, cornerRadius)
        verticalRadius = typedArray.getDimension(22, cornerRadius)
        disabledTextColor = typedArray.getColor(7, disabledTextColor)
        normalTextColor = typedArray.getColor(14, normalTextColor)

        // Each state's three stop colors fall back to the values already held in the matching
        // array when the attribute is missing.
        val normalStartColor = typedArray.getColor(19, startColor(normalColors))
        val normalCenterColor = typedArray.getColor(1, centerColor(normalColors))
        val normalEndColor = typedArray.getColor(9, endColor(normalColors))

        val disabledStartColor = typedArray.getColor(6, startColor(disabledColors))
        val disabledCenterColor = typedArray.getColor(4, centerColor(disabledColors))
        val disabledEndColor = typedArray.getColor(5, endColor(disabledColors))

        val pressedStartColor = typedArray.getColor(17, startColor(pressedColors))
        val pressedCenterColor = typedArray.getColor(15, centerColor(pressedColors))
        val pressedEndColor = typedArray.getColor(16, endColor(pressedColors))

        // Default stops are 0, 0.7 and 1, so the center color sits 70 percent of the way from
        // start to end.
        offsets = floatArrayOf(
                typedArray.getFloat(20, 0.0f),
                typedArray.getFloat(2, 0.7f),
                typedArray.getFloat(10, 1.0f))

        normalColors = colors(normalStartColor, normalCenterColor, normalEndColor)
        disabledColors = colors(disabledStartColor, disabledCenterColor, disabledEndColor)
        pressedColors = colors(pressedStartColor, pressedCenterColor, pressedEndColor)

        tileMode = typedArray.getInt(21, tileMode)
        // Goes through the setEnabled override, which also updates currentBgColors.
        isEnabled = typedArray.getBoolean(8, isEnabled)

        // Must come after every read; the typed array cannot be used once recycled.
        typedArray.recycle()
    }

    public override fun onDraw(canvas: Canvas?) {
        // The TextView content is drawn first with its transparent text color, then the gradient
        // and custom text are painted over it.
        super.onDraw(canvas)
        val drawableState = when (currentBgColors) {
            ButtonColors.NORMAL -> normalColors
            ButtonColors.DISABLED -> disabledColors
            ButtonColors.PRESSED -> pressedColors
            else -> normalColors
        }
        colors = drawableState

        // Text color follows isEnabled only; the pressed state changes the background, not the
        // text.
        contentColors = if (isEnabled) {
            normalTextColor
        } else {
            disabledTextColor
        }
        updateTextPaint()

        val rectF = RectF(0f, 0f, mViewWidth.toFloat(), mViewHeight.toFloat()) /*background*/
        if (mPaint != null) {
            // points holds startX, startY, endX, endY in that order.
            val points = calculateStartAndEndPoint()
            mPaint?.shader = getPaintShader(points[0], points[1], points[2], points[3])
            canvas?.drawRoundRect(rectF, horizontalRadius, verticalRadius, mPaint!!)
        }
        /*to custom text*/
        if (mTextPaint != null) {
            // mTextPaint uses center alignment, so the x from getX4DrawText is the horizontal
            // center of the whole text.
            val textWidth = mTextPaint!!.measureText(text.toString())/*text width*/
            var x = getX4DrawText(textWidth, rectF.width())
            val fm = mTextPaint!!.fontMetrics
            val y = getY4DrawText(rectF, fm)
            if (mCharSequenceForegroundColors.isNotEmpty()) {
                if (mSpannableString != null) {
                    val len = mSpannableString!!.length
                    // For per-character drawing x is moved from the text center toward its left
                    // edge, then advanced by each character's measured width.
                    x = x - textWidth / 2 + 10
                    var startIndex = 0
                    for (color in mCharSequenceForegroundColors) {
                        // Each color covers exactly one character; colors past the text length are
                        // dropped by the break below.
                        val endIndex = startIndex.inc()

                        if (startIndex >= len) break
                        val subStr = mSpannableString!!.subSequence(startIndex, endIndex)
                        val subStrWidth = mTextPaint!!.measureText(subStr.toString(), 0, subStr.length).let {
                            // Only '(' and ')' fall in this character range; they get 8 extra
                            // pixels of advance.
                            if (subStr[0] in '('..')') it + 8f else it
                        }
                        mTextPaint!!.color = color
                        // Example: for "ab" with red and blue, "a" is drawn red at x, x grows by
                        // the width of "a", then "b" is drawn blue.
                        canvas?.drawText(mSpannableString.toString(), startIndex, endIndex, x, y, mTextPaint!!)
                        x += subStrWidth

                        startIndex = endIndex
                    }
                }
            } else {
                canvas?.drawText(text.toString(), 0, text.toString().length, x, y, mTextPaint!!)
            }
        }
    }

    /**
     * @param textWidth width of the whole text.
     * @param width width of the button view.
     */
    private fun getX4DrawText(textWidth: Float, width: Float): Float {
        // A zero start or end padding falls back to the left or right padding.
        val startPadding = if (paddingStart == 0) paddingLeft else paddingStart
        val endPadding = if (paddingEnd == 0) paddingRight else paddingEnd
        val half = textWidth / 2
        // Candidate centers: start puts the text's left edge at the start padding, end puts its
        // right edge at the end padding. Example: width 200, text width 60, paddings 10 give start
        // 40, middle 100, end 160.
        var xx = startPadding + half

        val start = xx
        val middle = width / 2
        val end = width - half - endPadding

        // Gravity is compared by exact value, so only the listed combinations center or
        // right-align; any other value, including extra flags, uses start.
        xx = when (gravity) {
            Gravity.CENTER, Gravity.CENTER_HORIZONTAL or Gravity.TOP, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM -> middle
            Gravity.RIGHT or Gravity.CENTER_VERTICAL, Gravity.TOP or Gravity.RIGHT, Gravity.BOTTOM or Gravity.RIGHT, Gravity.END or Gravity.CENTER_VERTICAL, Gravity.TOP or Gravity.END, Gravity.BOTTOM or Gravity.END -> end
            else -> start
        }
        return xx
    }

    /**
     * Returns a baseline: middle centers the font box from fm.top to fm.bottom in the rectangle,
     * start places it at the top plus paddingTop, end at the bottom minus paddingBottom. Example:
     * height 100, fm.top -30, fm.bottom 10 give middle 60, start 30 plus paddingTop, end 90 minus
     * paddingBottom.
     */
    private fun getY4DrawText(rectF: RectF, fm: Paint.FontMetrics): Float {
        /* 框的高度 */
        val rectHeight = rectF.bottom - rectF.top
        /* 所画字符串实际高度 */
        val strontHeight = fm.bottom - fm.top
        /*
                fm.bottom - fm.top计算出来的是文字的实际高度，如果我们的框高度跟字符串一样，计算出来就是0
                有了框的高度，字符串实际高度，就可以得到字符串距离框顶部的距离
                然后字符串距离框顶部的距离有了后就可以得到字符串的基线坐标了
                */
        val middle = rectF.top + (rectHeight - strontHeight) / 2 - fm.top
        val start = middle - rectHeight / 2 + strontHeight / 2 + paddingTop
        val end = rectHeight / 2 + middle - strontHeight / 2 - paddingBottom /*baseline*/
        // As in getX4DrawText, only the exact listed gravity values choose middle or end; all
        // others use start.
        val baseline = when (gravity) {
            Gravity.CENTER, Gravity.LEFT or Gravity.CENTER_VERTICAL, Gravity.RIGHT or Gravity.CENTER_VERTICAL, Gravity.START or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.CENTER_VERTICAL -> middle
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or Gravity.LEFT, Gravity.BOTTOM or Gravity.RIGHT, Gravity.BOTTOM or Gravity.START, Gravity.BOTTOM or Gravity.END -> end
            else -> start
        }
        return baseline.toFloat()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Kept for onDraw, the touch bounds checks and the gradient center.
        mViewWidth = w
        mViewHeight = h
    }

    /**
     * Only tracks the pressed look; the return value and click handling come from
     * TextView.onTouchEvent, which runs for every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            val action = event?.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    currentBgColors = ButtonColors.PRESSED
                    invalidate()
                }
                MotionEvent.ACTION_CANCEL -> {
                    currentBgColors = ButtonColors.NORMAL
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    currentBgColors = ButtonColors.NORMAL
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Moving outside the bounds drops the pressed colors and moving back inside
                    // restores them. Example: in a 100-wide view, a move to x=-5 while pressed
                    // switches to NORMAL.
                    val x = event!!.x
                    val y = event.y
                    val outOfBoundaryHorizontally = x < 0 || x > mViewWidth
                    val outOfBoundaryVertically = y < 0 || y > mViewHeight
                    val isPressed = currentBgColors == ButtonColors.PRESSED
                    val isNormal = currentBgColors == ButtonColors.NORMAL

                    if (isPressed && (outOfBoundaryHorizontally || outOfBoundaryVertically)) {
                        currentBgColors = ButtonColors.NORMAL
                        invalidate()
                    } else if (isNormal && !outOfBoundaryHorizontally && !outOfBoundaryVertically) {
                        currentBgColors = ButtonColors.PRESSED
                        invalidate()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        // Set before super so the background state matches the new enabled value; onTouchEvent
        // skips state changes while disabled.
        currentBgColors = if (enabled) {
            ButtonColors.NORMAL
        } else {
            ButtonColors.DISABLED
        }
        super.setEnabled(enabled)
    }

    /**
     * Returns startX, startY, endX, endY mirrored about the view center at distance
     * gradientRadius; y is subtracted because screen y grows downward. Example: 200 by 100 view,
     * angle 0, radius 50 give start (150, 50) and end (50, 50).
     */
    @Suppress("Duplicates")
    fun calculateStartAndEndPoint(): FloatArray {
        val centerX = mViewWidth / 2.0f
        val centerY = mViewHeight / 2.0f
        val radians = (angle / 180.0f * 3.1415927f).toDouble()
        val x = Math.cos(radians).toFloat() * gradientRadius
        val y = Math.sin(radians).toFloat() * gradientRadius
        return floatArrayOf(centerX + x, centerY - y, centerX - x, centerY + y)
    }

    fun getPaintShader(startX: Float, startY: Float, endX: Float, endY: Float): LinearGradient {
        val linearGradientTileMode = when (tileMode) {
            TileMode.CLAMP -> Shader.TileMode.CLAMP
            TileMode.REPEAT -> Shader.TileMode.REPEAT
            TileMode.MIRROR -> Shader.TileMode.MIRROR
            else -> Shader.TileMode.MIRROR
        }
        // Builds a new shader on every call from the array currently in colors.
        return LinearGradient(startX, startY, endX, endY, colors, offsets, linearGradientTileMode)
    }

    fun updateTextPaint() {
        // Copies the TextView's current size and typeface so the hand-drawn text matches it;
        // center alignment is what getX4DrawText and the per-character loop assume.
        mTextPaint?.textSize = textSize
        mTextPaint?.color = contentColors
        mTextPaint?.typeface = typeface
        mTextPaint?.textAlign = Paint.Align.CENTER
    }

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Text set other than through setSpanText drops the stored span string and colors, so
        // onDraw falls back to single-color drawing. While mTextPaint is still null the ?. calls
        // in updateTextPaint do nothing.
        if (mSpannableString != null && text?.toString() != mSpannableString.toString()) {
            mSpannableString = null
            mCharSequenceForegroundColors.clear()
        }
        updateTextPaint()
    }

    // utils methods
    fun setCornerRadius(horizontalRadius: Float = this.horizontalRadius, verticalRadius: Float = this.verticalRadius) {
        // Sets the radii independently of cornerRadius; an omitted argument keeps the current
        // value.
        this.horizontalRadius = horizontalRadius
        this.verticalRadius = verticalRadius
        invalidate()
    }

    /**
     * Takes the first, second or third entry of a color array, passing the matching default normal
     * color as the fallback to ArrayUtils2.getInt.
     */
    fun startColor(colors: IntArray): Int {
        return ArrayUtils2.getInt(colors, 0, color(2131100900))
    }

    fun centerColor(colors: IntArray): Int {
        return ArrayUtils2.getInt(colors, 1, color(2131100901))
    }

    fun endColor(colors: IntArray): Int {
        return ArrayUtils2.getInt(colors, 2, color(2131100902))
    }

    fun color(colorResId: Int): Int {
        // Resolves through BaseApp.gContext rather than the view's own context.
        return ContextCompat.getColor(BaseApp.gContext, colorResId)
    }

    fun colors(startColor: Int, centerColor: Int, endColor: Int): IntArray {
        return intArrayOf(startColor, centerColor, endColor)
    }

    fun setSpanText(spannableString: SpannableString?) {
        // A null argument leaves the text and colors unchanged.
        if (spannableString == null) return

        // Stored before text is set, so onTextChanged sees an equal string and keeps it.
        mSpannableString = spannableString
        text = spannableString
        ListUtils.clear(mCharSequenceForegroundColors)
        var start = 0
        // Builds one color per character index to match the drawing loop in onDraw; characters
        // without a foreground span take contentColors as it is at the time of this call.
        for (i in spannableString.indices) {
            spannableString[i]

            val next = start.inc()
            // Finds the span run that starts at this character, then records the first foreground
            // color there. Characters without a span get contentColors, the button's text color.
            val end = spannableString.nextSpanTransition(start, spannableString.length, CharacterStyle::class.java)
            val spans = spannableString.getSpans(start, end, ForegroundColorSpan::class.java)
            val span = if (spans == null || spans.isEmpty()) null else ArrayUtils2.get(spans, 0, null)
            mCharSequenceForegroundColors.add(span?.foregroundColor ?: contentColors)

            start = next
        }
        invalidate()
    }
}

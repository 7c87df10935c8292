/*
 * A TextView that draws a rounded-rectangle outline over its text. At construction, styled
 * attributes fill the stroke and radius fields, the stroke paint is built from them, the view is
 * made clickable and focusable, and updateAllCornerRadius resolves each corner. onSizeChanged
 * records the size that onDraw uses to rebuild the outline path on every draw. setCornerRadius
 * re-resolves the corners and requests a redraw.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.TextView

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.DensityUtil

import kotlin.math.max

class OutlinedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {
    /**
     * Reused for every onDraw; its color and width are copied from strokeColor and strokeWidth
     * only in initOutlinedPaint, during construction.
     */
    private var mPaint: Paint = Paint()
    var strokeColor: Int = Color.parseColor("#CCCCCC")
    var strokeWidth: Int = 1
    /**
     * Shared radius, 100dp converted to pixels by DensityUtil.
     */
    var cornerRadius: Int = DensityUtil.dip2px(BaseApp.gContext, 100f)
        private set
    /**
     * -1 marks a corner that should take the shared radius; updateAllCornerRadius replaces it
     * during init.
     */
    var leftTopRadius: Int = -1
        private set
    var rightTopRadius: Int = -1
        private set
    var leftBottomRadius: Int = -1
        private set
    var rightBottomRadius: Int = -1
        private set
    /**
     * Set in onSizeChanged; both stay 0 until the first layout.
     */
    private var mViewWidth = 0
    private var mViewHeight = 0

    private fun TypedArray.color(index: Int, defValue: Int): Int {
        return getColor(index, defValue)
    }

    private fun TypedArray.dimen(index: Int, defValue: Int): Int {
        return getDimensionPixelSize(index, defValue)
    }

    /**
     * Runs after the property initializers, so the declared values serve as the attribute
     * defaults.
     */
    init {
        // Attribute indices: 0 left-bottom, 1 left-top, 2 corner, 3 right-bottom,
        // 4 right-top, 5 stroke color, 6 stroke width
        initOutlinedButton(context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130969826,
                2130969858,
                2130970060,
                2130970284,
                2130970293,
                2130970582,
                2130970585
            )
        ))
    }

    private fun initButtonAttributes() {
        isClickable = true
        isFocusable = true
        isEnabled = true
    }

    /**
     * Order matters: the paint reads strokeColor and strokeWidth, so the attributes must be read
     * first. Corners still at -1 are filled from the shared radius last.
     */
    private fun initOutlinedButton(typedArray: TypedArray?) {
        initTypedValues(typedArray)
        initOutlinedPaint()
        initButtonAttributes()
        updateAllCornerRadius(
            cornerRadius,
            leftTopRadius,
            leftBottomRadius,
            rightTopRadius,
            rightBottomRadius
        )
    }

    private fun initOutlinedPaint() {
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.color = strokeColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = strokeWidth.toFloat()
    }

    /**
     * A null array leaves every field at its declared default. An attribute that is absent falls
     * back to the current field value, so an unset corner keeps -1.
     */
    private fun initTypedValues(typedArray: TypedArray?) {
        typedArray?.let {
            strokeColor = it.color(5, strokeColor)
            strokeWidth = it.dimen(6, strokeWidth)
            cornerRadius = it.dimen(2, cornerRadius)
            leftTopRadius = it.dimen(1, leftTopRadius)
            rightTopRadius = it.dimen(4, rightTopRadius)
            leftBottomRadius =
                it.dimen(0, leftBottomRadius)
            rightBottomRadius =
                it.dimen(3, rightBottomRadius)
            // The array must not be read after recycle.
            it.recycle()
        }
    }

    private fun updateAllCornerRadius(
        all: Int,
        leftTop: Int,
        leftBottom: Int,
        rightTop: Int,
        rightBottom: Int
    ) {
        // The shared radius is kept no lower than dip2px(0).
        cornerRadius = max(all, DensityUtil.dip2px(BaseApp.gContext, 0f))
        // A corner passed as negative takes the shared value; any other value is stored as given.
        leftTopRadius = if (leftTop < 0) all else leftTop
        leftBottomRadius = if (leftBottom < 0) all else leftBottom
        rightTopRadius = if (rightTop < 0) all else rightTop
        rightBottomRadius = if (rightBottom < 0) all else rightBottom
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The path is rebuilt from the current fields on each draw, so a radius change shows on
        // the next invalidate.
        val path = Path()
        // Inset 2.5px on each side; a 200x80 view gives (2.5, 2.5, 197.5, 77.5).
        val rectF = RectF(
            2.5f,
            2.5f,
            mViewWidth - 2.5f,
            mViewHeight - 2.5f
        )
        // addRoundRect takes x,y radius pairs clockwise from top-left. Equal x and y values give
        // each corner a circular arc.
        val radius = floatArrayOf(
            leftTopRadius.toFloat(),
            leftTopRadius.toFloat(),
            rightTopRadius.toFloat(),
            rightTopRadius.toFloat(),
            rightBottomRadius.toFloat(),
            rightBottomRadius.toFloat(),
            leftBottomRadius.toFloat(),
            leftBottomRadius.toFloat()
        )
        path.addRoundRect(rectF, radius, Path.Direction.CW)

        // Drawn after super.onDraw, so the outline lies over the text.
        canvas?.drawPath(path, mPaint)
        path.reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mViewWidth = w
        mViewHeight = h
    }

    /**
     * Example: setCornerRadius(20) rounds every corner to 20px; setCornerRadius(20, 0) gives
     * left-top a 0px square corner and the other corners 20px.
     */
    @JvmOverloads
    fun setCornerRadius(
        all: Int,
        leftTop: Int = -1,
        leftBottom: Int = -1,
        rightTop: Int = -1,
        rightBottom: Int = -1
    ) {
        updateAllCornerRadius(all, leftTop, leftBottom, rightTop, rightBottom)
        // postInvalidate schedules the redraw and may be called off the UI thread.
        postInvalidate()
    }
}

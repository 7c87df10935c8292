/*
 * A FrameLayout that shows a blurred copy of what lies behind it under its children, leaving
 * capture and blur to BlurHelper. Radius and ratio come from two styled attributes or from the
 * setters. Attaching to and detaching from the window start and stop the capture listener.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.duowan.ark.util.KLog

/**
 * 简单模糊布局。
 */
class BlurLayout : FrameLayout {
    companion object {
        const val TAG: String = "BlurLayout"
    }

    private var mBlurHelper: BlurHelper = BlurHelper(this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        KLog.info(TAG, "Init BlurLayout.")
        // R.styleable.BlurLayout
        val intArray = intArrayOf(2130968941, 2130968942)
        // The TypedArray is recycled once the values are read.
        val array = context.obtainStyledAttributes(attrs, intArray)
        // Index 0 is the radius, default 5; index 1 is the ratio, default 0.1.
        mBlurHelper.setRadius(array.getInt(0, 5))
        mBlurHelper.setRatio(array.getFloat(1, 0.1f))
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // During the helper's capture the children are skipped and the captured bitmap is blurred;
        // on a normal draw the blurred image is painted first, so the children appear above it.
        if (mBlurHelper.isCanvasChanged(canvas)) {
            KLog.info(TAG, "[dispatchDraw] blurCanvas.")
            mBlurHelper.blurCanvas()
        } else {
            KLog.info(TAG, "[dispatchDraw] drawCanvas.")
            mBlurHelper.drawCanvas(canvas)
            super.dispatchDraw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBlurHelper.addOnPreDrawListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBlurHelper.removeOnPreDrawListener()
    }

    fun setBlurRadius(radius: Int) {
        mBlurHelper.setRadius(radius)
        // Invalidating schedules a new frame, whose pre-draw pass can recapture with the new
        // setting.
        invalidate()
    }

    fun setBlurRatio(ratio: Float) {
        mBlurHelper.setRatio(ratio)
        invalidate()
    }
}

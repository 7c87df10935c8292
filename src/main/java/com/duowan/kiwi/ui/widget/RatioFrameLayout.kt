/*
 * A FrameLayout whose measured size follows an aspect ratio, read from Fresco's viewAspectRatio
 * attribute or set in code. onMeasure passes the incoming specs through Fresco's
 * AspectRatioMeasure, which may derive one dimension from the other, and then hands the result to
 * FrameLayout's normal measurement.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.facebook.drawee.view.AspectRatioMeasure

open class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The ratio is width divided by height; at 0 or below, Fresco leaves the specs unchanged. The
     * setter requests layout only when the value actually changes.
     */
    var aspectRatio: Float = 0F
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    /**
     * A single reused holder, so each measure pass allocates nothing.
     */
    private val mMeasureSpec: AspectRatioMeasure.Spec = AspectRatioMeasure.Spec()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy)
            try {
                aspectRatio = typedArray.getFloat(R.styleable.GenericDraweeHierarchy_viewAspectRatio, aspectRatio)
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Example: with a ratio of 2, an exact width of 400, wrap_content height and no padding,
     * Fresco replaces the height spec with exactly 200 before FrameLayout measures.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mMeasureSpec.width = widthMeasureSpec
        mMeasureSpec.height = heightMeasureSpec
        AspectRatioMeasure.updateMeasureSpec(
            mMeasureSpec, aspectRatio, this.layoutParams,
            paddingLeft + paddingRight,
            paddingTop + paddingBottom
        )

        super.onMeasure(mMeasureSpec.width, mMeasureSpec.height)
    }
}

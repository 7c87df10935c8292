/*
 * Measures a horizontal row of exactly two visible children so that, when both do not fit, the
 * first child is shrunk and the second keeps its natural width. Each child is first measured with
 * no limits, the natural widths plus margins and padding are compared with the offered width, and
 * only the first child is measured again under an at-most limit. With any other child count, or
 * with a gone child, the stock LinearLayout measuring runs instead.
 */
package com.duowan.kiwi.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

/**
 * 横向排列两用控件，在宽度不够且有更多能容纳的内容时，压缩第一项的宽度，顺序需要把可压缩左侧的，放到左边去
 */
class CompressLeftChildLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0): LinearLayout(context, attributeSet, style) {
    /**
     * Unlimited spec of size 0, used for both dimensions so that getChildWidth reports a child's
     * natural size whatever the parent's constraints are.
     */
    private val mDefSpec: Int = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    init {
        orientation = HORIZONTAL
    }

    /**
     * Measuring here also sets the child's measured height from the unlimited spec, and onMeasure
     * later reads that height.
     */
    private fun getChildWidth(child: View): Int {
        measureChild(child, mDefSpec, mDefSpec)
        return child.measuredWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if ( childCount != 2 ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val leftView = getChildAt(0)
        val rightView = getChildAt(1)
        // Only GONE counts here; an INVISIBLE child still takes part in the width sum below.
        if (leftView.visibility == View.GONE || rightView.visibility == View.GONE) {
            //有一个隐藏了，后面不用计算，本来控件也不需要压缩
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val leftWidth = getChildWidth(leftView)
        val rightWidth = getChildWidth(rightView)
        val leftViewMargin = (leftView.layoutParams as LinearLayout.LayoutParams).run {
            leftMargin + rightMargin
        }
        val rightViewMargin = (rightView.layoutParams as LinearLayout.LayoutParams).run {
            leftMargin + rightMargin
        }
        val horizontalPadding = paddingLeft + paddingRight
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // When the row fits, this sum becomes the measured width even if the width spec is exact,
        // so the row wraps its content.
        var measuredWidth = leftWidth + leftViewMargin + rightWidth + rightViewMargin + horizontalPadding
        // Example: offered width 300, padding 20, right child 80, no margins and left child 250
        // give a sum of 350, which exceeds 300, so the left child is remeasured with at most 300 -
        // 20 - 80 = 200.
        if (measuredWidth > width) { //宽度超出，左侧撑满剩余空间
            val leftViewWidth = width - horizontalPadding - rightWidth - leftViewMargin - rightViewMargin
            if (ArkValue.debuggable()) KLog.debug("CompressLeftChildLayout", "leftViewWidth=%d, width=%d, horizontalPadding=%d, rightViewWidth=%d, rightViewMargin=%d",
                    leftViewWidth, width, horizontalPadding, rightWidth, rightViewMargin)

            leftView.measure(MeasureSpec.makeMeasureSpec(leftViewWidth, MeasureSpec.AT_MOST), heightMeasureSpec)
            measuredWidth = width
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Children's measured heights are used without padding; under an exact height spec the
        // spec size is taken as is.
        val measuredHeight = if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            Math.max(leftView.measuredHeight, rightView.measuredHeight)
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}

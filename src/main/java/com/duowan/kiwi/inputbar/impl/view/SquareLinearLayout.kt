/*
 * A LinearLayout whose width is always measured at the device's short side. The height is measured
 * from the parent's spec.
 */
package com.duowan.kiwi.inputbar.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.duowan.ark.ArkValue

/**
 * 宽度固定为设备短边长度的LinearLayout
 */
class SquareLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's width spec is ignored: the width is fixed to exactly gShortSide pixels.
        val size = View.MeasureSpec.makeMeasureSpec(ArkValue.gShortSide, View.MeasureSpec.EXACTLY)
        super.onMeasure(size, heightMeasureSpec)
    }

}

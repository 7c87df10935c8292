/*
 * Subclasses HuyaViewPager2 with no added behaviour; each constructor only forwards its arguments
 * to the parent.
 */
package com.dallevex.kiwiui.viewpager2.widget

import android.content.Context
import android.util.AttributeSet

import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2

/**
 * KiwiUI ViewPager2 组件
 */
open class KiwiViewPager2 : HuyaViewPager2 {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)
}

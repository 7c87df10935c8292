package com.dallevex.live.common.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * @Desc ViewPager 增加 disableTouch 属性，控制是否禁用 ViewPager 的触摸事件
 */
class CustomViewPager : ViewPager {
    var disableTouch: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false when disableTouch is set makes the pager ignore drags and swipes.
     * onInterceptTouchEvent also declines to intercept while disableTouch is set.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (disableTouch) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (disableTouch) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}

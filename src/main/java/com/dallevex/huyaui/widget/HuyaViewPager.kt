package com.dallevex.huyaui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * 组件库的 ViewPager; 页面监听使用本类的 [OnPageChangeListener] / [SimpleOnPageChangeListener].
 */
open class HuyaViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    open class SimpleOnPageChangeListener : ViewPager.SimpleOnPageChangeListener(), OnPageChangeListener
}

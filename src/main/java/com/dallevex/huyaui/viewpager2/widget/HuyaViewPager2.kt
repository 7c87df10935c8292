package com.dallevex.huyaui.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 组件库的 ViewPager2: 内部承载一个 [ViewPager2] 并对外提供其分页接口,
 * 回调与变换使用本类的 [OnPageChangeCallback] / [PageTransformer].
 */
open class HuyaViewPager2 : FrameLayout {

    abstract class OnPageChangeCallback : ViewPager2.OnPageChangeCallback()

    fun interface PageTransformer : ViewPager2.PageTransformer

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * 实际分页的 ViewPager2, 铺满本控件.
     */
    val viewPager: ViewPager2 = ViewPager2(context).apply { id = View.generateViewId() }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager.adapter
        set(value) {
            viewPager.adapter = value
        }

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    var offscreenPageLimit: Int
        get() = viewPager.offscreenPageLimit
        set(value) {
            viewPager.offscreenPageLimit = value
        }

    var orientation: Int
        get() = viewPager.orientation
        set(value) {
            viewPager.orientation = value
        }

    var isUserInputEnabled: Boolean
        get() = viewPager.isUserInputEnabled
        set(value) {
            viewPager.isUserInputEnabled = value
        }

    val scrollState: Int
        get() = viewPager.scrollState

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    fun registerOnPageChangeCallback(callback: OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    fun unregisterOnPageChangeCallback(callback: OnPageChangeCallback) {
        viewPager.unregisterOnPageChangeCallback(callback)
    }

    fun setPageTransformer(transformer: PageTransformer?) {
        viewPager.setPageTransformer(transformer)
    }
}

package com.dallevex.huyaui.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.dallevex.huyaui.tablayout.adapter.IScrollerAdapter
import com.dallevex.huyaui.tablayout.scroll.AbsScrollerView
import com.dallevex.huyaui.tablayout.scroll.HuyaSimpleScroller
import com.dallevex.huyaui.tablayout.tab.OnTabClickListener
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2

/**
 * Tab 栏: 承载一个 Tab 滚动容器 ([scroller]), 把页面滚动与选中转交给它;
 * 与 ViewPager / HuyaViewPager2 联动时, Tab 由其 adapter ([IScrollerAdapter]) 生成, 点击 Tab 切换页面.
 */
open class HuyaTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var scroller: AbsScrollerView? = null
        set(value) {
            if (field === value) {
                return
            }
            field?.onDetachFromTabLayout()
            removeAllViews()
            field = value
            value?.let {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                it.onAttachToTabLayout()
            }
        }

    private var viewPager: ViewPager? = null
    private var viewPager2: HuyaViewPager2? = null
    private var tabClickListener: OnTabClickListener? = null

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@HuyaTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@HuyaTabLayout.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@HuyaTabLayout.onPageScrollStateChanged(state)
        }
    }

    private val pageChangeCallback = object : HuyaViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@HuyaTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@HuyaTabLayout.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@HuyaTabLayout.onPageScrollStateChanged(state)
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scroller?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        scroller?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        scroller?.onPageScrollStateChanged(state)
    }

    fun setupWithViewPager(pager: ViewPager?) {
        unbindPagers()
        pager ?: return
        viewPager = pager
        pager.addOnPageChangeListener(pageChangeListener)
        bindAdapter(pager.adapter as? IScrollerAdapter, pager.currentItem) { pager.currentItem = it }
    }

    fun setupWithViewPager2(pager: HuyaViewPager2?) {
        unbindPagers()
        pager ?: return
        viewPager2 = pager
        pager.registerOnPageChangeCallback(pageChangeCallback)
        bindAdapter(pager.adapter as? IScrollerAdapter, pager.currentItem) { pager.currentItem = it }
    }

    private fun unbindPagers() {
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = null
        viewPager2 = null
        tabClickListener?.let { scroller?.removeOnTabClickListener(it) }
        tabClickListener = null
    }

    private fun bindAdapter(adapter: IScrollerAdapter?, current: Int, select: (Int) -> Unit) {
        val target = scroller ?: HuyaSimpleScroller(context).also { scroller = it }
        target.setAttachedWithViewPager(true)
        target.adapter = adapter
        val listener = OnTabClickListener { position, _ -> select(position) }
        tabClickListener = listener
        target.addOnTabClickListener(listener)
        onPageSelected(current)
        onPageScrolled(current, 0f, 0)
    }
}

/*
 * Draws a tab strip with a rounded block that slides under the tabs as the attached ViewPager
 * scrolls, and shades the tab titles between a selected and an unselected color. setViewPager
 * registers an extra page listener. Its scroll callback rebuilds tabOffsets and recomputes
 * blockSlideOffset, curTabIndex and curSlideType from the laid-out tab widths. onDraw then reads
 * those fields to paint the block and to set each title's color and weight. adaptTabItemViewWidth
 * sizes the tabs from the panel width, and onMeasure reports the summed tab widths to an optional
 * listener.
 */
package com.duowan.kiwi.interaction.impl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

import com.astuetz.PagerSlidingTabStrip
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.impl.R
import com.dallevex.mtp.utils.DensityUtil

import app.core.ColorUtil2
import app.core.DensityUtil2
import app.core.MathUtils2
import app.core.OrientationUtil
import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * 互动中心顶部的左右滑动切换的面板
 */
class InteractionTitleTabStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PagerSlidingTabStrip(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "InteractionTitleTabStrip"
    }

    /**
     * Direction in which the current page is sliding.
     */
    private enum class SlideType {
        NONE, LEFT, RIGHT
    }

    private var curState: Int = 0
    /**
     * Tab the block currently sits on. The scroll callback sets it and onDraw reads it as the tab
     * being left.
     */
    private var curTabIndex: Int = 0
    /**
     * Last page passed to onPageSelected. It is copied into curTabIndex when the scroll offset is
     * 0.
     */
    private var curTabIndexTemp: Int = 0
    private var curSlideType: SlideType = SlideType.NONE
    private var curPositionOffset: Float = 0.toFloat()
    /**
     * Distance in pixels from the container's left padding to the block's left edge.
     */
    private var blockSlideOffset = 0f

    /**
     * Running right edge of each tab, rebuilt on every scroll event.
     */
    private val tabOffsets = ArrayList<Float>()

    /**
     * Each tab gets the panel width minus the container padding, divided by the tab count and
     * capped to 0..120dp. For example, a 1080px screen with 40px padding and 4 tabs gives 260px
     * per tab. When isBeyondPanelWidth is true, every tab gets the fixed 68dp width instead.
     */
    fun adaptTabItemViewWidth(isBeyondPanelWidth: Boolean) {
        val minTabWidth = DensityUtil.dip2px(BaseApp.gContext,68)
        val maxViewWidth = DensityUtil.dip2px(BaseApp.gContext,120)

        val tabCount = tabsContainer.children.toList()

        if (tabCount.isEmpty()) {
            return
        }

        val landscapeFragmentWidth = ServiceCenter2.getService(IInteractionComponent::class.java).ui.getLandscapeInteractionFragmentWidth()

        //面板显示的区域宽之
        val fragmentWidth = if (!OrientationUtil.isLandscape()) {
            DensityUtil2.getScreenWidth()
        } else {
            landscapeFragmentWidth
        }

        val tabItemWidth = ((fragmentWidth - getTabStripPaddingHorizontal())/ MathUtils2.max(tabCount.size, 1)).coerceIn(0, maxViewWidth)
        val lastTabItemWidth = if (isBeyondPanelWidth) minTabWidth else tabItemWidth

        KLog.info(TAG, "adaptTabItemViewWidth, tabItemWidth: ${DensityUtil.px2dip(BaseApp.gContext, lastTabItemWidth.toFloat())} dp.")

        //当没有溢出时采用自适应的宽来展示
        for (tab in tabCount) {
            // Tabs without this child are skipped and keep their width.
            val mTextView = tab.findViewById<View>(2131297441)
            if (mTextView == null) {
                continue
            }

            val lp = mTextView.layoutParams
            lp.width = lastTabItemWidth
            mTextView.layoutParams = lp
        }
    }

    // Sum of the tabs container's left and right padding.
    fun getTabStripPaddingHorizontal(): Int {
        return tabsContainer.paddingLeft + tabsContainer.paddingRight
    }

    override fun onDraw(canvas: Canvas?) {
        val radius = DensityUtil.dip2px(BaseApp.gContext,4).toFloat()
        val colorSelected = ContextCompat.getColor(BaseApp.gContext, R.color.host_text_color_neutral_ultra_strong)
        val colorUnselected = ContextCompat.getColor(BaseApp.gContext, R.color.host_text_color_neutral_strong)

        val tabCount = tabsContainer.children.toList()
        if (tabCount.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        var positionOffsetNext = 0F
        val view1Rect = RectF(0F, 0F, 0F, 0F)

        var tabTextView: TextView? = null
        var tabNextTextView: TextView? = null

        // 画滑块
        val curTabView = ListUtils.get(tabCount, 0, null)
        // The block spans the container's full height. It starts at the left padding plus
        // blockSlideOffset and takes the first tab's measured width, so it slides rather than
        // resizing.
        if (curTabView != null) {
            val layoutParams = curTabView.layoutParams
            view1Rect.top = tabsContainer.top.toFloat()
            view1Rect.bottom = tabsContainer.bottom.toFloat()
            view1Rect.left = tabsContainer.paddingLeft + blockSlideOffset
            view1Rect.right = view1Rect.left + curTabView.measuredWidth
            curTabView.layoutParams = layoutParams
        }

        // Fills the rounded rect first, then strokes a 0.5dp outline over the same rect.
        val mPaint = Paint()
        mPaint.isDither = true
        mPaint.isAntiAlias = true

        mPaint.style = Paint.Style.FILL
        mPaint.color = ContextCompat.getColor(BaseApp.gContext, R.color.host_text_color_neutral_regular_inverse)
        canvas?.drawRoundRect(view1Rect, radius, radius, mPaint)

        mPaint.style = Paint.Style.STROKE
        mPaint.color = ContextCompat.getColor(BaseApp.gContext, R.color.host_divider_color_light_regular)
        mPaint.strokeWidth = DensityUtil.dip2px(BaseApp.gContext,0.5f).toFloat()
        canvas?.drawRoundRect(view1Rect, radius, radius, mPaint)

        // LEFT targets the tab after curTabIndex and RIGHT the one before it. NONE keeps the same
        // index, which leaves no second tab to tint.
        val currPageIndex = when (curSlideType) {
            SlideType.LEFT -> curTabIndex + 1
            SlideType.RIGHT -> curTabIndex - 1
            else -> curTabIndex
        }

        // For tabs 100px wide at position 0 and offset 0.3, the scroll callback gives curTabIndex
        // 0 and LEFT. That makes currPageIndex 1 and positionOffsetNext 0.3, so tab 0 keeps bold
        // and is tinted 0.3 of the way toward the unselected color.
        when (curSlideType) {
            SlideType.LEFT -> positionOffsetNext = curPositionOffset
            SlideType.RIGHT -> positionOffsetNext = 1.0f - curPositionOffset
            else -> {
            }
        }

        // 重置标题颜色
        for (tab in tabsContainer.children) {
            val mTextView = tab.findViewById<TextView>(R.id.tab_item_text)
            mTextView?.setTextColor(colorUnselected)
            mTextView ?: continue
            mTextView.typeface = Typeface.DEFAULT
        }

        // 文本颜色渐变

        val tab = ListUtils.get(tabCount, curTabIndex, null)
        val tabNext = if (curTabIndex == currPageIndex) null else ListUtils.get(tabCount, currPageIndex, null)

        tabTextView = tab?.findViewById<TextView>(R.id.tab_item_text)
        tabNextTextView = tabNext?.findViewById<TextView>(R.id.tab_item_text)

        // The two blends use opposite color orders with the same ratio, so one tab fades out as
        // the other fades in.
        val curColor = ColorUtil2.blendColor(colorSelected, colorUnselected, positionOffsetNext)
        val nextColor = ColorUtil2.blendColor(colorUnselected, colorSelected, positionOffsetNext)
        tabTextView?.setTextColor(curColor)
        tabNextTextView?.setTextColor(nextColor)

        // Bold moves to the incoming tab once the offset passes halfway.
        if (positionOffsetNext < 0.5f) {
            tabTextView?.typeface = Typeface.DEFAULT_BOLD
            tabNextTextView?.typeface = Typeface.DEFAULT
        } else {
            tabTextView?.typeface = Typeface.DEFAULT
            tabNextTextView?.typeface = Typeface.DEFAULT_BOLD
        }

        super.onDraw(canvas)
    }

    /**
     * 标签测量完成后回调所有标签的总宽 (不含标签栏左右内边距)
     */
    fun interface OnTabMeasuredListener {
        fun onTabMeasured(tabStripWidth: Int)
    }

    private var mOnTabMeasuredListener: OnTabMeasuredListener? = null

    fun setOnTabMeasuredListener(listener: OnTabMeasuredListener?) {
        mOnTabMeasuredListener = listener
    }

    /**
     * Reports after super.onMeasure, so the children already have measured widths. This runs on
     * every measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mOnTabMeasuredListener?.onTabMeasured(tabsContainer.children.sumOf { it.measuredWidth })
    }

    /**
     * Returning zero suppresses the left fading edge.
     */
    override fun getLeftFadingEdgeStrength(): Float {
        return 0f
    }

    // The base strip hands page changes to no subclass hook, so this strip listens to the pager
    // itself, after the base strip's own listener.
    private val mPagerSlidingListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = onPagerSlidingPageScrollStateChanged(state)

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            onPagerSlidingPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = onPagerSlidingPageSelected(position)
    }

    override fun setViewPager(pager: ViewPager?) {
        super.setViewPager(pager)
        // Removing first means calling setViewPager again with the same pager does not register
        // the listener twice.
        pager?.removeOnPageChangeListener(mPagerSlidingListener)
        pager?.addOnPageChangeListener(mPagerSlidingListener)
    }

    fun onPagerSlidingPageScrollStateChanged(state: Int) {
        curState = state
    }

    /**
     * Called on every scroll frame with the page left of the viewport and its visible fraction.
     */
    fun onPagerSlidingPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        curPositionOffset = positionOffset

        if (positionOffset == 0.0f || curPositionOffset == 1.0f) {
            curTabIndex = curTabIndexTemp
        }
        ListUtils.clear(tabOffsets)
        val container = tabsContainer

        // Right edge offset of every tab
        var offsetSum = 0f
        // Widths 100 and 120 give tabOffsets [100, 220].
        container.children
                .map { it.width.toFloat() }
                .forEach {
                    offsetSum += it
                    ListUtils.add(tabOffsets, offsetSum)
                }

        // Adds the widths of the tabs before position plus the scrolled fraction of the current
        // tab. For example, position 1 at offset 0.5 with widths 100 and 120 gives 100 + 60 = 160.
        blockSlideOffset = 0.0f
        for ((index, view) in container.children.withIndex()) {
            when {
                index < position -> {
                    blockSlideOffset += view.width.toFloat()
                }
                index == position -> {
                    blockSlideOffset += view.width * positionOffset
                }
                else -> {
                }
            }
        }

        // Finds the rightmost tab edge the block has reached, or 0 if none. The next index becomes
        // curTabIndex: with offsets [100, 220] and 160, lastOffset is 100, giving index 0 + 1 = 1.
        // With 30, no edge matches, so indexOf returns -1 and the result is 0.
        val lastOffset = tabOffsets.lastOrNull { blockSlideOffset >= it }?:0f
        curTabIndex = (ListUtils.indexOf(tabOffsets, lastOffset) + 1).coerceIn(0, tabOffsets.size)

        // An offset exactly on a tab edge gives NONE. Otherwise the block lies between tabs, which
        // onDraw treats as a transition.
        curSlideType = when {
            blockSlideOffset > lastOffset -> SlideType.LEFT
            blockSlideOffset < lastOffset -> SlideType.RIGHT
            else -> SlideType.NONE
        }
    }

    /**
     * Stored only; it takes effect once a scroll event arrives at offset 0.
     */
    fun onPagerSlidingPageSelected(position: Int) {
        curTabIndexTemp = position
    }

}

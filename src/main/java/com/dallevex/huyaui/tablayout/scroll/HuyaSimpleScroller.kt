/*
 * Builds and drives a horizontal strip of tabs over an indicator layer, fed by an IScrollerAdapter
 * and moved by page-scroll events. Setting an adapter runs initViews, which builds a FrameLayout
 * holding an indicator container and a tab container and fills them from the adapter; data-set
 * callbacks then add, replace, move or remove entries in both the tabs list and the tab container.
 * Page events go to a ScrollerHelper and to the indicator, and the helper has this view as its
 * scroll listener, so onEnter, onLeave, onSelected and onUnselected update single tabs. Each
 * onLayout records tab bounds in _indicatorPositions, which the indicator and the strip's own
 * scrolling read.
 */
package com.dallevex.huyaui.tablayout.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.dallevex.huyaui.helper.dataRangeMove
import com.dallevex.huyaui.helper.getOrNull
import com.dallevex.huyaui.tablayout.adapter.IScrollerAdapter
import com.dallevex.huyaui.tablayout.indicator.IIndicator
import com.dallevex.huyaui.tablayout.indicator.IndicatorInfo
import com.dallevex.huyaui.tablayout.tab.IMeasurableTab
import com.dallevex.huyaui.tablayout.tab.ITab
import com.dallevex.huyaui.tablayout.tab.item.NonTab
import kotlin.math.min

class HuyaSimpleScroller @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsScrollerView(context, attrs), OnScrollListener {
    // 1 表示等分模式，其余为按内容宽度排列
    override var mode = 0
        set(value) {
            field = value
            // Rebuilds only when tabs already exist, so the new layout params from
            // getTabLayoutParamsByMode take effect; before initViews the containers are null and
            // only the field changes.
            if ((tabContainer?.childCount ?: 0) > 0) {
                tabContainer?.removeAllViews()
                indicatorContainer?.removeAllViews()
                initTabsAndIndicator()
            }
        }
    /**
     * Read only in initViews, where they become the tab container's horizontal padding, so later
     * changes show only after initViews runs again.
     */
    var leftPadding = 0
    var rightPadding = 0
    /**
     * Both containers are null until initViews creates them, which is why every use goes through a
     * safe call.
     */
    private var tabContainer: LinearLayoutCompat? = null
    private var indicatorContainer: LinearLayoutCompat? = null
    /**
     * Read only in initViews; when true the indicator container is drawn above the tabs instead of
     * below them.
     */
    var isIndicatorOnTop = false
    override var indicator: IIndicator? = null
    /**
     * When true, onPageScrolled scrolls the strip along with the page offset and onSelected skips
     * its own scroll.
     */
    var isFollowTouch = false
    /**
     * Read only when a tab's layout params are built, so existing tabs keep their old margins
     * until they are recreated.
     */
    var tabMargin = 0
        set(value) {
            field = value
        }
    var isSkimOverEnable = false
        set(value) {
            field = value
            _scrollerHelper.setSkimOver(value)
        }
    /**
     * When true, every layout while the scroll state is 0 re-sends the helper's current index as a
     * selection with offset 0.
     */
    var reselectWhenLayout = false
    // 是否开启 pivotScroll
    private var enablePivotScroll = true // 默认开启
    // 自定义的 scroller 跟手位置，默认为 0.5f，表示处于中间位置
    var scrollPivotX: Float = 0.5f
    /**
     * Chooses between smoothScrollTo and scrollTo in onSelected.
     */
    var isSmoothScrollEnable = true
    override var adapter: IScrollerAdapter? = null
        set(value) {
            // Ignoring the same adapter avoids registering the observer twice and rebuilding for
            // nothing.
            if (value == field) {
                return
            }
            // The old adapter is unregistered and detached before the field changes, so it gets no
            // further data callbacks.
            field?.unregisterDataSetObserver(observer)
            field?.onDetachFromScroller()
            field = value
            // With null nothing is rebuilt and the views made from the old adapter stay in place.
            value?.let {
                it.registerDataSetObserver(observer)
                field = it
                initViews()
            }
        }
    /**
     * Written by onPageSelected and read by onDataSetChanged to restore the selection after a
     * rebuild.
     */
    override var currentSelectPosition = 0
        set(value) {
            field = value
        }
    private val _scrollerHelper = ScrollerHelper()
    /**
     * Holds one entry per laid-out tab in tab container coordinates; it is empty until the first
     * layout, so follow-touch scrolling and the scroll in onSelected do nothing before then.
     */
    private val _indicatorPositions = mutableListOf<IndicatorInfo>()

    init {
        // Makes the helper's onEnter, onLeave, onSelected and onUnselected calls land in this
        // view.
        _scrollerHelper.scrollListener = this
    }

    private fun createTab(index: Int) {
        // A NonTab, or any tab that is not a View, is kept in tabs but gets no child view and no
        // click listener.
        val tab = adapter?.createTab(index) ?: NonTab()
        if (tab is View) {
            // The listener keeps the index the tab was created with, even if later inserts or
            // moves shift the tab.
            tab.setOnClickListener {
                onTabClicked(index, tab)
            }
            // Inserting at index keeps child order equal to adapter order; params depend on
            // totalCount, so the count must be updated first.
            tabContainer?.addView(tab, index, getTabLayoutParamsByMode(index))
        }
        tabs.add(index, tab)
    }

    /**
     * Halves of tabMargin go on each inner side, so neighbours are tabMargin apart and the outer
     * edges get none; with tabMargin 20 and 3 tabs, tab 0 gets end 10, tab 1 start and end 10, tab
     * 2 start 10. Integer division makes an odd margin lose 1, e.g. 15 gives gaps of 14.
     */
    private fun getTabLayoutParamsByMode(index: Int): LinearLayoutCompat.LayoutParams {
        val layoutParams: LinearLayoutCompat.LayoutParams
        // Mode 1 gives every tab width 0 and weight 1, so they split the container width equally;
        // otherwise each tab takes its content width.
        if (mode == 1) {
            layoutParams = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
                if (index != 0) {
                    marginStart = tabMargin / 2
                }
                if (index != (_scrollerHelper.totalCount - 1)) {
                    marginEnd = tabMargin / 2
                }
            }
        } else {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                if (index != 0) {
                    marginStart = tabMargin / 2
                }
                if (index != (_scrollerHelper.totalCount - 1)) {
                    marginEnd = tabMargin / 2
                }
            }
        }
        return layoutParams
    }

    private fun initTabsAndIndicator() {
        // Only the list is cleared; callers must empty the containers first or old tab views
        // remain beside the new ones.
        tabs.clear()
        val totalCount = _scrollerHelper.totalCount
        for (i in 0 until totalCount) {
            createTab(i)
        }
        // A new indicator is requested from the adapter on every rebuild and told whether a
        // ViewPager is attached.
        indicator = adapter?.createIndicator()
        indicator?.attachedWithViewPager(mIsAttachedWithViewPager)
        indicator.let { indi ->
            if (indi is View) {
                val lp = FrameLayout.LayoutParams(-1, -1)
                indicatorContainer?.addView(indicator as View, lp)
            }
        }
    }

    private fun prepareIndicatorPositions() {
        _indicatorPositions.clear()
        val totalCount = _scrollerHelper.totalCount
        (0 until totalCount).forEach { i ->
            val indicatorInfo = IndicatorInfo()
            // Stops at the first missing child, leaving the list shorter than totalCount, e.g.
            // when a NonTab took no child slot.
            val child = tabContainer?.getChildAt(i) ?: return
            indicatorInfo.left = child.left
            indicatorInfo.top = child.top
            indicatorInfo.right = child.right
            indicatorInfo.bottom = child.bottom
            // Tabs that can report their content area let the indicator fit the content; others
            // use their whole bounds for both.
            if (child is IMeasurableTab) {
                indicatorInfo.contentLeft = child.contentLeft
                indicatorInfo.contentTop = child.contentTop
                indicatorInfo.contentRight = child.contentRight
                indicatorInfo.contentBottom = child.contentBottom
            } else {
                indicatorInfo.contentLeft = indicatorInfo.left
                indicatorInfo.contentTop = indicatorInfo.top
                indicatorInfo.contentRight = indicatorInfo.right
                indicatorInfo.contentBottom = indicatorInfo.bottom
            }
            _indicatorPositions.add(indicatorInfo)
        }
    }

    private fun updateItemCount(saveState: Boolean = false) {
        _scrollerHelper.totalCount = adapter?.getCount() ?: 0
        // True is passed only by onDataSetChanged, where the helper's saved per-item state is
        // dropped along with the old tabs.
        if (saveState) {
            _scrollerHelper.clearSavedItemState()
        }
    }

    override fun initViews() {
        // Throws away the whole view tree and builds it again from the current adapter and
        // properties.
        removeAllViews()
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        isHorizontalScrollBarEnabled = false
        val indicatorAndTabContainer = FrameLayout(context)
        // Wrap-content width lets the tab strip grow wider than this view so it can scroll.
        indicatorAndTabContainer.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        indicatorContainer = LinearLayoutCompat(context)
        indicatorContainer?.orientation = LinearLayoutCompat.HORIZONTAL
        indicatorContainer?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        tabContainer = LinearLayoutCompat(context)
        tabContainer?.orientation = LinearLayoutCompat.HORIZONTAL
        tabContainer?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        tabContainer?.setPadding(leftPadding, 0, rightPadding, 0)
        indicatorAndTabContainer.addView(indicatorContainer)
        indicatorAndTabContainer.addView(tabContainer)
        // A FrameLayout draws later children on top, so the tabs cover the indicator unless it is
        // brought to the front.
        if (isIndicatorOnTop) {
            indicatorAndTabContainer.bringChildToFront(indicatorContainer)
        }
        addView(indicatorAndTabContainer)
        // The adapter is attached before the count is read, and the count is set before tabs are
        // created so margins know the last index.
        adapter?.onAttachToScroller(context)
        updateItemCount()
        initTabsAndIndicator()
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams
        val horizontalPadding = paddingLeft + paddingRight
        // Mode 1 caps the width at the available space so weighted tabs divide it; other modes
        // measure unbounded so the strip can exceed the view and scroll.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(parentWidthMeasureSpec) - horizontalPadding).coerceAtLeast(0),
            if (mode == 1) {
                MeasureSpec.AT_MOST
            } else {
                MeasureSpec.UNSPECIFIED
            })
        val childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec, paddingTop + paddingBottom, lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun measureChildWithMargins(
        child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        val lp = child.layoutParams as MarginLayoutParams
        // Built from the parent's height spec and used as the height argument below; the value
        // named as a height spec is the width spec.
        val childWidthMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height
        )
        val horizontalPadding = paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin
        val childWidth = horizontalPadding + widthUsed
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(parentWidthMeasureSpec) - childWidth).coerceAtLeast(0),
            if (mode == 1) {
                MeasureSpec.AT_MOST
            } else {
                MeasureSpec.UNSPECIFIED
            })
        child.measure(childHeightMeasureSpec, childWidthMeasureSpec)
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun onDataRangeChanged(positionStart: Int, itemCount: Int) {
        updateItemCount()
        // Replaces tabs in place: positionStart 2 and itemCount 3 recreate tabs 2, 3 and 4.
        val endPosition = positionStart + itemCount
        for (i in positionStart until endPosition) {
            val oldTab = tabs.removeAt(i)
            if (oldTab is View) {
                tabContainer?.removeView(oldTab)
            }
            createTab(i)
        }
    }

    override fun onDataRangeInserted(positionStart: Int, itemCount: Int) {
        updateItemCount()
        val endPosition = positionStart + itemCount
        // Each new tab goes in at its own index in ascending order, so the block lands contiguous
        // and later tabs shift right.
        for (i in positionStart until endPosition) {
            createTab(i)
        }
    }

    override fun onDataRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        updateItemCount()
        // The helper reorders tabs and hands back the moved tabs with the index where they go in
        // the container.
        tabs.dataRangeMove(fromPosition, toPosition, itemCount) { moveTabs, _, insertIndex, _ ->
            moveTabs.forEach {
               if (it is View) { tabContainer?.removeView(it) }
            }
            // Adding each at the same index pushes earlier ones right, so going in reverse keeps
            // the moved block in its original order.
            moveTabs.asReversed().forEach {
               if (it is View) { tabContainer?.addView(it, insertIndex) }
            }
        }

    }

    override fun onDataRangeRemoved(positionStart: Int, itemCount: Int) {
        updateItemCount()
        // Views and list entries are removed over the same range so tab index and child index stay
        // aligned.
        tabContainer?.removeViews(positionStart, itemCount)
        tabs.subList(positionStart, positionStart + itemCount).clear()
    }

    override fun onDataSetChanged() {
        tabContainer?.removeAllViews()
        indicatorContainer?.removeAllViews()
        // This clears all tab and indicator views and rebuilds them from scratch. The previous
        // selection is reapplied only when it lies in 0 until count, otherwise the selection falls back
        // to 0.
        updateItemCount(true)
        initTabsAndIndicator()
        val count = _scrollerHelper.totalCount
        val pos = currentSelectPosition
        val selectPosition = if (pos in 0 until count) {
            pos
        } else {
            0
        }
        onPageSelected(selectPosition)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // Called through the helper; getChildAt gives null for an index out of range, and the cast
        // then skips the call.
        val container = tabContainer ?: return
        if (container.childCount == 0) {
            return
        }
        val child = container.getChildAt(index) as? ITab
        child?.onEnter(index, totalCount, enterPercent, leftToRight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (adapter == null) {
            return
        }
        // Bounds are refreshed on every layout so the indicator follows size changes and rebuilt
        // tabs.
        prepareIndicatorPositions()
        indicator?.onIndicatorPositionProvide(_indicatorPositions)
        // After a data change while idle, the current tab is re-marked selected and the indicator
        // placed exactly on it.
        if (mDataSetChangeHappened && _scrollerHelper.scrollState == 0) {
            val currentIndex = _scrollerHelper.currentIndex
            getTabAt(currentIndex).onTabSelected(currentIndex, _scrollerHelper.totalCount)
            indicator?.onPageScrolled(currentIndex, 0f, 0)
        }
        // The data-change flag is cleared only once a scroll begins, so each idle layout until
        // then repeats the step above.
        if (_scrollerHelper.scrollState != 0) {
            mDataSetChangeHappened = false
        }
        if (reselectWhenLayout && _scrollerHelper.scrollState == 0) {
            onPageSelected(_scrollerHelper.currentIndex)
            onPageScrolled(_scrollerHelper.currentIndex, 0f, 0)
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        val container = tabContainer ?: return
        if (container.childCount == 0) {
            return
        }
        val child = container.getChildAt(index) as? ITab
        child?.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (adapter == null) {
            return
        }
        _scrollerHelper.onPageScrollStateChanged(state)
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (adapter == null) {
            return
        }

        _scrollerHelper.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // The tab centre is kept at scrollPivotX of the view width and blended toward the next
        // tab: width 1000, pivot 0.5, centres 800 and 1000 give 300 and 500, and offset 0.25
        // scrolls to 350. On the last tab next equals current, so the strip stays put.
        if (_indicatorPositions.size > 0 && position >= 0 && position < _indicatorPositions.size && isFollowTouch) {
            val currentPos = min(_indicatorPositions.size - 1, position)
            val nextPos = min(_indicatorPositions.size - 1, position + 1)
            val current = _indicatorPositions.getOrNull(currentPos) ?: IndicatorInfo()
            val next = _indicatorPositions.getOrNull(nextPos) ?: IndicatorInfo()
            val leftX = current.horizontalCenter() - width * scrollPivotX
            val rightX = next.horizontalCenter() - width * scrollPivotX
            val offsetX = leftX + positionOffset * (rightX - leftX)
            scrollTo(offsetX.toInt(), 0)
        }
    }

    override fun onPageSelected(position: Int) {
        if (adapter == null) {
            return
        }
        // Stored before the helper is told, so a rebuild triggered later restores this position.
        currentSelectPosition = position
        _scrollerHelper.onPageSelected(position)
        indicator?.onPageSelected(position)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        val container = tabContainer ?: return
        if (container.childCount == 0) {
            return
        }
        val child = container.getChildAt(index) as? ITab
        child?.onTabSelected(index, totalCount)
        // Only content-width strips without follow-touch scroll here; equal mode fits the view and
        // follow-touch already scrolled.
        if (mode != 1 && !isFollowTouch) {
            // A strip whose tabs all fit has nowhere to scroll, so no scroll starts: a scroll still
            // running takes the next touch on a tab for stopping it.
            if (_indicatorPositions.isEmpty() || !canScrollHorizontally(1) && !canScrollHorizontally(-1)) {
                return
            }
            // The index is clamped to the last recorded tab so a short position list does not skip
            // the scroll.
            val currentPos = min(_indicatorPositions.size - 1, index)
            val current = _indicatorPositions.getOrNull(currentPos) ?: IndicatorInfo()
            if (enablePivotScroll) {
                // 滚动到使选中 Tab 的中心位于视图宽度 scrollPivotX 比例处
                val pivotOffset = current.horizontalCenter() - width * scrollPivotX
                if (isSmoothScrollEnable) {
                    smoothScrollTo(pivotOffset.toInt(), 0)
                } else {
                    scrollTo(pivotOffset.toInt(), 0)
                }
            } else {
                // Without pivot scroll the strip moves only when the tab is partly hidden: scrollX
                // 500 and left 300 scroll to 300; scrollX 0, width 1000 and right 1100 scroll to
                // 100.
                if (scrollX > current.left) {
                    // 选中的Tab在左,将该Tab滚到最左
                    if (isSmoothScrollEnable) {
                        smoothScrollTo(current.left, 0)
                    } else {
                        scrollTo(current.left, 0)
                    }
                } else if (scrollX + width < current.right) {
                    // 选中的Tab在右,将该Tab滚到最右
                    if (isSmoothScrollEnable) {
                        smoothScrollTo(current.right - width, 0)
                    } else {
                        scrollTo(current.right - width, 0)
                    }
                }
            }
        }
    }

    override fun onUnselected(index: Int, totalCount: Int) {
        val container = tabContainer ?: return
        if (container.childCount == 0) {
            return
        }
        // As in onEnter, an index with no ITab child is ignored.
        val child = container.getChildAt(index) as? ITab
        child?.onTabUnselected(index, totalCount)
    }

    override fun setCurrentSelect(pos: Int) {
        // Goes through onPageSelected, so it has no effect while no adapter is set.
        onPageSelected(pos)
    }

    // 暴露 getter，供外部访问是否开启 pivotScroll
    fun getEnablePivotScroll(): Boolean {
        // Read nowhere else; the flag is read only in onSelected.
        return enablePivotScroll
    }

    // 暴露 setter，供外部设置是否开启 pivotScroll
    fun setEnablePivotScroll(enable: Boolean) {
        enablePivotScroll = enable
    }
}

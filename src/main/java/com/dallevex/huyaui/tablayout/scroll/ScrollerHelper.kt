package com.dallevex.huyaui.tablayout.scroll

import android.util.SparseArray
import android.util.SparseBooleanArray

/**
 * 把 ViewPager 的滚动回调换算成每个 Tab 的进入/离开比例与选中/取消选中, 回调给 [scrollListener].
 * 每个 Tab 的离开比例与是否已取消选中会被记住, 同一状态不会重复回调.
 */
class ScrollerHelper {

    companion object {
        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_DRAGGING = 1
    }

    var scrollListener: OnScrollListener? = null

    var totalCount = 0

    var currentIndex = 0
        private set

    var scrollState = SCROLL_STATE_IDLE
        private set

    private var lastIndex = 0
    private var lastOffsetSum = 0f
    private var skimOver = false
    private val unselected = SparseBooleanArray()
    private val leavePercents = SparseArray<Float>()

    /**
     * 开启后, 滑过的中间 Tab 也会收到进入/离开回调 (跨多页切换时).
     */
    fun setSkimOver(skimOver: Boolean) {
        this.skimOver = skimOver
    }

    fun clearSavedItemState() {
        unselected.clear()
        leavePercents.clear()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val offsetSum = position + positionOffset
        val leftToRight = lastOffsetSum <= offsetSum
        if (scrollState != SCROLL_STATE_IDLE) {
            if (offsetSum == lastOffsetSum) {
                return
            }
            // 向右滑回到整页时, 参与变化的是前一页
            val backToWholePage = positionOffset == 0f && leftToRight
            val next = if (backToWholePage) position - 1 else position + 1
            for (i in 0 until totalCount) {
                if (i != position && i != next && leavePercents.get(i, 0f) != 1f) {
                    leave(i, 1f, leftToRight, true)
                }
            }
            when {
                backToWholePage -> {
                    leave(next, 1 - positionOffset, true, false)
                    enter(position, 1 - positionOffset, true, false)
                }
                leftToRight -> {
                    leave(position, positionOffset, true, false)
                    enter(next, positionOffset, true, false)
                }
                else -> {
                    leave(next, 1 - positionOffset, false, false)
                    enter(position, 1 - positionOffset, false, false)
                }
            }
        } else {
            // 静止时把状态整理为: 当前页完全进入且选中, 其余页完全离开且未选中
            for (i in 0 until totalCount) {
                if (i == currentIndex) continue
                if (!unselected.get(i)) unselect(i)
                if (leavePercents.get(i, 0f) != 1f) leave(i, 1f, false, true)
            }
            enter(currentIndex, 1f, false, true)
            select(currentIndex)
        }
        lastOffsetSum = offsetSum
    }

    fun onPageSelected(position: Int) {
        lastIndex = currentIndex
        currentIndex = position
        select(currentIndex)
        for (i in 0 until totalCount) {
            if (i != currentIndex && !unselected.get(i)) unselect(i)
        }
    }

    fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    private fun enter(index: Int, percent: Float, leftToRight: Boolean, force: Boolean) {
        if (force || skimOver || index == currentIndex || scrollState == SCROLL_STATE_DRAGGING) {
            scrollListener?.onEnter(index, totalCount, percent, leftToRight)
            leavePercents.put(index, 1 - percent)
        }
    }

    private fun leave(index: Int, percent: Float, leftToRight: Boolean, force: Boolean) {
        val neighbourNotLeft = (index == currentIndex - 1 || index == currentIndex + 1) &&
                leavePercents.get(index, 0f) != 1f
        if (force || skimOver || index == lastIndex || scrollState == SCROLL_STATE_DRAGGING || neighbourNotLeft) {
            scrollListener?.onLeave(index, totalCount, percent, leftToRight)
            leavePercents.put(index, percent)
        }
    }

    private fun select(index: Int) {
        scrollListener?.onSelected(index, totalCount)
        unselected.put(index, false)
    }

    private fun unselect(index: Int) {
        scrollListener?.onUnselected(index, totalCount)
        unselected.put(index, true)
    }
}

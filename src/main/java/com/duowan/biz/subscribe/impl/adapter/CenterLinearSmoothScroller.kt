/*
 * Smooth scroller that, once the target view is laid out, scrolls with deceleration until the
 * target's center sits at the container's center. onTargetFound picks a vertical or horizontal
 * OrientationHelper, measures the offset with distanceToCenter and feeds it into the action.
 */
package com.duowan.biz.subscribe.impl.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动到目标时将其居中对齐的 LinearSmoothScroller
 */
class CenterLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View?, helper: OrientationHelper): Int {
        val childStart = helper.getDecoratedStart(targetView)
        val childSize = helper.getDecoratedMeasurement(targetView)
        val containerCenter: Int
        // With clipToPadding, the center is measured inside the padded area; otherwise it is half
        // the helper's end. For example, start padding 20 and total space 1000 give a center of
        // 520; a child starting at 600 with size 200 has its center at 700, so the scroll distance
        // is 180.
        containerCenter = if (layoutManager.clipToPadding) {
            helper.startAfterPadding + helper.totalSpace / 2
        } else {
            helper.end / 2
        }
        val childCenter = childStart + childSize / 2
        return childCenter - containerCenter
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        // Vertical scrolling is checked first, so a manager that can scroll both ways is treated
        // as vertical.
        return if (layoutManager.canScrollVertically()) {
            OrientationHelper.createVerticalHelper(layoutManager)
        } else if (layoutManager.canScrollHorizontally()) {
            OrientationHelper.createHorizontalHelper(layoutManager)
        } else {
            null
        }
    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
        val layoutManager = layoutManager ?: return
        val helper = getOrientationHelper(layoutManager) ?: return
        val dis = distanceToCenter(layoutManager, targetView, helper)
        val time = calculateTimeForDeceleration(dis)
        if (time > 0) {
            if (layoutManager.canScrollVertically()) {
                action.update(0, dis, time, mDecelerateInterpolator)
            } else {
                action.update(dis, 0, time, mDecelerateInterpolator)
            }
        }
    }
}

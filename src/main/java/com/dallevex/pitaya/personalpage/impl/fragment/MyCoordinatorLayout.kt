/*
 * Makes a CoordinatorLayout also report that it can scroll vertically when a tracked RecyclerView
 * can still scroll toward its top. Assigning mNeedCheckedView searches that view's subtree and
 * caches the first visible RecyclerView it finds in mTargetView. canScrollVertically consults that
 * cached list only when the layout itself cannot scroll and canScrollY is true.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

@Suppress("NAME_SHADOWING")
class MyCoordinatorLayout : CoordinatorLayout {

    companion object {
        const val TAG = "CoordinatorLayout"
    }

    /**
     * Setting this to false turns off the RecyclerView fallback in canScrollVertically.
     */
    var canScrollY: Boolean = true

    var mNeedCheckedView: View? = null
        set(value) {
            field = value
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "mNeedCheckedView")
            }
            // The search runs only on assignment, so a list that becomes visible later is not
            // picked up until the view is set again.
            mTargetView = findRecyclerView(value)
        }

    var mTargetView: View? = null

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ): super(context, attrs, defStyleAttr)

    /**
     * Depth-first search in child order that tests each child itself before descending into it; a
     * null or non-ViewGroup root yields null.
     */
    private fun findRecyclerView(root: View?): RecyclerView? {
        if (root is ViewGroup) {
            val length = root.childCount
            for (i in 0 until length) {
                if (root.getChildAt(i) is RecyclerView && root.getChildAt(i).visibility == View.VISIBLE) {
                    return root.getChildAt(i) as RecyclerView
                }
                val recyclerView = findRecyclerView(root.getChildAt(i))
                if (recyclerView != null && recyclerView.visibility == View.VISIBLE) {
                    return recyclerView
                }
            }
        }
        return null
    }

    override fun canScrollVertically(direction: Int): Boolean {
        var canScrollVertically = super.canScrollVertically(direction)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "scrollY $scrollY")
        }
        // Fall back to whether the tracked list can still scroll up
        if (!canScrollVertically && canScrollY && mTargetView is RecyclerView) {
            if (ArkValue.debuggable()) {
                val mTargetView = mTargetView as RecyclerView
                KLog.debug(TAG,  "recyclerView.canScrollVertically=${mTargetView.canScrollVertically(-1)}, ${mTargetView.canScrollVertically(1)}  $scrollY")
            }
            // Asks about upward scrolling whatever direction was passed, so a list scrolled
            // partway down makes this return true.
            canScrollVertically = (mTargetView as RecyclerView).canScrollVertically(-1)
        }
        return canScrollVertically
    }
}

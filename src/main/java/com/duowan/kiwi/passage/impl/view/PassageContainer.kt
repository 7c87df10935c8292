/*
 * Shows passage item views in a paged container that is inflated into the given parent, stays
 * hidden until an item is visible, and auto-advances every 3000 ms while it holds more than one
 * page. Items enter through addItemView or onItemViewVisibilityChanged and leave through
 * removeItemView. Each of these paths stops the pending scroll, updates the adapter, then restarts
 * scrolling or hides the container, and finally resizes the dot indicator to the adapter count.
 * The outside-visible flag set by setOutsideVisible decides whether new items may reveal the
 * container. Lifecycle calls go to a presenter, which passes them on to the adapter.
 */
package com.duowan.kiwi.passage.impl.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.MathUtils2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.passage.api.IPassageUI
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.passage.api.view.IPassageItemView
import com.duowan.kiwi.passage.api.view.PassageItem
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.DotMark
import com.dallevex.huyaui.widget.HuyaViewPager

class PassageContainer(
    private val parent: ViewGroup,
    private val listener: IPassageUI.OnPassageChangedListener?,
    private val size: Pair<Int, Int>?
) : IPassageContainer {
    companion object {
        const val TAG = "PassageContainer"
    }

    /**
     * Inflated with attachToRoot false so that init can size it and then add it to the parent
     * itself.
     */
    private val mContainer: View = LayoutInflater.from(parent.context).inflate(R.layout.view_passage_container, parent, false)
    private val mViewPager = mContainer.findViewById<BaseViewPager>(R.id.view_passage_view_pager)
    private val mDot = mContainer.findViewById<DotMark>(R.id.view_passage_component_dot)

    private val mAdapter = PassageAdapter(mViewPager)
    private val mPresenter = PassagePresenter(this, mAdapter)

    /**
     * Visibility requested from outside; while it is false, checkVisibility neither shows the
     * container nor starts scrolling.
     */
    private var mOutSizeVisible: Boolean = true

    // Advances to the next page, wrapping around, and schedules the next step
    private val mScrollRunnable = Runnable {
        // With 3 pages and the current index at 2, the next index is (2+1)%3 = 0, so paging
        // returns to the first page.
        mViewPager.currentItem = (mViewPager.currentItem + 1) % MathUtils2.mathMax(mAdapter.count, 1)
        startScroll()
    }

    init {
        // A given size supplies width (first) and height (second); assigning layoutParams back to
        // the view makes it apply the changed values.
        size?.let {
            mContainer.layoutParams?.let { lp ->
                lp.width = it.first
                lp.height = it.second
            }
            mContainer.layoutParams = mContainer.layoutParams
        }
        // Starts hidden and becomes visible only once a visible item arrives, or setOutsideVisible
        // is called while items exist.
        mContainer.visibility = View.GONE
        parent.addView(mContainer)
        mViewPager.adapter = mAdapter
        // Keeps the dot indicator on the selected page.
        mViewPager.addOnPageChangeListener(object : HuyaViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDot.setCurrentIndex(position)
            }
        })
    }

    private fun checkVisibility() {
        if (mOutSizeVisible) {
            // The listener is told only on a hidden-to-visible change, not on every item that is
            // added.
            if (!isVisible()) {
                mContainer.visibility = View.VISIBLE
                listener?.onVisibleChanged(true)
            }
            startScroll()
        }
    }

    private fun startScroll() {
        // Clearing the pending step before posting means repeated calls restart the 3000 ms delay
        // instead of queuing another step.
        stopScroll()
        // With zero or one page there is nothing to cycle, so no step is posted.
        if (mAdapter.count > 1) {
            BaseApp.runOnMainThreadDelayed(mScrollRunnable, 3000)
        }
    }

    private fun stopScroll() {
        BaseApp.removeRunOnMainThread(mScrollRunnable)
    }

    override fun addItemView(passageItem: PassageItem) {
        KLog.info(TAG, "addItemView:${passageItem.itemView.isVisible}, item id:${passageItem.id}")
        // An item whose view is not yet visible is only stored in the adapter; it can later be
        // shown through onItemViewVisibilityChanged.
        if (passageItem.itemView.isVisible) {
            stopScroll()
            mAdapter.addToShow(passageItem)
            checkVisibility()
        } else {
            mAdapter.store(passageItem)
        }
        // Dots are shown only for two or more pages; with one page or none they are hidden.
        mDot.setDotCount(mAdapter.count)
        (mAdapter.count > 1).so {
            mDot.visibility = View.VISIBLE
            mDot
        } ?: run {
            mDot.visibility = View.GONE
        }
    }

    override fun getContext(): Context {
        return parent.context
    }

    override fun getHeight(): Int {
        // An empty adapter reports 0 whatever size was configured.
        if (mAdapter.count <= 0) {
            return 0
        }
        // Without a fixed size, the measured height is raised to at least the
        // passage_container_min_height dimension, so an unmeasured container of height 0 still
        // reports that minimum.
        return size?.second?:kotlin.run {
            mContainer.height.coerceAtLeast(BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.passage_container_min_height))
        }

    }

    override fun hideContainer() {
        mContainer.visibility = View.GONE
        stopScroll()
        listener?.onVisibleChanged(false)
    }

    override fun isShown(): Boolean {
        return mContainer.isShown
    }

    override fun isVisible(): Boolean {
        return mContainer.visibility == View.VISIBLE
    }

    override fun onDestroy() {
        stopScroll()
        mPresenter.onDestroy()
        KLog.info(TAG, "=onDestroy=")
    }

    override fun onItemViewVisibilityChanged(passageItemView: IPassageItemView, visible: Boolean) {
        // A report that matches the view's current visibility flag is logged as an error and
        // dropped, so duplicate notifications change nothing.
        if (passageItemView.isVisible == visible) {
            KLog.error(TAG, "onItemViewVisibilityChanged:${passageItemView.javaClass.name}, has the same status, ignore it")
            return
        }
        KLog.info(TAG, "onItemViewVisibilityChanged:${passageItemView.javaClass.name}, visible:$visible")
        if (visible) {
            stopScroll()
            mAdapter.storeToShow(passageItemView)
            checkVisibility()
        } else {
            // Hiding reuses the remove path with forever set to false.
            removeItemView(passageItemView, false)
        }
        mDot.setDotCount(mAdapter.count)
        (mAdapter.count > 1).so {
            mDot.visibility = View.VISIBLE
            mDot
        } ?: run {
            mDot.visibility = View.GONE
        }
    }

    override fun onPause() {
        mPresenter.onPause()
        KLog.info(TAG, "=onPause=")
    }

    override fun onResume() {
        mPresenter.onResume()
        KLog.info(TAG, "=onResume=")
    }

    override fun removeItemView(passageItemView: IPassageItemView, forever: Boolean) {
        // Only items in the currently shown set are removed; for any other item, only the dots are
        // refreshed.
        val has = mAdapter.inCurrent(passageItemView)
        KLog.info(TAG, "removeItemView:${passageItemView.javaClass.name}, has:$has, forever:$forever")
        if (has) {
            stopScroll()
            mAdapter.remove(passageItemView, forever)
            if (mAdapter.count > 0) {
                startScroll()
            } else {
                // Removing the last shown item hides the container and notifies the listener
                // directly, without going through hideContainer.
                mContainer.visibility = View.GONE
                listener?.onVisibleChanged(false)
            }
        }
        mDot.setDotCount(mAdapter.count)
        (mAdapter.count > 1).so {
            mDot.visibility = View.VISIBLE
            mDot
        } ?: run {
            mDot.visibility = View.GONE
        }
    }

    override fun setOutsideVisible(outSizeVisible: Boolean) {
        mOutSizeVisible = outSizeVisible
        // The container is shown only when outside visibility is on and at least one item exists;
        // scrolling then follows the resulting visibility.
        mContainer.visibility = if (outSizeVisible && mAdapter.count > 0) View.VISIBLE else View.GONE
        if (isVisible()) {
            startScroll()
        } else {
            stopScroll()
        }
    }


}

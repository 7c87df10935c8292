/*
 * Builds the float-window panel by inflating a layout that holds a looping pager and a dots
 * indicator into the given parent, hidden at first, with a FloatWindowAdapter and a
 * FloatWindowPresenter wired to it. addItemView and removeItemView update the adapter, the dot
 * count and the container visibility, and report visibility changes to the listener. Pager
 * positions are reduced modulo the adapter's realCount to give the item index used for the dots
 * and for the show and click callbacks. Optional auto-scroll posts a main-thread runnable every
 * three seconds while more than one item is shown.
 */
package com.duowan.kiwi.passage.impl.view.floatwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.ClickObservableRelativeLayout
import com.duowan.kiwi.passage.api.IPassageUI
import com.duowan.kiwi.passage.api.view.floatwindow.FloatWindowItem
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowContainer
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowItemView
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.DotsView
import com.dallevex.huyaui.widget.HuyaViewPager

import app.core.MathUtils2

class FloatWindowContainer(private val parent: ViewGroup,
                           private val listener: IPassageUI.OnPassageChangedListener?,
                           private val itemListener: IPassageUI.FloatWindowItemListener?) : IFloatWindowContainer {
    companion object {
        const val TAG = "FloatWindowContainer"
    }

    private lateinit var mContainer: ClickObservableRelativeLayout
    private lateinit var mViewPager: BaseViewPager
    private lateinit var mDot: DotsView
    private val mAdapter: FloatWindowAdapter
    private val mPresenter: FloatWindowPresenter
    /**
     * Auto-scroll stays off unless this is set; startScroll and stopScroll do nothing while it is
     * false.
     */
    var mNeedAutoScroll = false

    init {
        mContainer = LayoutInflater.from(parent.context).inflate(R.layout.kiwi_float_view, parent, false) as ClickObservableRelativeLayout
        mViewPager = mContainer.findViewById<BaseViewPager>(R.id.view_pager)
        mDot = mContainer.findViewById<DotsView>(R.id.dots)

        mAdapter = FloatWindowAdapter(mViewPager)
        mPresenter = FloatWindowPresenter(this, mAdapter)
        mContainer.visibility = View.GONE

        parent.addView(mContainer)

        mViewPager.adapter = mAdapter
        mViewPager.addOnPageChangeListener(object : HuyaViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Turns the looped page into an item index: page 752 with 3 items gives index 2,
                // which goes to the dots and to the onShow callback.
                val index = position % MathUtils2.max(mAdapter.realCount, 1)
                mDot.dotSelect(index)
                itemListener?.onShow(mAdapter.mCurrentItems[index].actCommEnt, index)
            }
        })

        mContainer.setSingleTapUpListener(object : ClickObservableRelativeLayout.LayoutListener {
            override fun onSingleTapUp() {
                // A single tap anywhere on the container reports the item currently on screen.
                val index = getViewPagerRealCurrentItem()
                itemListener?.onClick(mAdapter.mCurrentItems[index].actCommEnt, index)
            }
        })
    }

    /**
     * Outside permission to show; the container becomes visible only when this is true and at
     * least one item is shown.
     */
    private var mOutSizeVisible = true
    override fun setOutsideVisible(outSizeVisible: Boolean) {
        mOutSizeVisible = outSizeVisible
        mContainer.visibility = if (outSizeVisible && mAdapter.realCount > 0) View.VISIBLE else View.GONE
    }

    override fun addItemView(item: FloatWindowItem) {
        KLog.info(TAG, "addItemView:${item.itemView.isVisible()}")
        // Invisible items are stored without touching the pager or the visibility. Visible ones
        // pause scrolling and are inserted, then checkVisibility shows the container and restarts
        // scrolling.
        if (item.itemView.isVisible()) {
            stopScroll()
            mAdapter.addToShow(item)
            checkVisibility()
        } else {
            mAdapter.store(item)
        }
        mDot.setCount(mAdapter.realCount)
        if (mAdapter.realCount > 1) {
            mDot.visibility = View.VISIBLE
        } else {
            mDot.visibility = View.GONE
        }

        // Every add resets the pager to the first item without animation, whatever was on screen
        // before.
        mDot.dotSelect(0)
        mViewPager.setCurrentItem(mAdapter.getStartItem(), false)
        // A single item gives a single page, so the show callback is sent here directly rather
        // than left to the page change listener.
        if (mAdapter.realCount == 1) {
            itemListener?.onShow(mAdapter.mCurrentItems[0].actCommEnt, 0)
        }
    }

    /**
     * Only a shown item changes the pager. When the last one goes, the container hides and the
     * listener hears false. The dots are refreshed either way.
     */
    override fun removeItemView(itemView: IFloatWindowItemView, forever: Boolean) {
        val has = mAdapter.inCurrent(itemView)
        KLog.info(TAG, "removeItemView:${itemView.javaClass.name}, has:${has}, forever:${forever}")
        if (has) {
            stopScroll()
            mAdapter.remove(itemView, forever)

           if (mAdapter.realCount > 0) {
               startScroll()
           } else {
               mContainer.visibility = View.GONE
               listener?.onVisibleChanged(false)
           }
        }

        mDot.setCount(mAdapter.realCount)
        if (mAdapter.realCount > 1) {
            mDot.visibility = View.VISIBLE
        } else {
            mDot.visibility = View.GONE
        }
    }

    override fun clearData() {
        stopScroll()
        mAdapter.clearData()
        mContainer.visibility = View.GONE
        listener?.onVisibleChanged(false)
        // Clearing also restores the outside flag, so later items can show the container again.
        mOutSizeVisible = true

        mDot.setCount(0)
        mDot.visibility = View.GONE
    }

    /**
     * Reports 0 while no item is shown, whether or not the view has been laid out.
     */
    override val height: Int
        get() = if (mAdapter.realCount <= 0) {
            0
        } else {
            mContainer.height
        }

    override fun isShown(): Boolean {
        return mContainer.isShown
    }

    override fun getContext(): Context {
        return parent.context
    }

    override fun onResume() {
        mPresenter.onResume()
        KLog.info(TAG, "onResume")
    }

    override fun onPause() {
        mPresenter.onPause()
        KLog.info(TAG, "onPause")
    }

    override fun onDestroy() {
        stopScroll()
        mPresenter.onDestroy()
        KLog.info(TAG, "onDestroy")
    }

    override val itemCount: Int
        get() = mAdapter.realCount

    override fun hideContainer() {
        mContainer.visibility = View.GONE
        stopScroll()
        listener?.onVisibleChanged(false)
    }

    override val isVisible: Boolean
        get() = mContainer.visibility == View.VISIBLE

    /**
     * Current page reduced to an item index, in the range 0 to realCount minus 1.
     */
    fun getViewPagerRealCurrentItem(): Int {
        return mViewPager.currentItem % MathUtils2.max(mAdapter.realCount, 1)
    }

    /**
     * Clears any pending tick before posting, so at most one runnable is queued; with one item or
     * none, nothing is posted.
     */
    private fun startScroll() {
        if (!mNeedAutoScroll) {
            return
        }
        stopScroll()
        if (mAdapter.realCount <= 1) {
            return
        }
        BaseApp.runOnMainThreadDelayed(mScrollRunnable, 3000)
    }

    /**
     * Without outside permission nothing changes. Otherwise the listener hears true only on the
     * change from hidden to shown.
     */
    private fun checkVisibility() {
        if (mOutSizeVisible) {
            if (!isVisible) {
                mContainer.visibility = View.VISIBLE
                listener?.onVisibleChanged(true)
            }
            startScroll()
        }
    }


    /**
     * Advances one page per tick and schedules the next tick. When the next page would be the last
     * one (count minus 1), it jumps to page 0 instead: with 3 items, from page 1498 it goes to 0
     * rather than 1499.
     */
    private val mScrollRunnable = Runnable {
        mViewPager.setCurrentItem(
                mViewPager.currentItem.let {
                    if (it + 1 == mAdapter.count - 1) {
                        0
                    } else {
                        it + 1
                    }
                }
        )

        startScroll()
    }

    private fun stopScroll() {
        if (!mNeedAutoScroll) {
            return
        }
        BaseApp.removeRunOnMainThread(mScrollRunnable)
    }
}

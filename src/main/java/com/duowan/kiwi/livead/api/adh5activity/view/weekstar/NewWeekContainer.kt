/*
 * Shows live activity entries as web pages in a paged view that turns itself every five seconds,
 * inflated from a ViewStub only when data first arrives. The constructor subscribes to the live
 * activity list of IGameLiveModule. Each delivery goes to dealWithData, which inflates once and
 * then either hides the view, empties the adapter and stops paging, or fills the adapter, sizes
 * the dot indicator and restarts the carousel. The carousel is a self-reposting Runnable on a
 * main-thread Handler. onPause and onResume stop and restart it only while the container is
 * visible, and destroy stops it and unsubscribes.
 */
package com.duowan.kiwi.livead.api.adh5activity.view.weekstar

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout

import com.duowan.HUYA.ActCommEnt
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.util.FoldedScreenHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule
import com.duowan.kiwi.ui.widget.DotMark
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2
import com.dallevex.kiwiui.viewpager2.widget.KiwiViewPager2
import com.dallevex.mtp.utils.FP

import app.core.MathUtils2
import app.core.ServiceCenter2

/**
 * h5运营活动容器页
 */

class NewWeekContainer constructor(root: ViewStub) {

    companion object {
        private const val TAG = "NewWeekContainer"
        /**
         * Delay in milliseconds between automatic page turns.
         */
        private const val SCROLL_CAROUSEL_INTERVAL = 5 * 1000L

    }

    /**
     * Set in initView on first inflation, and the carousel is only posted after that, so the
     * Runnable never reads it uninitialized.
     */
    private lateinit var mActivityVp: KiwiViewPager2
    private lateinit var mDot: DotMark //小圆点
    private var rootView: View? = null
    private val adapter = WeekStarWebAdapter()
    /**
     * stopScrollCarousel clears every callback on this handler, so it must carry nothing but
     * carousel work.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Each run reposts itself, so one post keeps paging until stopScrollCarousel removes it or the
     * page count drops to one or fewer.
     */
    private val mRunnable = object : Runnable {
        override fun run() {
            val dataCnt: Int = adapter.itemCount
            val originVideoList = dataCnt
            // Returning here without reposting ends the loop.
            if (originVideoList <= 1) {
                return
            }
            val currIndex: Int = mActivityVp.currentItem
            val nextIndex: Int = currIndex + 1
            // The modulus wraps back to the start: with 3 pages at index 2, nextIndex 3 becomes 0
            // and the smoothly animated scroll returns to the first page.
            mActivityVp.setCurrentItem(nextIndex % MathUtils2.atLeast(dataCnt, 1), true)

            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "startScrollCarousel currIndex=" + currIndex + " nextIndex=" + nextIndex
                )
            }
            mHandler.postDelayed(this, SCROLL_CAROUSEL_INTERVAL)
        }
    }

    /**
     * Subscribing in the constructor means the stub is inflated on the first data delivery, not at
     * construction.
     */
    init {
        bindData(root)
    }

    private fun bindData(viewStub: ViewStub) {
        ServiceCenter2.getService(IGameLiveModule::class.java).bindLiveActivityList(this, object : ViewBinder<NewWeekContainer, List<ActCommEnt>>() {
            override fun bindView(view: NewWeekContainer?, list: List<ActCommEnt>?): Boolean {
                dealWithData(viewStub, list)
                return true
            }
        })
    }

    private fun dealWithData(viewStub: ViewStub, datas: List<ActCommEnt>?) {

        // A ViewStub can only be inflated once, so the inflated root is kept and reused for every
        // later delivery.
        if (rootView == null) {
            rootView = viewStub.inflate()
            rootView?.run {
                if (this != null) {
                    initView(this)
                }
            }
        }

        // A null or empty list hides the container and empties the adapter. It also stops the
        // carousel so no runnable keeps paging over zero pages.
        if (FP.empty(datas)) {
            setWeekContainerVisible(false)
            adapter.clearData()
            stopScrollCarousel()
            return
        }
        setWeekContainerVisible(true)

        // setData takes an ArrayList, so the delivered list must be one at runtime.
        var dataArray = datas as ArrayList<ActCommEnt>
        adapter.setData(dataArray)
        // Entries without a URL are dropped by the adapter, so the page count can be lower than
        // the list size, and the dots follow the adapter.
        val dataCnt = adapter.itemCount
        mDot.setDotCount(dataCnt)
        mDot.run {
            // Dots are shown only when there is more than one page to move between.
            so(dataCnt > 1) {
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
        KLog.info(TAG, "[dealWithData] -> mDot.visible = ${mDot.visibility}")

        // Restarting on every delivery also resets the five-second wait.
        startScrollCarousel()
    }

    /**
     * Sizes are scaled from a 375-unit design width. On a 1080 px display, the width is
     * 1080*60/375 = 172, the height is 1080*82/375 = 236 and the right margin is 1080*8/375 = 23,
     * each truncated by toInt.
     */
    private fun initLayout(root: View) {
        val width: Int = (FoldedScreenHelper.getDisplayWidth() * (60 / 375f)).toInt()
        val height: Int = (FoldedScreenHelper.getDisplayWidth() * (82 / 375f)).toInt()
        val params = RelativeLayout.LayoutParams(width, height)
        val rightMargin = (FoldedScreenHelper.getDisplayWidth() * (8 / 375f)).toInt()
        params.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE)
        params.rightMargin = rightMargin
        params.alignWithParent = true
        root.layoutParams = params
    }

    private fun initView(root: View) {

        mDot = root.findViewById(R.id.week_star_activity_vp_dot)
        mActivityVp = root.findViewById(R.id.week_star_activity_web_vp)

        initLayout(root)

        mActivityVp.adapter = adapter
        // Keeps the dot indicator on the current page for both user swipes and carousel scrolls.
        mActivityVp.registerOnPageChangeCallback(object : HuyaViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mDot.setCurrentIndex(position)
            }
        })
    }

    private fun startScrollCarousel() {
        // Stopping first keeps repeated starts from stacking several runnables, which would turn
        // pages faster than the interval.
        stopScrollCarousel()
        val dataCnt: Int = adapter.itemCount
        if (dataCnt <= 1) {
            return
        }
        mHandler.postDelayed(mRunnable, SCROLL_CAROUSEL_INTERVAL)
    }

    private fun stopScrollCarousel() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopScrollCarousel")
        }
        // A null token removes every pending callback and message on mHandler.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun unBindData() {
        ServiceCenter2.getService(IGameLiveModule::class.java).unbindLiveActivityList(this)
    }

    fun destroy() {
        stopScrollCarousel()
        unBindData()
    }

    /**
     * False before the stub has been inflated.
     */
    fun getWeekContainerVisible() = rootView != null && rootView!!.visibility == View.VISIBLE
    fun setWeekContainerVisible(isShow: Boolean) {
        // Does nothing before inflation, because rootView is still null.
        rootView?.run {
            so(isShow) {
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    fun onPause() {
        if (getWeekContainerVisible()) {
            stopScrollCarousel()
        }
    }

    fun onResume() {
        if (getWeekContainerVisible()) {
            startScrollCarousel()
        }
    }

}

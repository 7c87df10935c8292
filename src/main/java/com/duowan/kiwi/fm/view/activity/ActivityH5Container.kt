/*
 * Shows a pager of activity web pages inside a view stub that is inflated on first use, and
 * rotates through the pages automatically. Updates to the live activity list arrive through the
 * binder registered in bindData. Each update inflates the stub if needed, then either hides the
 * area, clears the adapter and stops rotation, or shows the area, passes the list to
 * ActivityWebAdapter, sizes the dot indicator and restarts rotation. Rotation is a main-thread
 * runnable that reposts itself; onPause and onResume pause and resume it only while the area is
 * visible.
 */
package com.duowan.kiwi.fm.view.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import app.core.MathUtils2
import app.core.ServiceCenter2
import com.duowan.HUYA.ActCommEnt
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule
import com.duowan.kiwi.ui.widget.DotMark
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2
import com.dallevex.kiwiui.viewpager2.widget.KiwiViewPager2
import com.dallevex.mtp.utils.FP

class ActivityH5Container {

    /**
     * 底部的活动H5整个区域和切换监听
     */
    private var rootView: View? = null
    /**
     * Called only when the area is shown; hiding the area sends no callback.
     */
    private var h5OnVisibleChangeListener: H5OnVisibleChangeListener? = null

    /**
     * H5活动列表vp, 适配器
     */
    private lateinit var mActivityVp: KiwiViewPager2
    private val adapter = ActivityWebAdapter()

    /**
     * 轮播主要逻辑
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Each run advances one page and reposts itself after SCROLL_CAROUSEL_INTERVAL, so a single
     * post keeps the rotation going until stopScrollCarousel removes it or the adapter holds one
     * page or fewer.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            val count = adapter.itemCount
            if (count <= 1) {
                return
            }
            val currItem = mActivityVp.currentItem
            val nextItem = currItem + 1
            // wrap around to the first page; the divisor is kept at 1 or more
            mActivityVp.setCurrentItem(nextItem % MathUtils2.atLeast(count, 1), true)
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "startScrollCarousel currIndex=$currItem nextIndex=$nextItem")
            }
            mHandler.postDelayed(this, SCROLL_CAROUSEL_INTERVAL)
        }
    }

    /**
     * 圆点指示器
     */
    private lateinit var mDot: DotMark

    interface H5OnVisibleChangeListener {
        fun onVisibleChange(isVisible: Boolean)
    }

    fun setH5OnVisibleChangeListener(h5OnVisibleChangeListener: H5OnVisibleChangeListener) {
        this.h5OnVisibleChangeListener = h5OnVisibleChangeListener
    }

    val view: View?
        get() = rootView


    fun onViewCreated(rootView: ViewStub) {
        bindData(rootView)
    }

    private fun bindData(root: ViewStub) {
        ServiceCenter2.getService(IGameLiveModule::class.java).bindLiveActivityList(this,
            object : ViewBinder<ActivityH5Container, List<ActCommEnt>?>() {
                override fun bindView(
                    view: ActivityH5Container?,
                    vo: List<ActCommEnt>?
                ): Boolean {
                    dealWithData(root, vo)
                    return true
                }
            }
        )
    }

    private fun dealWithData(root: ViewStub, actCommEntList: List<ActCommEnt>?) {
        // The stub is inflated only once, and the lateinit mDot and mActivityVp are assigned only
        // in initView, so both branches below depend on this inflation having run.
        if (rootView == null) {
            root.inflate()?.let {
                rootView = it
                initView(it)
            }
        }

        if (FP.empty(actCommEntList)) {
            setActivityContainerVisible(false)
            // Clearing keeps itemCount at 0, so a later resume or runnable tick will not rotate
            // stale pages.
            adapter.clearData()
            stopScrollCarousel()
        } else {
            setActivityContainerVisible(true)
            adapter.setData(actCommEntList as ArrayList<ActCommEnt>)
            val dotCount = actCommEntList.size
            mDot.setDotCount(dotCount)
            mDot.visibility = (dotCount > 1).so { View.VISIBLE } ?: View.GONE
            KLog.info(TAG, "[dealWithData] -> mDot.visible = ${mDot.visibility}")
            startScrollCarousel()
        }
    }


    private fun initView(rootView: View) {
        mDot = rootView.findViewById(R.id.activity_web_vp_dot)
        mActivityVp = rootView.findViewById(R.id.activity_web_vp)
        adapter.also { mActivityVp.adapter = it }
        mActivityVp.registerOnPageChangeCallback(object : HuyaViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the dot indicator on the visible page, whether the user swiped or the
                // rotation moved it.
                mDot.setCurrentIndex(position)
            }
        })
    }

    fun onResume() {
        if (getActivityVisible()) {
            startScrollCarousel()
        }
    }

    fun onPause() {
        if (getActivityVisible()) {
            stopScrollCarousel()
        }
    }

    //region 容器自身相关
    private fun setActivityContainerVisible(showActivityContainer: Boolean) {
        rootView?.apply {
            visibility = showActivityContainer.so { View.VISIBLE } ?: View.GONE
        }
        if (rootView != null && showActivityContainer) {
            h5OnVisibleChangeListener?.onVisibleChange(showActivityContainer)
        }
    }

    /**
     * False before the stub is inflated, which makes onResume and onPause do nothing until the
     * first list arrives.
     */
    fun getActivityVisible(): Boolean = rootView != null && rootView!!.visibility == View.VISIBLE
    //endregion

    //region 活动区轮播
    private fun startScrollCarousel() {
        // Clearing first leaves at most one pending rotation post, even when this runs on every
        // list update and every resume.
        stopScrollCarousel()
        if (adapter.itemCount > 1) {
            mHandler.postDelayed(mRunnable, SCROLL_CAROUSEL_INTERVAL)
        }
    }

    private fun stopScrollCarousel() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "stopScrollCarousel")
        }
        // A null token removes every pending callback and message on this handler; the only thing
        // this class posts to it is the rotation runnable.
        mHandler.removeCallbacksAndMessages(null)
    }
    //endregion

    //region 其他

    fun destroy() {
        // Removes pending rotation posts, then removes this container's binding to the live
        // activity list.
        stopScrollCarousel()
        unBindData()
    }

    private fun unBindData() {
        ServiceCenter2.getService(IGameLiveModule::class.java).unbindLiveActivityList(this)
    }


    companion object {
        const val TAG = "ActivityH5Container"
        const val SCROLL_CAROUSEL_INTERVAL = 5000L
    }
    //endregion
}

/*
 * Shows the interaction components as a tabbed, paged dialog. The adapter is created lazily from
 * the constructor data, and initViews then binds the ViewPager and tab strip to it. showByTag
 * records a special flag before showing, so initPage can open on the matching tab. The window is
 * laid out as an end-side panel in landscape or a bottom sheet in portrait, and destroying the
 * dialog tears down the adapter's pages.
 */
package com.dallevex.live.interact.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.core.ScreenUtils
import app.core.WindowUtil
import com.duowan.live.common.widget.SlidingTabLayout
import com.dallevex.live.interact.adapter.InteractTabAdapter
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.ui.CommonDialogFragment

// The default lets the fragment manager re-create it; with no data it has no tab and closes.
class InteractViewPagerFragment(data: ArrayList<BaseComponentInfo>? = null) : CommonDialogFragment() {

    companion object {
        const val  TAG = "LiveAutoTaskDialog"
        /**
         * Reuses a dialog already registered under TAG. In that case the passed data is ignored
         * and the existing instance keeps its own.
         */
        fun getInstance(fragmentManager : FragmentManager, data : ArrayList<BaseComponentInfo>?) : InteractViewPagerFragment{
            return fragmentManager.findFragmentByTag(TAG) as InteractViewPagerFragment? ?: InteractViewPagerFragment(data)
        }
    }


    /**
     * First accessed in initPage, after the view exists, so childFragmentManager, activity and
     * isLandscape are read at that moment.
     */
    private val mAdapter: InteractTabAdapter by lazy {
        initAdapter(data)
    }

    /**
     * Special flag of the tab to open first, set by showByTag.
     */
    private var mStartTag: String? = null

    /**
     * Assigned in initViews; reading either view before then throws.
     */
    lateinit var mTabLayout: SlidingTabLayout

    lateinit var mViewPage: ViewPager

    private fun initAdapter(data: ArrayList<BaseComponentInfo>?) : InteractTabAdapter{
        val adapter = InteractTabAdapter(childFragmentManager)
        adapter.setData(data, activity, isLandscape)
        return adapter
    }

    override fun portLayout(): Int {
        return R.layout.fragment_mutil_component
    }

    override fun landLayout(): Int {
        return R.layout.fragment_mutil_component
    }

    override fun getWindowWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getWindowHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    fun initPage() {
        mViewPage.setOffscreenPageLimit(0)
        mViewPage.setAdapter(mAdapter)
        mTabLayout.setViewPager(mViewPage)
        mAdapter.notifyDataSetChanged()
        // 没有tab的时候关掉这个Fragment
        if (mAdapter.getCount() == 0) {
            dismissAllowingStateLoss()
        }
        // This still runs after a dismiss, but an empty adapter makes getIndexByTag return -1, so
        // nothing changes. An unmatched tag leaves the pager on its first page.
        if (mStartTag != null) {
            val page: Int = mAdapter.getIndexByTag(mStartTag)
            if (page != -1) {
                mViewPage.setCurrentItem(page)
            }
        }
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun initViews() {
        mTabLayout = findViewById(R.id.task_tab_layout) as SlidingTabLayout
        mViewPage = findViewById(R.id.task_pager) as ViewPager
        initPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the adapter is lazy, this call builds it if initViews never ran, and then clears
        // it.
        mAdapter.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                // In landscape the window is a full-height panel windowWidth wide, pinned to the
                // end edge; in portrait it is a full-width sheet windowHeight tall at the bottom.
                if (isLandscape) {
                    window!!.setLayout(windowWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    window!!.setGravity(Gravity.END)
                    WindowUtil.setStatusBarTransparent(window, false)
                } else {
                    window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight)
                    window!!.setGravity(Gravity.BOTTOM)
                }
                // Colour 0 is fully transparent, so only the layout's own background is visible.
                window!!.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    override fun show(manager: FragmentManager?) {
        super.show(manager)
    }

    /**
     * The tag must be set before show, because initPage reads it when the views are created.
     */
    fun showByTag(manager: FragmentManager?, tag: String?) {
        mStartTag = tag
        show(manager)
    }
}

/*
 * Shows a tabbed ranking panel: a BaseViewPager fed by RankInteractionAdapter and driven by a
 * PagerSlidingTabStrip. The arguments bundle carries a screen type, the tab to open, an anchor id
 * and a RoomRankItem list. updateArguments copies these into fields, then recolours and repads the
 * root view to suit the screen type. onViewCreated binds views and builds the adapter, then reads
 * the arguments before seeding data and selecting the tab; onHiddenChanged repeats the read and
 * selection on each reshow. Back key, configuration change, root tap and the back icon all close
 * through hidePage. A display-ratio observer is subscribed in onViewCreated and unsubscribed in
 * onDestroyView.
 */
package com.duowan.kiwi.ranklist.rankinteraction

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.astuetz.PagerSlidingTabStrip
import com.duowan.HUYA.RoomRankItem
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.util.FoldedScreenHelper
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.mtp.utils.DensityUtil
import app.core.DisplayRatioConfig
import app.core.LandscapeChecker
import app.core.ScreenUtil3
import kotlin.math.max

class RankInteractionFragment : DynamicallyRecyclableFragment(),IBackKeyPress {

    companion object {
        const val TAG = "RankInteractionFragment"
        const val KEY_IS_LANDSCAPE_FROM_OPEN = "key_is_landscape_from_open"
        const val KEY_OPEN_COMPONENT_INDEX = "key_open_component_index"
        const val KEY_OPEN_COMPONENT_DATA = "key_open_component_data"
        const val KEY_NO_NEED_TOP_PADDING = "key_no_need_top_padding"
        const val KEY_SOURCE_STYLE = "key_source_style"
        const val KEY_CURRENT_CONTAINER_ID = "key_current_container_id"
        const val KEY_CURRENT_PAGE_ANCHOR_ID = "key_current_page_anchor_id"
        /**
         * The larger of width and height is the long side of the screen in either orientation; it
         * is computed once, when the class loads.
         */
        private val SCREEN_HEIGHT = max(ScreenUtil3.screenWidth(), ScreenUtil3.screenHeight())
        /**
         * Width of the landscape panel, 320dp converted to pixels once.
         */
        private val LANDSCAPE_SCREEN_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 320f)
    }

    /**
     * Each access looks the view up again, so it works only while the fragment's view exists.
     */
    private val mIconBack: View
        get() = findViewById(R.id.iv_back)

    private val mRankInteractionTabBar: View
        get() = findViewById(R.id.rank_interaction_tab_bar)

    lateinit var mViewPager: BaseViewPager
    private lateinit var mDivider: View
    private lateinit var mAdapter: RankInteractionAdapter
    private lateinit var mTabStrip: PagerSlidingTabStrip
    private lateinit var mInteractionPanelAreaContainer: LinearLayout

    var mRankInteractionData: ArrayList<RoomRankItem>? = null
    var mSelectComponentIndex = -1
    var mCurrentPid = 0L

    private var mScreenType: Int = 0
    private val screenType get() = mScreenType

    var mUseTranslucentStatus:Boolean = false

    /**
     * The screen type is read once, so both events carry the same value. Type 2 asks listeners to
     * hide the view; other types hide this fragment themselves.
     */
    private fun hidePage() {
        KLog.info(TAG, "hidePage")
        val localScreenType = this.screenType
        if (localScreenType == 2) {
            ArkUtils.send(RankEvents.HideRankInteractionView(localScreenType))
        } else {
            // Skips the commit while the activity is finishing; commitAllowingStateLoss avoids the
            // exception that a commit after the state is saved would raise.
            activity?.let { if (!it.isFinishing) { fragmentManager?.beginTransaction()?.hide(this@RankInteractionFragment)?.commitAllowingStateLoss() } }
        }
        ArkUtils.send(RankEvents.HideRankInteractionViewSuccess(localScreenType))
    }

    private fun updateArguments() {
        updateNewArguments()
        KLog.info(TAG, "[updateArguments] isLandscape: $screenType, selectIndex: $mSelectComponentIndex, size: ${mRankInteractionData?.size ?: 0}")
        // Before the view is created, or after it is destroyed, only the fields are refreshed.
        getView()?.let { initView ->
            updateColor(screenType)

            updateLayoutParams(initView)
        }
    }

    private fun updateColor(screenType:Int) {
        if (screenType == 1) {
            mInteractionPanelAreaContainer.setBackgroundResource(R.color.landscape_rank_interaction_container_bg)
            mViewPager.setBackgroundResource(R.color.landscape_rank_interaction_adapter_bg)
            mDivider.setBackgroundResource(R.color.landscape_rank_interaction_divider)
        } else {
            mInteractionPanelAreaContainer.setBackgroundResource(R.color.s_bg4)
            mViewPager.setBackgroundResource(R.color.s_bg3)
            mDivider.setBackgroundResource(R.color.s_line)
        }
    }

    private fun updateLayoutParams(initView: View) {
        // Reuses the existing params forced to fill the parent, or creates fresh ones if there are
        // none.
        val params = initView.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        } ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initView.layoutParams = params
        val isVertical = screenType
        KLog.info(TAG,"screenType: $screenType")
        when (isVertical) {
            0 -> {
                updatePadding()
                mInteractionPanelAreaContainer.setPadding(0,0,0,0)
                mIconBack.visibility = View.GONE
            }

            1 -> {
                if (LandscapeChecker.getInstance().hasBands()) {
                    // Left padding pushes the panel against the right edge. For example, a long
                    // side of 2400px, a 960px panel (320dp at density 3) and a 100px notch give a
                    // left padding of 1340. That leaves 1060px, and the container's 100px right
                    // padding keeps the content clear of the notch.
                    initView.setPadding(SCREEN_HEIGHT - LANDSCAPE_SCREEN_WIDTH - LandscapeChecker.notchWidth, 0, 0, 0)
                    mInteractionPanelAreaContainer.setPadding(0,0,LandscapeChecker.notchWidth,0)
                } else {
                    initView.setPadding(SCREEN_HEIGHT - LANDSCAPE_SCREEN_WIDTH, 0, 0, 0)
                    mInteractionPanelAreaContainer.setPadding(0,0,0,0)
                }
                mIconBack.visibility = View.GONE
            }

            else -> {
                // The top padding clears the status bar only when the status bar is translucent.
                initView.setPadding(0,if (mUseTranslucentStatus) ScreenUtil3.statusBarHeight() else 0, 0, 0)
                mInteractionPanelAreaContainer.setPadding(0,0,0,0)
                mIconBack.visibility = View.VISIBLE
            }
        }
    }

    private fun updateNewArguments() {
        arguments?.let {
            // A missing key falls back to screen type 0 and tab index -1.
            mScreenType = it.getInt(KEY_IS_LANDSCAPE_FROM_OPEN, 0)
            mSelectComponentIndex = it.getInt(KEY_OPEN_COMPONENT_INDEX, -1)
            mCurrentPid = it.getLong(KEY_CURRENT_PAGE_ANCHOR_ID, 0L)
            mRankInteractionData = it.getParcelableArrayList(KEY_OPEN_COMPONENT_DATA)
        }
    }

    private fun updatePadding() {
        // The branches are checked in order, so the no-top-padding flag wins over the translucent
        // status bar.
        val topPadding = when {
            argument(KEY_NO_NEED_TOP_PADDING, false).value -> 0
            mUseTranslucentStatus -> FoldedScreenHelper.getSpaceHeight(0, DisplayRatioConfig.getDisplayRatioDp().get().toFloat()) + ScreenUtil3.statusBarHeight()
            else -> FoldedScreenHelper.getSpaceHeight(0, DisplayRatioConfig.getDisplayRatioDp().get().toFloat())
        }
        view?.setPadding(0, topPadding, 0, 0)
    }

    /**
     * Only screen type 0 takes its top padding from the display ratio; the other types set their
     * padding in updateLayoutParams.
     */
    private val mRatioObserver = object : DependencyProperty.Observer<Float?>() {
        override fun onPropChange(t: Float?) {
            if (screenType == 0) {
                updatePadding()
            }
        }
    }

    override fun onBackKeyPressed(): Boolean {
        // The key press is consumed only while the panel is visible; otherwise it passes on.
        return if (isVisible) {
            hidePage()
            true
        } else {
            false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KLog.info(TAG, "onConfigurationChanged")
        // Any configuration change closes a panel the user can see, rather than re-laying it out.
        if (isVisibleToUser) {
            hidePage()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_rank_interaction_panel, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DisplayRatioConfig.unsubscribe(mRatioObserver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateArguments()
            // Each reshow may come with new arguments, so the requested tab is selected again
            // without animation.
            mViewPager.setCurrentItem(mSelectComponentIndex, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mInteractionPanelAreaContainer = view.findViewById(R.id.rank_interaction_panel_area_container)
        mTabStrip = view.findViewById(R.id.rank_interaction_tabs)
        mViewPager = view.findViewById(R.id.rank_interaction_pager)
        mDivider = view.findViewById<View>(R.id.rank_interaction_divider)
        // activity!! throws if the fragment is not attached.
        mAdapter = RankInteractionAdapter(activity!!, compatFragmentManager)
        mAdapter.sourceStyle = argument(KEY_SOURCE_STYLE, 0).value
        mViewPager.adapter = mAdapter
        mTabStrip.setViewPager(mViewPager)
        // This must run before initData and setCurrentItem, because it fills mRankInteractionData
        // and mSelectComponentIndex.
        updateArguments()
        mAdapter.initData(mRankInteractionData)
        mViewPager.setCurrentItem(mSelectComponentIndex, false)

        // A tap on the root view outside the panel's inner views closes the panel.
        view.setOnClickListener {
            hidePage()
        }
        mIconBack.setOnClickListener {
            hidePage()
        }
        // Consume clicks on the tab bar so they don't reach the root view and close the panel
        mRankInteractionTabBar.setOnClickListener { }

        // The subscription is paired with the unsubscribe in onDestroyView.
        DisplayRatioConfig.subscribe(mRatioObserver)
    }
}

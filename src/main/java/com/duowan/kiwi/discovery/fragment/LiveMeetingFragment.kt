/*
 * Shows a discovery page whose tabs are filter tags, each tab a sub-fragment in a view pager, and
 * switches between loading, content and error or empty views. The presenter is asked to load on
 * first visibility, on network recovery while an error is shown, and on refresh from an error
 * state. flushData builds a new pager adapter per response, binds the tab strip and wires a popup
 * that lists every tag for jumping between pages. The adapter's shared scroll listener slides the
 * tab container out of view when the list scrolls down and back when it scrolls up or reaches the
 * top. The no-network button's visibility doubles as the error-state flag.
 */
package com.duowan.kiwi.discovery.fragment

import android.animation.ObjectAnimator
import android.app.Fragment
import android.app.FragmentManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.astuetz.PagerSlidingTabStrip
import com.duowan.HUYA.FilterTag
import com.duowan.HUYA.UserRecListRsp
import com.duowan.ark.ui.BaseFragment
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.PullAbsListFragment
import com.duowan.kiwi.common.adapter.GetCurrentPagerAdapter
import com.duowan.kiwi.discovery.impl.R
import com.duowan.kiwi.discovery.view.DiscoveryRedDotTabStrip
import com.duowan.kiwi.listline.BaseRecycFragment
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.tag.FilterTagNode
import com.duowan.kiwi.ui.widget.tag.NormalTagPopup
import com.duowan.kiwi.ui.widget.tag.OnTagClickListener
import de.greenrobot.event.ThreadMode
import shared.AppInstallChecker
import shared.EventBus
import shared.LiveMeetingConfig
import shared.LiveMeetingPresenter
import shared.NetworkStatus
import shared.RoomEvents
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe

class LiveMeetingFragment : BaseFragment() {


    private val TAG = "LiveMeetingFragment"
    private lateinit var mTabStrip: PagerSlidingTabStrip
    private lateinit var mViewPager: BaseViewPager
    /**
     * Stays null until the first non-empty response reaches flushData. onVisibleToUser uses that
     * null to decide whether to load, and scroll or refresh calls do nothing while it is null.
     */
    private var mAdapter: LiveMeetingPagerAdapter? = null
    private lateinit var mNoNetwork: Button
    private lateinit var mContent: View
    private lateinit var mLoading: View
    private lateinit var mNestedScrollView: View
    private lateinit var mTabContainer: View
    private lateinit var mPopupAnchor: View
    private lateinit var mPopupSwitch: View
    private lateinit var mTabBar: View

    private val mPresenter: LiveMeetingPresenter = LiveMeetingPresenter(this)

    /**
     * Null whenever no popup has been built for the current adapter. flushData resets it so the
     * next tap builds a popup from the new response's tags.
     */
    private var mNormalTagPopup: NormalTagPopup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_discovery_live_metting, container, false)
        mTabStrip = view.findViewById(R.id.discovery_sliding_tab)
        mViewPager = view.findViewById(R.id.discovery_view_pager)
        mNoNetwork = view.findViewById(R.id.no_network)
        mContent = view.findViewById(R.id.content)
        mLoading = view.findViewById(R.id.loading)
        mNestedScrollView = view.findViewById(R.id.nested_scroll_view)
        mTabContainer = view.findViewById(R.id.mTabContainer)
        mTabBar = view.findViewById(R.id.tab_bar)
        // Tapping any tab closes an open tag popup and posts a collapse event, so the popup and
        // expanded state never outlive a tab switch.
        mTabStrip.setOnTabClickListener(object : PagerSlidingTabStrip.d {
            override fun a(v: View?, position: Int) {
                if (null != mNormalTagPopup) {
                    mNormalTagPopup!!.dismiss()
                }
                EventBus.post(RoomEvents.TabExpandEvent(false))
            }

        })
        // Hides the more-switch when actual is below max and shows it otherwise. For example, max
        // 5 and actual 3 hides it, while 5 and 5 shows it.
        mTabStrip.setOnTabLayoutListener(object : PagerSlidingTabStrip.e {
            override fun a(max: Int, actual: Int) {
                if (actual < max) {
                    mPopupSwitch.visibility = View.GONE
                } else {
                    mPopupSwitch.visibility = View.VISIBLE
                    mTabStrip.setScrollChangeListener(object : PagerSlidingTabStrip.ScrollChangeListener {
                        override fun a() {

                        }

                        override fun onScrollChange(curHorizontalOrigin: Int) {

                        }

                        override fun b() {

                        }

                        override fun c() {

                        }

                    })
                }
            }

        })
        mPopupAnchor = view.findViewById(R.id.view_temp)
        mPopupSwitch = view.findViewById(R.id.tab_strip_more_switch)
        return view
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        if (mAdapter == null) {//尚未加载数据时请求
            mPresenter.loadData()
        }
        // The event is posted on every visibility change while the config flag is false, which is
        // also the result when the key is absent.
        if (!ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("hyadr_discovery_accompany_switch", false)) {
            EventBus.post(DiscoveryRedDotTabStrip.RedDotEvent())
        }
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun flushData(userRecListRsp: UserRecListRsp) {

        // With neither tags nor items, the empty view replaces everything and the previous
        // adapter, tabs and popup are left as they were.
        if (FP.empty(userRecListRsp.vChildFilterTags) && FP.empty(userRecListRsp.getRecItems())) {
            showDataEmpty()
            return
        }

        // With items but no tags, the tab container is hidden and one blank FilterTag is added to
        // the response's own list. getCount is then 1, and that single page receives the loaded
        // items through position 0.
        if (FP.empty(userRecListRsp.vChildFilterTags)){
            mTabContainer.visibility = View.GONE
            val filterTag = FilterTag()
            userRecListRsp.vChildFilterTags.add(filterTag)
        }else{
            mTabContainer.visibility = View.VISIBLE
        }
        // The tab container is handed to the adapter as the view its scroll listener animates.
        val liveMeetingPagerAdapter = LiveMeetingPagerAdapter(userRecListRsp, AppInstallChecker.getFragmentManagerSafely(this), mTabContainer)
        // The old popup holds the old tag list, so it is dismissed and dropped before the new
        // adapter takes over.
        mNormalTagPopup?.dismiss()
        mNormalTagPopup = null
        mAdapter = liveMeetingPagerAdapter
        mViewPager.setAdapter(liveMeetingPagerAdapter)
        // Bound after setAdapter so the strip reads its titles from the new adapter's
        // getPageTitle.
        mTabStrip.setViewPager(mViewPager)

        mPopupSwitch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The popup lists the tags of the response that was shown most recently when the
                // switch was tapped.
                showNormalPopup(userRecListRsp.vChildFilterTags)
            }
        })
        showContentView()
    }

    private fun showNormalPopup(filterTagList: List<FilterTag>) {

        // map keeps the order of vChildFilterTags, so a popup position equals a pager index. The
        // nodes are only used when a new popup is built.
        val tagNodes: List<FilterTagNode> = filterTagList.map { FilterTagNode(it.getFilterId(),it) }

        if (null != mNormalTagPopup && mNormalTagPopup!!.isShowing) {
            return
        }

        // The popup and its listeners are created once per response and reused. Only the highlighted index is
        // updated before each show.
        if (null == mNormalTagPopup) {

            mNormalTagPopup = NormalTagPopup(activity, tagNodes, false, 12, R.color.state_text_black_orange_grey)
            mNormalTagPopup!!.setOnTagClickListener(object : OnTagClickListener {
                override fun onTagClick(item: FilterTagNode, position: Int) {
                    // The clicked position is used directly as the page index, which relies on the
                    // order kept by the mapping above.
                    mViewPager.setCurrentItem(position)
                    EventBus.post(RoomEvents.TabExpandEvent(false))
                }

            })
            mNormalTagPopup!!.isOutsideTouchable = true
            // Outside touches can dismiss it while it takes no focus, so the page behind keeps
            // receiving input.
            mNormalTagPopup!!.isFocusable = false
            mNormalTagPopup!!.setOnDismissListener({
                // Pairs with the TagPopupEvent(true) posted after each show, so listeners see one
                // open and one close per display.
                EventBus.post(RoomEvents.TagPopupEvent(false))
            })
        }
        // Highlights the tag of the page currently shown, since the user may have swiped since the
        // last show.
        mNormalTagPopup!!.updateIndex(mViewPager.getCurrentItem())
        mNormalTagPopup!!.showAsDropDown(mPopupAnchor)
        EventBus.post(RoomEvents.TagPopupEvent(true))
    }

    /**
     * Each error or empty method sets the button text and its top icon, then switches to the error
     * view that isErrorState detects.
     */
    fun showNetError() {
        mNoNetwork.setText(R.string.no_network)
        setEmptyType(PullAbsListFragment.EmptyType.NO_NETWORK)
        showErrorOrEmptyView()
    }

    fun showLoadError() {
        mNoNetwork.setText(R.string.kw_null_list)
        setEmptyType(PullAbsListFragment.EmptyType.LOAD_FAILED)
        showErrorOrEmptyView()
    }

    fun showDataEmpty() {
        mNoNetwork.setText(R.string.recommend_empty)
        setEmptyType(PullAbsListFragment.EmptyType.NO_CONTENT)
        showErrorOrEmptyView()
    }

    /**
     * The nested scroll view holds both the loading view and the error button, so it stays visible
     * for loading and for errors.
     */
    fun showLoadingView() {
        mLoading.visibility = View.VISIBLE
        mContent.visibility = View.GONE
        mNoNetwork.visibility = View.GONE
        mNestedScrollView.visibility = View.VISIBLE
    }

    private fun showContentView() {
        mLoading.visibility = View.GONE
        mContent.visibility = View.VISIBLE
        mNoNetwork.visibility = View.GONE
        mNestedScrollView.visibility = View.GONE
    }

    /**
     * NO_NETWORK and LOAD_FAILED share the failure icon, while NO_CONTENT and any other type use
     * the empty-list icon.
     */
    private fun setEmptyType(emptyType: PullAbsListFragment.EmptyType) {

        when (emptyType) {
            PullAbsListFragment.EmptyType.NO_CONTENT -> {
                setEmptyIcon(R.drawable.x_icon_list_empty)
            }
            PullAbsListFragment.EmptyType.NO_NETWORK -> {
                setEmptyIcon(R.drawable.x_loading_failed)
            }
            PullAbsListFragment.EmptyType.LOAD_FAILED -> {
                setEmptyIcon(R.drawable.x_loading_failed)
            }
            else -> setEmptyIcon(R.drawable.x_icon_list_empty)
        }
    }

    private fun showErrorOrEmptyView() {
        mLoading.visibility = View.GONE
        mContent.visibility = View.GONE
        mNoNetwork.visibility = View.VISIBLE
        mNestedScrollView.visibility = View.VISIBLE
    }

    private fun setEmptyIcon(drawById: Int) {
        var drawable: Drawable? = null
        // An id of -1 leaves the drawable null, which clears the button's top icon.
        if (-1 != drawById) {
            drawable = resourceSafely.getDrawable(drawById);
        }
        mNoNetwork.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    /**
     * 滚动当前recyclerView到顶部
     */
    fun scrollCurrentRecyclerViewTop() {
        // Null when no adapter exists, and only a LiveMeetingSubFragment page is scrolled.
        val fragment = mAdapter?.getCurrentFragment()

        if (fragment is LiveMeetingSubFragment) {
            fragment.scrollCurrentRecyclerViewTop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNetworkStatusChanged(event: NetworkStatus.NetworkAvailableSet<Boolean>) {
        // Only regained connectivity matters. It reloads just when the error view is up and the
        // page is visible, and losing the network changes nothing.
        val hasNet = event.value
        if (hasNet) {
            if (isErrorState() && isVisibleToUser) {//需要刷新
                mPresenter.loadData()
            }
        }
    }

    /**
     * 错误或空页面显示时返回true
     */
    fun isErrorState(): Boolean {
        return mNoNetwork.visibility == View.VISIBLE
    }

    /**
     * An error state needs a full reload through the presenter. Otherwise only the current page
     * refreshes, and with no adapter and no error nothing happens.
     */
    fun refresh() {
        if (isErrorState()) {//需要刷新
            KLog.info(TAG, "need refresh video +tab")
            mPresenter.loadData()
        } else {
            mAdapter?.refresh()
        }
    }

    inner class LiveMeetingPagerAdapter(private val mUserRecListRsp: UserRecListRsp, fm: FragmentManager, tabBar: View) : GetCurrentPagerAdapter(fm) {
        private val TAG = "LiveMeetingPagerAdapter"
        /**
         * Ensures only the first creation of page 0 gets the already loaded response. Any later
         * creation of that page, and every other page, receives null instead.
         */
        private var isFirst = true

        private val mTabBar: View = tabBar
        /**
         * One listener instance is shared by all pages, so its isShow and distance carry over when
         * the user switches pages.
         */
        private val mScrollListener = DiscoveryTabScrollListener(mTabBar)
        fun getMScrollListener(): DiscoveryTabScrollListener {
            return mScrollListener
        }

        override fun getItem(p0: Int): Fragment {
            val filterTag = mUserRecListRsp.vChildFilterTags[p0]
            KLog.debug(TAG, "getItem,position:%s,is first:%s", p0, isFirst)
            val subFragment: LiveMeetingSubFragment
            if (p0 == 0 && isFirst) {//首页复用已加载的数据
                subFragment = LiveMeetingSubFragment.newInstance(LiveMeetingConfig.getSubFragmentType(), filterTag, mUserRecListRsp)
                isFirst = false
            } else {
                subFragment = LiveMeetingSubFragment.newInstance(LiveMeetingConfig.getSubFragmentType(), filterTag, null)
            }

            return subFragment
        }

        /**
         * The shared listener is attached to whichever page becomes current, provided it is a
         * BaseRecycFragment.
         */
        override fun onPageSelected() {
            super.onPageSelected()

            val fragment = getCurrentFragment()
            if (fragment is BaseRecycFragment<*, *, *>) {
                fragment.setOnScrollListener(mScrollListener)
            }
        }

        override fun getTag(): String {
            return TAG
        }

        override fun getCount(): Int {
            return mUserRecListRsp.vChildFilterTags.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            val filterTag = mUserRecListRsp.vChildFilterTags.get(position)
            // A null tag or a null name gives an empty title.
            return filterTag?.getName() ?: ""
        }

        fun refresh() {
            val fragment = getCurrentFragment()
            if (fragment is LiveMeetingSubFragment) {
                fragment.refresh()
            }
        }


    }

    inner class DiscoveryTabScrollListener(targetView: View) : BaseRecycFragment.OnScrollListener {
        private val TAG = "DiscoveryTabScrollListener"
        /**
         * Starts false, so the first scroll callback at the top runs showTabBar, which animates
         * from -height to 0.
         */
        private var isShow = false
        /**
         * Sums dy only in the direction that would flip the bar's state, and resets to 0 after
         * each hide or show caused by it.
         */
        private var distance = 0
        private val mTargetView: View

        init {
            this.mTargetView = targetView
        }

        override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
            val lManger = recyclerView?.layoutManager as LinearLayoutManager
            val firstVisiblePosition = lManger.findFirstVisibleItemPosition()
            KLog.debug(TAG, "onScrolled,first visible?$firstVisiblePosition,is show?$isShow,distance:$distance")
            // At the top the bar is always brought back, but distance is not reset here.
            if (firstVisiblePosition == 0) {//recycle view重新回到顶部需要展示tab bar
                if (!isShow) showTabBar()
            } else {
                //hide
                if (distance > 25) {
                    if (isShow) {
                        hideTabBar()
                        distance = 0
                    }
                }
                //show
                if (distance < -25) {
                    if (!isShow) {
                        showTabBar()
                        distance = 0
                    }
                }
            }
            // Read as (isShow and dy > 0) or (!isShow and dy < 0). A shown bar counts only
            // downward scrolling and a hidden bar only upward scrolling.
            if (isShow && dy > 0 || (!isShow && dy < 0)) {
                distance += dy
            }

        }

        private fun hideTabBar() {
            isShow = false
            // Moves the bar up by its own measured height over 500 ms. A bar not yet measured has
            // height 0 and does not move.
            val animator = ObjectAnimator.ofFloat(mTargetView, View.TRANSLATION_Y, 0f, -mTargetView.measuredHeight.toFloat())
            animator.duration = 500
            animator.start()
        }

        private fun showTabBar() {
            isShow = true
            // The reverse slide from -measuredHeight back to 0, also over 500 ms.
            val animator = ObjectAnimator.ofFloat(mTargetView, View.TRANSLATION_Y, -mTargetView.measuredHeight.toFloat(), 0f)
            animator.duration = 500
            animator.start()
        }

    }
}

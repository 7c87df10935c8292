/*
 * Hosts the home screen: a tab strip over a view pager whose tabs come from MainRepository, a
 * pull-to-refresh container that forwards refresh and load-more to the current page, and a header
 * and search box styled from skin data. onViewCreated subscribes to skin updates, preloads the
 * master list and calls initView. initView builds the tabs once and builds them again on each
 * privacy-setting emission. Each build makes a new adapter, swaps the page listener and reinstalls
 * the refresh handlers. Every subscription is bound to the view lifecycle's ON_DESTROY.
 */
package com.dallevex.pitaya.home.main

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.astuetz.PitayaPagerSlidingTabStrip
import com.duowan.ark.util.KLog
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.kiwiui.widget.KiwiViewPager
import com.dallevex.mobile.biz.clipboarddialog.impl.OperatingDialogManager
import com.dallevex.pitaya.accompany.recommendmaster.viewmodel.RecommendMasterViewModelImpl
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.model.impl.SkinInfoViewModel
import com.dallevex.pitaya.home.tabinfo.ITabId
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.my.visitor.model.PitayaPrivacySettingVisitor
import com.noober.background.view.BLTextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.KRouterCore
import app.core.MapUtils
import app.core.RefreshLayoutControl
import app.core.ServiceCenter2
import app.core.SimpleMultiPurposeListener

class MainFragment : Fragment(), Refreshable {

    companion object {
        const val TAG = "MainFragment"
    }

    var adapter: TabPageAdapter? = null
    /**
     * Passed into every TabPageAdapter this fragment creates, so the same map survives when the
     * adapter is replaced.
     */
    val mFragmentHashMap = mutableMapOf<String, Fragment>()

    /**
     * Kept so that a rebuild can remove the previous listener before adding a new one; without it,
     * each privacy emission would stack another listener on the pager.
     */
    private var pageChangeListener: HuyaViewPager.SimpleOnPageChangeListener? = null

    /**
     * The view models below are scoped to the activity, so other fragments of that activity share
     * the same instances.
     */
    private val rocket: MainTabRocket by activityViewModels()

    private val skinInfoViewModel: SkinInfoViewModel by activityViewModels()

    private val recommendMaster: RecommendMasterViewModelImpl by activityViewModels()

    private fun initHomeDataAndView() {

        // Tabs are handled on the main thread because the subscriber touches views; the binding
        // stops delivery once the view reaches ON_DESTROY.
        LifecycleConvert.bindLifecycle(
            MainRepository.fetchHomepageTabs().observeOn(AndroidSchedulers.mainThread()),
            viewLifecycleOwner, Lifecycle.Event.ON_DESTROY
        ).subscribe { tabs ->
                val defaultIndex = tabs.indexOfFirst { it.isDefaultTab }.coerceAtLeast(0)

                // defaultIndex is the first tab flagged as default, or 0 if none is: indexOfFirst
                // returns -1, which coerceAtLeast raises to 0. For example, flags [false, true,
                // false] give 1. The spread copies the tabs into a new Array<ITabId> for the
                // adapter.
                adapter = TabPageAdapter(childFragmentManager, requireContext(), mFragmentHashMap, arrayOf<ITabId>(*tabs))
                val uiControl = requireView().findViewById<BaseViewPager>(R.id.main_viewPager)
                // Keeps up to two pages on each side of the current one alive.
                uiControl.offscreenPageLimit = 2
                uiControl.setAdapter(adapter, defaultIndex)

                val pagerTab = requireView().findViewById<PitayaPagerSlidingTabStrip>(R.id.tab)
                pagerTab.initPosition(defaultIndex)
                // The strip is attached to the same main_viewPager view, looked up here as a
                // KiwiViewPager.
                pagerTab.setViewPager(requireView().findViewById<KiwiViewPager>(R.id.main_viewPager))

                pageChangeListener?.let { uiControl.removeOnPageChangeListener(it) }
                val listener = object : HuyaViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // On every page change, the ref label and the tab-click statistic follow
                        // the newly selected tab.
                        updateRef(tabs, position)

                        val tabId = tabs[position]
                        RecommendStatistic.clickTopTab(tabId.getFragmentName(requireView().findViewById<BaseViewPager>(R.id.main_viewPager).context))
                    }
                }
                pageChangeListener = listener
                uiControl.addOnPageChangeListener(listener)

                requireView().findViewById<View>(R.id.search).onSingleClick {
                    if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_by_auth_title)) {
                        KRouterCore.builderFromString("pitayasearch/searchHome").navigate(activity)
                        RecommendStatistic.clickSearch()
                    }
                }
                // Sets the ref for the starting tab directly, since no page change has happened
                // yet.
                updateRef(tabs, defaultIndex)

                // rocket receives the pager after the adapter and listener are in place.
                rocket.setupViewPager(requireView().findViewById(R.id.main_viewPager))
            }

        // This setup runs right away on each call and does not wait for the tabs. The header
        // height is 80 dp converted with the system density, for example 80 × 3.0 = 240 px.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresher).run {
            setRefreshHeader(PitayaRefreshHeader(this@MainFragment.context).also {
                it.setBackgroundColor(Color.parseColor("#00000000"))//背景设置成透明
            }, ViewGroup.LayoutParams.MATCH_PARENT, (80 * Resources.getSystem().displayMetrics.density).toInt())//设置下拉刷新
            setEnableLoadMore(false)
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {

                // Reads adapter at call time, so it always acts on the newest one. Nothing happens
                // before tabs arrive (adapter null) or if the pager index falls outside the
                // adapter's count.
                private fun onCurrentItem(action: (Fragment) -> Unit) {
                    val localAdapter = adapter
                    val localIndex =
                        requireView().findViewById<BaseViewPager>(R.id.main_viewPager).currentItem
                    if (localAdapter != null && localIndex >= 0 && localIndex < localAdapter.count) {
                        action(localAdapter.getItem(localIndex))
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayoutControl) {
                    super.onLoadMore(refreshLayout)
                    onCurrentItem { fragment ->
                        if (fragment is Refreshable) {
                            // The child reports back later: noMore closes the footer with no more
                            // data, otherwise finish is passed through.
                            fragment.onLoadMore { finish, noMore ->
                                if (noMore) {
                                    refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    refreshLayout.finishLoadMore(finish)
                                }
                            }
                        }
                    }
                    // Schedules a finish 2000 ms later whether or not the child answered, so the
                    // footer also closes when the current page is not Refreshable.
                    refreshLayout.finishLoadMore(2 * 1000)
                }

                override fun onRefresh(refreshLayout: RefreshLayoutControl) {
                    super.onRefresh(refreshLayout)
                    onCurrentItem { fragment ->
                        if (fragment is Refreshable) {
                            fragment.onRefresh { refreshLayout.finishRefresh(it) }
                        }
                    }
                    // The same kind of closing for refresh, after 5000 ms.
                    refreshLayout.finishRefresh(5 * 1000)
                }
            })
        }
    }


    @SuppressLint("CheckResult")
    private fun initView() {
        // The first build runs immediately, and the subscription below repeats the whole build on
        // every privacy-setting emission.
        initHomeDataAndView()

        LifecycleConvert.bindLifecycle(
            PitayaPrivacySettingVisitor.mPrivacySettingSubject.observeOn(AndroidSchedulers.mainThread()),
            viewLifecycleOwner, Lifecycle.Event.ON_DESTROY
        ).subscribe {
                initHomeDataAndView()
            }
    }

    /**
     * Maps the tab's subTabId to a tracing ref. Ids 3, 1 and 2 get their own labels, and any other
     * id falls back to the last label. For example, a tab with subTabId 2 sets the third label.
     */
    fun updateRef(tabs: Array<MainSubTabId>, position: Int) {
        //打点Ref设置
        val huyaRefTracer = ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer
        huyaRefTracer.setRef(
            when (tabs[position].subTabId) {
                3 -> "首页/附近"
                1 -> "首页/订阅"
                2 -> "首页/视频"
                else -> "首页/找陪玩"
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hy_fragment_main, container, false)
    }

    /**
     * Called by a parent. It triggers the layout's own refresh, which in turn refreshes the
     * current child page. It then reports success at once without waiting. If the view is gone,
     * only the callback runs.
     */
    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        view?.findViewById<SmartRefreshLayout>(R.id.refresher)?.autoRefresh()
        finishRefresh(true)
    }

    /**
     * Same as onRefresh, but for load-more. It always reports finished with noMore false.
     */
    override fun onLoadMore(finishLoadMore: (Boolean, isNoMore: Boolean) -> Unit) {
        view?.findViewById<SmartRefreshLayout>(R.id.refresher)?.autoLoadMore()
        finishLoadMore(true, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the transparent status bar with dark text comes back after other
        // screens change it.
        ImmersionBar.with(this, true).statusBarDarkFont(true).transparentStatusBar().init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //首页皮肤
        LifecycleConvert.bindLifecycle(
            skinInfoViewModel.skinPath.observeOn(AndroidSchedulers.mainThread()),
            viewLifecycleOwner, Lifecycle.Event.ON_DESTROY
        )
            .subscribe({
                try {
                    //首页背景图
                    val skinPath = it.path
                    // Only a non-empty path updates the header, using home_header.png inside that
                    // directory.
                    if (skinPath.isNotEmpty()) {
                        rocket.updateSkinPath(it.path)

                        this@MainFragment.view?.findViewById<FrameLayout>(R.id.header)?.background = BitmapDrawable(
                            context?.resources,
                            BitmapFactory.decodeFile("${it.path}/home_header.png"))
                    }

                    val skinExtra = it.extra
                    // Extra values restyle the search box. The home_search_bg_color key defaults
                    // to #F0F1F2, and the corner radius is 20 dp truncated to whole pixels, for
                    // example 20 × 2.625 = 52.5, which becomes 52.
                    if (skinExtra != null && skinExtra.isNotEmpty()) {
                        rocket.updateSkinExtra(it.extra)
                        val bgColorStr = MapUtils.get(it.extra!!, "home_search_bg_color", "#F0F1F2")
                        val color = Color.parseColor(bgColorStr)
                        val drawable = GradientDrawable()
                        drawable.setColor(color)
                        drawable.cornerRadius = (20 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
                        this@MainFragment.view?.findViewById<BLTextView>(R.id.search)?.background = drawable
                    }
                } catch (e: Exception) {
                    // Failures here, such as an unparsable color string, are logged. The emission
                    // is skipped and the subscription stays active.
                    KLog.error("skinPath decodeFile fail:${e.message}")
                }
            }, { e ->
                KLog.error(TAG, "skinPath fail:${e.message}")
            })

        // Loads the master list from local storage, before the tabs are built.
        recommendMaster.preloadMasterListFromLocal()
        initView()

        OperatingDialogManager().registerMainFragmentLifecycle(this)
    }
}

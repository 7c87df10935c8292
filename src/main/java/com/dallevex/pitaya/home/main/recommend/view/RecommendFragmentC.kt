/*
 * Shows the recommend home tab: a featured skill list above a two-page pager (master list, then
 * nearby), inside a sticky nested container whose status layer switches between loading, content,
 * empty and network error. RecommendViewModelC is built around the skill presenter and emits
 * RecommendModelC values, which updateUi turns into visibility and status changes. Data reloads on
 * first resume, on a periodic ticker, after login, from the error page's button and on
 * pull-to-refresh. A pull-to-refresh also refreshes the current pager page and waits for both
 * results. Scroll changes from the container and the master list are forwarded to the
 * activity-scoped MainTabRocket.
 */
package com.dallevex.pitaya.home.main.recommend.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.pitaya.accompany.api.IPitayaAccompany
import com.dallevex.pitaya.accompany.api.recommendmaster.RecommendMasterViewModel
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.main.TabPageAdapter
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelC
import com.dallevex.pitaya.home.main.recommend.presenter.RecommendViewModelC
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.tabinfo.ITabId
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.mvp.status.PitayaPageStatusWithButton
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.synthetic.main.recommend_fragment_c.*
import mobile.yy.com.nestedtouch.StickyNestedLayout
import app.core.ServiceCenter2

/**
 * 首页推荐单Tab视图：精品 + TabPages
 */
class RecommendFragmentC : Fragment(), Refreshable {

    /**
     * Read from the "abtest_tab" argument, with a fresh MainSubTabId when absent; only its type is
     * used, for the page-shown statistic.
     */
    private val tabId by argument("abtest_tab", MainSubTabId())

    private lateinit var subTabAdapter: TabPageAdapter

    /**
     * Makes the initial load run once per view: onResume clears it and onViewCreated sets it back
     * to true, so a recreated view loads again on its next resume.
     */
    private val firstTime = AtomicBoolean(true)

    /**
     * requireActivity throws when the fragment is detached, so the first access must come after
     * attach.
     */
    private val recommendMaster: RecommendMasterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IPitayaAccompany::class.java).createRecommendMasterViewModel(requireActivity())
    }

    /**
     * The same presenter instance feeds the view model factory and skillAdapter, so the list shown
     * and the data loaded share one source.
     */
    private val skillPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IPitayaAccompany::class.java).createSkillListPresenter(requireContext(), this)
    }

    private val skillAdapter by lazy(LazyThreadSafetyMode.NONE) {
        skillPresenter.skillItemAdapter
    }

    /**
     * A custom factory is needed because RecommendViewModelC takes the presenter in its
     * constructor; the cast assumes only RecommendViewModelC is ever requested.
     */
    private val viewModel by viewModels<RecommendViewModelC> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RecommendViewModelC(skillPresenter) as T
        }
    }

    private val rocket by activityViewModels<MainTabRocket>()

    /**
     * Assigned in onViewCreated before the data subscription starts, so updateUi can always call
     * transform on it.
     */
    private lateinit var status: PageStatusTransformer

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the presenter can handle requests it started from this fragment.
        skillPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recommend_fragment_c, container, false)
    }

    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        viewModel.updateData { success ->
            finishLoadMore(success, false)
        }
    }

    override fun onPause() {
        RecommendStatistic.onRecommendPageVisibleChange(false)
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        // Counts the two refresh sources, the skill data and the current pager page. For example,
        // if the skill data reports true and the page reports false, waitLock reaches 0 on the
        // second call and finishRefresh(false) runs.
        var waitLock = 2
        var success = true

        fun tryFinishCallback(s: Boolean) {
            success = success and s
            waitLock--
            if (waitLock <= 0) {
                finishRefresh(success)
                // The synthetic view lookup gives null once the view is gone, so the scroll-to-top
                // is skipped then.
                recommend_container?.scrollTo(0, 0)
            }
        }

        // 技能列表刷新
        if (isAdded) {
            viewModel.updateData {
                tryFinishCallback(it)
            }
        } else {
            // Counted as success so the counter still reaches zero when the fragment is not added.
            tryFinishCallback(true)
        }

        // 刷新当前Tab
        val item = subTabAdapter.getItem(viewPager.currentItem)
        if (item is Refreshable) {
            item.onRefresh { success -> tryFinishCallback(success) }
        } else {
            // Pages that are not Refreshable count as a successful refresh.
            tryFinishCallback(true)
        }

        RecommendStatistic.refresh()
    }

    override fun onResume() {
        super.onResume()
        if (firstTime.compareAndSet(true, false)) {
            viewModel.updateData()
            RecommendStatistic.showPage(tabId.type)
        }
        // Reported on every resume, paired with the false report in onPause.
        RecommendStatistic.onRecommendPageVisibleChange(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 精品技能
        refreshSkillList.adapter = skillAdapter

        // 创建 viewpager 适配器
        val tabs = arrayOf(
            RecommendTab.Master(recommendMaster),
            RecommendTab.NearBy
        )
        recommend_tab_filter.onSingleClick { recommendMaster.showFilterDialog(childFragmentManager) }
        viewPager.addOnPageChangeListener(object : HuyaViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The filter button shows only on the Master page. This runs only on page changes,
                // so the initial visibility comes from the layout.
                val filter = recommend_tab_filter
                (tabs[position] is RecommendTab.Master).so { filter.apply { visibility = View.VISIBLE } }
                    ?: run { filter.visibility = View.GONE }

                RecommendStatistic.clickTopTab(tabs[position].getFragmentName(view.context))
            }
        })
        // Tabs are passed in array order, so a pager position indexes the same entry in tabs.
        subTabAdapter = TabPageAdapter(
            childFragmentManager,
            requireContext(),
            mutableMapOf(),
            arrayOf<ITabId>(*tabs)
        )
        viewPager.adapter = subTabAdapter
        pagerTab.setViewPager(viewPager)
        // The container's y offset goes to onScrollChange, while the master list below reports
        // per-event deltas to onScrollChange2.
        recommend_container.addOnScrollListener(object : StickyNestedLayout.OnScrollListener {
            override fun onScroll(view: StickyNestedLayout, x: Int, y: Int) {
                rocket.onScrollChange(dy = y)
            }
        })
        recommendMaster.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                rocket.onScrollChange2(dy = dy)
            }
        })

        // 定时刷新
        RefreshPageTicker
            .Builder()
            .fragment(this)
            .onDataChange(viewModel.data)
            .start {
                // The ticker is tied to this fragment and to viewModel.data, and it reloads
                // periodically.
                viewModel.updateData()
            }
        // The login stream lives until the view's ON_DESTROY; each LoggedIn state triggers a
        // reload.
        LifecycleConvert.bindLifecycle(
            ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginStateObservable,
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        ).subscribe { state ->
            if (state == EventLogin.LoginState.LoggedIn) {
                viewModel.updateData()
            }
        }

        // bind state
        status = PageStatusTransformer.newInstance(viewLifecycleOwner, recommend_container) {
            // Registers the status pages that updateUi switches between by their internal status
            // keys.
            loading()
            content()
            empty("暂时还没有内容，稍后再来看看吧~")
            "internal_status_network_error" {
                PitayaPageStatusWithButton(
                    "去找大神的网络连接错误",
                    "点击刷新",
                    "anim/default_motion_neterror.json"
                ) {
                    viewModel.updateData()
                }
            }
        }
        // Shows loading until the first model arrives.
        status.transform("internal_status_loading")
        firstTime.set(true)

        // 渲染界面
        LifecycleConvert.bindLifecycle(viewModel.data, viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe { model ->
                updateUi(model)
            }
    }

    /**
     * Destructures model into master, tabPages and error.
     */
    private fun updateUi(model: RecommendModelC) {
        val (master, tabPages, error) = model
        // The featured list is hidden when master is null or has no skills. Otherwise the adapter
        // gets the skills and is fully re-bound.
        if (master == null || master.skills.isEmpty()) {
            refreshSkillList.visibility = View.GONE
        } else {
            refreshSkillList.visibility = View.VISIBLE
            skillAdapter.items = master.skills
            skillAdapter.notifyDataSetChanged()
        }
        // The tab section is hidden when tabPages is null or empty.
        if (tabPages.isNullOrEmpty()) {
            subTabContainer.visibility = View.GONE
        } else {
            subTabContainer.visibility = View.VISIBLE
        }
        // An error takes precedence over everything else. Otherwise, a null master shows the empty
        // page. A master with no skills still shows content, with only the featured list hidden.
        status.transform(when {
            error != null -> "internal_status_network_error"
            master == null -> "internal_status_empty"
            else -> "internal_status_content_view"
        })
    }
}

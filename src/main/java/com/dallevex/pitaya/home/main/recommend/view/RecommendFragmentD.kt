/*
 * Drives the recommend page. It inflates one of two head widgets, chosen by a dynamic config
 * value, and sets up a two-page sub pager, a horizontal quick filter list and scroll forwarding to
 * the activity-scoped MainTabRocket. Streams from RecommendViewModelD and the activity-shared
 * RecommendMasterViewModelImpl feed the private update methods, which push banners, skills,
 * titles, filters and page status into the views. Quick filter choices go back through
 * recommendMaster and can switch the pager to the NearBy page. A refresh fans out to the view
 * model and the current sub tab, and it finishes only after both report back.
 */
package com.dallevex.pitaya.home.main.recommend.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.safe.SafeLinearLayoutManager
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.NoHorScrollViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.IPitayaAccompany
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.accompany.recommendmaster.model.RecommendMasterFilter
import com.dallevex.pitaya.accompany.recommendmaster.viewmodel.RecommendMasterViewModelImpl
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.selector.ToggleNodeSelectorFactory
import com.dallevex.pitaya.home.main.TabPageAdapter
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelD
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelDFilter
import com.dallevex.pitaya.home.main.recommend.presenter.RecommendViewModelD
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.QuickFilterItemViewBinder
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import com.dallevex.pitaya.home.widget.IHomeHeadRecommend
import com.dallevex.pitaya.home.tabinfo.ITabId
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.PitayaPageStatusWithButton
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.my.visitor.model.PitayaPrivacySettingVisitor
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import me.drakeet.multitype.MultiTypeAdapter
import mobile.yy.com.nestedtouch.StickyNestedLayout
import app.core.AppConfig2
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2

// 精品推荐
class RecommendFragmentD : Fragment(), Refreshable {
    companion object {
        const val TAG = "RecommendFragmentD"
    }

    /**
     * Set from config in onViewCreated and passed as useOldStyle to each updateHomeOperationData
     * call, so loads match the widget style that was inflated.
     */
    var mRecommendWidgetOldStyle = true

    /**
     * Stays unassigned when the stub inflate or the cast fails; each use goes through a safe call,
     * so the rest of the page still binds without a head widget.
     */
    var mHomeRecommendWidget: IHomeHeadRecommend? = null

    /**
     * Assigned in onViewCreated before the data stream is subscribed, because updateUi calls
     * transform on it.
     */
    private lateinit var status: PageStatusTransformer
    /**
     * Read from the fragment arguments under "abtest_tab", with a new MainSubTabId as the default;
     * only its type is used, in RecommendStatistic.showPage.
     */
    private val tabId by argument("abtest_tab", MainSubTabId())
    /**
     * Activity-scoped, so this fragment and the RecommendTab.Master page it is handed to share one
     * filter, banner and master list state.
     */
    private val recommendMaster by activityViewModels<RecommendMasterViewModelImpl>()
    private lateinit var subTabAdapter: TabPageAdapter
    private val quickFilterAdapter = MultiTypeAdapter()
    /**
     * Built on first access, which must come after attach because requireContext is called; the
     * viewModel factory and skillAdapter both trigger it, and the NONE mode assumes main-thread
     * access only.
     */
    private val skillPresenter : ISkillListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IPitayaAccompany::class.java)
            .createSkillListPresenter(requireContext(), this)
    }

    private val skillAdapter by lazy(LazyThreadSafetyMode.NONE) {
        skillPresenter.skillItemAdapter
    }

    /**
     * Built through a factory because RecommendViewModelD takes this fragment's skill presenter.
     */
    private val viewModel by viewModels<RecommendViewModelD> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RecommendViewModelD(skillPresenter) as T
        }
    }
    private val rocket by activityViewModels<MainTabRocket>()

    /**
     * Every activity result is forwarded to the skill presenter after the default handling.
     */
    override fun onActivityResult(requestCode:Int,resultCode:Int,data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        skillPresenter.onActivityResult(requestCode,resultCode,data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recommend_d, container, false)
    }

    /**
     * Load more reuses the operation data request; its result becomes the first callback argument,
     * and the second argument is always false.
     */
    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        viewModel.updateHomeOperationData({ finishLoadMore(it, false) }, mRecommendWidgetOldStyle)
    }

    override fun onPause() {
        RecommendStatistic.onRecommendPageVisibleChange(false)
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        // Finishes the refresh once both the operation data and the current sub tab have reported back
        fun tryFinishCallback(
            isSuc: Ref.BooleanRef,
            count: Ref.IntRef,
            finishRefresh: (Boolean) -> Unit,
            fragment: RecommendFragmentD,
            success: Boolean
        ) {

            // The result is the AND of every report, so a single failure makes the final result
            // false.
            isSuc.element = success and isSuc.element
            val isOk = isSuc.element

            // The count starts at 2. For example, data succeeds (count 1, still true), then the
            // sub tab fails (count 0, false): finishRefresh(false) runs and the container scrolls
            // back to the top.
            count.element = count.element - 1
            if (count.element <= 0) {
                finishRefresh.invoke(isOk)
                fragment.view?.findViewById<StickyNestedLayout>(R.id.recommend_container)?.scrollTo(0, 0)
            }
        }

        val count = Ref.IntRef().also { it.element = 2 }
        val isSuc = Ref.BooleanRef().also { it.element = true }
        // When the fragment is not added, the data half counts as a success at once, so the
        // countdown can still reach zero.
        if (isAdded) viewModel.updateHomeOperationData(
            { tryFinishCallback(isSuc, count, finishRefresh, this, it) },
            mRecommendWidgetOldStyle
        )
        else tryFinishCallback(isSuc, count, finishRefresh, this, true)
        // The second report comes from the page the pager currently shows; a page that is not
        // Refreshable counts as an immediate success.
        if (::subTabAdapter.isInitialized) subTabAdapter.run {
            val fragment = getItem(requireView().findViewById<NoHorScrollViewPager>(R.id.sub_tab_pager).currentItem)
            if(fragment is Refreshable) {
                fragment.onRefresh { tryFinishCallback(isSuc, count, finishRefresh, this@RecommendFragmentD, it) }
            } else {
                tryFinishCallback(isSuc, count, finishRefresh, this@RecommendFragmentD,true)
            }
        }
        RecommendStatistic.refresh()
    }

    override fun onResume() {
        super.onResume()
        RecommendStatistic.onRecommendPageVisibleChange(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Config values below 1 select the old style head widget
        val oldStyle =
            ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getInt("key_home_view_recommend_ab", 1) < 1
        mRecommendWidgetOldStyle = oldStyle
        // Each style has its own ViewStub in the layout, and only the chosen one is inflated.
        val stubWidgetId = if (oldStyle) R.id.layout_recommend_widget11111 else R.id.layout_recommend_widget2
        var viewStub: ViewStub? = null
        // If the inflate throws, or the inflated view is not an IHomeHeadRecommend, the catch logs
        // the message and mHomeRecommendWidget is not assigned.
        try {
            viewStub = view.findViewById<View>(stubWidgetId) as? ViewStub
            val fakeTitleBar = viewStub?.inflate()
            mHomeRecommendWidget = fakeTitleBar as IHomeHeadRecommend
        } catch (e: Exception) {
            viewStub?.visibility = View.VISIBLE
            KLog.error(TAG, "viewStub inflate exception:" + e.message)
        }
        // The widget receives the lazily created skill adapter, which creates the skill presenter
        // here if nothing has created it yet.
        mHomeRecommendWidget?.setSkillAdapter(skillAdapter)
        requireView().findViewById<View>(R.id.recommend_tab_filter).onSingleClick {
            recommendMaster.showFilterDialog(childFragmentManager)
        }

        // Array order fixes the page indexes: Master is page 0, which updateTabFragment falls back
        // to, and NearBy is page 1.
        val tabs = arrayOf(
            RecommendTab.Master(recommendMaster),
            RecommendTab.NearBy
        )

        subTabAdapter = TabPageAdapter(childFragmentManager, requireContext(), mutableMapOf(), arrayOf<ITabId>(*tabs))
        requireView().findViewById<NoHorScrollViewPager>(R.id.sub_tab_pager).adapter = subTabAdapter
        requireView().findViewById<RecyclerView>(R.id.quick_filter_recycler_view).apply {
            layoutManager = SafeLinearLayoutManager(this@RecommendFragmentD.context, RecyclerView.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.quick_filter_recycler_view).adapter = quickFilterAdapter

        // The outer container reports its absolute scrollY to the rocket, while the master list
        // listener below reports per-event dy deltas through onScrollChange2.
        requireView().findViewById<StickyNestedLayout>(R.id.recommend_container)
            .addOnScrollListener(object : StickyNestedLayout.OnScrollListener{
                override fun onScroll(stickyNestedLayout: StickyNestedLayout, x: Int, scrollY: Int) {
                    rocket.onScrollChange(scrollY)
                }
            })

        recommendMaster.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                rocket.onScrollChange2(dy)
            }
        })

        setupViewPager()


        // The ticker is bound to this fragment and to viewModel.data; its start callback reloads
        // the operation data with the current style flag.
        RefreshPageTicker.Builder()
            .fragment(this)
            .onDataChange(viewModel.data)
            .start { viewModel.updateHomeOperationData(useOldStyle = mRecommendWidgetOldStyle) }
        rocket.mTabChangeLiveData.observe(viewLifecycleOwner){
            if(isAdded) {
                // A missing key defaults to true, so the banner keeps looping unless the tab map
                // says otherwise.
                val canBannerLoop = MapUtils.get(it, "0-1", true)
                mHomeRecommendWidget?.startLoopBanner(canBannerLoop)
            }
        }
        // Login state changes are handled on the main thread until the view is destroyed. LoggedIn
        // emits true on the privacy subject and reloads both the operation data and the master
        // list; NoLogin only resets the stored privacy setting.
        ServiceCenter2.getService(ILoginComponent::class.java)
            .loginModule
            .loginStateObservable
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginState: EventLogin.LoginState ->
                if (loginState == EventLogin.LoginState.LoggedIn
            ) {
                PitayaPrivacySettingVisitor.mPrivacySettingSubject.onNext(true)
                viewModel.updateHomeOperationData(useOldStyle = mRecommendWidgetOldStyle)
                recommendMaster.updateMasterList(true)
            } else if (loginState == EventLogin.LoginState.NoLogin) {
                    AppConfig2.setPrivacySetting(-1)
            }
        }
        // Registers loading, content, empty and network error states on the container; the error
        // state's button calls onRefresh with a no-op callback.
        status =
            PageStatusTransformer.newInstance(
                viewLifecycleOwner,
                view.findViewById<View>(R.id.recommend_container)
            ) {
                loading()
                content()
                empty("暂时还没有内容，稍后再来看看吧~")
                invoke("internal_status_network_error") {
                    PitayaPageStatusWithButton(
                        "去找大神的网络连接错误",
                        "点击刷新",
                        "anim/default_motion_neterror.json"
                    ) {
                        onRefresh {  }
                    }
                }
            }
        // The page starts in the loading state until the first data emission reaches updateUi.
        status.transform("internal_status_loading")

        // Special list emissions resync the selected state of the quick filter list, and banner
        // list emissions go straight to the head widget.
        recommendMaster.getSpecialList().bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe(::updateQuickFilterData)
        recommendMaster.getBannerList().bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe(::updateBanner)
        // Like the neighbouring streams, this subscription is bound to the view lifecycle.
        viewModel.updateTitle.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe(::updateRecommendTitle)
        // Data, filter and entry URL emissions drive updateUi, updateFilterData and updateEntry.
        viewModel.data.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe(::updateUi)
        viewModel.mFilterData.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe(::updateFilterData)
        viewModel.entryUrl.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe(::updateEntry)

        viewModel.updateRecommendMasterTitle(viewLifecycleOwner)
        // The initial load uses the style flag set earlier in this method.
        viewModel.updateHomeOperationData(useOldStyle = mRecommendWidgetOldStyle)

        viewModel.getEntry()

        viewModel.updateFilter(viewLifecycleOwner)
        RecommendStatistic.showPage(tabId.type)
    }

    private fun setupViewPager() {
        mHomeRecommendWidget?.setUpViewPager()
    }

    private fun updateBanner(bannerList: List<HomePageBannerItem>){
        mHomeRecommendWidget?.updateBannerData(bannerList)
    }

    /**
     * An empty URL hides the heartbeat entry; any other URL shows the entry and loads the image
     * into it.
     */
    private fun updateEntry(url: String) {
        val activityBannerConfig = url.isNotEmpty()
        if (activityBannerConfig) {
            requireView().findViewById<KiwiImageView>(R.id.heartbeat_entry).visibility = View.VISIBLE
            val imageLoader = ImageLoader.getInstance()
            imageLoader.displayImage(url, requireView().findViewById<SimpleDraweeView>(R.id.heartbeat_entry))

            requireView().findViewById<View>(R.id.heartbeat_entry).onSingleClick { }
        } else {
            requireView().findViewById<KiwiImageView>(R.id.heartbeat_entry).visibility = View.GONE
        }
    }

    /**
     * Acts only when the first component is non-null. It registers a binder for IndexNode whose
     * callback switches the pager page, redraws the list and sends the group's map from toMap to
     * recommendMaster. It then hands the group to recommendMaster and to the adapter as its items.
     */
    private fun updateFilterData(filterData: RecommendModelDFilter) {
        filterData.run {
            component1()?.run {
                quickFilterAdapter.register(
                    IndexNode::class.java,
                    QuickFilterItemViewBinder(ToggleNodeSelectorFactory(), {
                        updateTabFragment(it.id, it.isSelected)
                        quickFilterAdapter.notifyDataSetChanged()
                        recommendMaster.selectFilter(this.toMap())
                    })
                )
                recommendMaster.updateSpecialList(quickFilterGroup)
                quickFilterAdapter.items = quickFilterGroup
                quickFilterAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns early while the adapter has no items, so special lists that arrive before
     * updateFilterData are dropped. A true first value clears every node and resets the pager to
     * page 0. Otherwise each node whose id matches an entry in the second list takes that entry's
     * select value, and the pager is updated for the match.
     */
    private fun updateQuickFilterData(specialPair: Pair<Boolean, List<RecommendMasterFilter.Special>?>) {
        val items = quickFilterAdapter.items
        if (ListUtils.size(items) <= 0) return
        val select = mutableListOf<Int>()
        items.forEach {
            if (it is IndexNode) {
                if (specialPair.first) {
                    it.actualNode.isSelected = false
                } else {
                    specialPair.second?.forEach { s ->
                        if (s.id == it.id) {
                            it.actualNode.isSelected = s.select
                            if (!select.contains(200702)) updateTabFragment(s.id, s.select)
                            if (s.select) {
                                ListUtils.add(select, s.id)
                            }
                        }
                    }
                }
            }
        }
        if (specialPair.first) {
            updateTabFragment(0, false)
        }
        quickFilterAdapter.notifyDataSetChanged()
    }

    private fun updateRecommendTitle(recommendPreferredTitle: Boolean) {
        if (recommendPreferredTitle) {
            requireView().findViewById<ImageView>(R.id.text_view_title).setImageResource(R.drawable.pitaya_my_recommend_preferred_img)
        } else {
            requireView().findViewById<ImageView>(R.id.text_view_title).setImageResource(R.drawable.pitaya_my_recommend_img)
        }
    }

    /**
     * Only id 200702 with select true moves the pager, to NearBy's index in tabIds (1 with the
     * order set in onViewCreated); any other pair, such as (5, true) or (200702, false), returns
     * it to page 0.
     */
    private fun updateTabFragment(itemId: Int, itemSelect: Boolean) {
        requireView().findViewById<NoHorScrollViewPager>(R.id.sub_tab_pager).currentItem =
            if (itemSelect && itemId == 200702) {
                subTabAdapter.tabIds.indexOf(RecommendTab.NearBy)
            } else 0

    }

    /**
     * The widget always gets the whole model before a status is chosen. A non-null e selects the
     * network error state. Otherwise the empty state is chosen when loading with a null filter, or
     * when not loading with a null list. So isLoading true with a non-null filter and a null list
     * still shows the content view.
     */
    private fun updateUi(model: RecommendModelD) {
        val (isLoading, list, filter, e) = model
        mHomeRecommendWidget?.updateSkillData(model)
        status.transform(
            when {
                e != null -> "internal_status_network_error"
                if (isLoading) filter == null else list == null -> "internal_status_empty"
                else -> "internal_status_content_view"
            }
        )
    }
}

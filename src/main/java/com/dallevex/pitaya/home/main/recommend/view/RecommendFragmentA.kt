/*
 * Shows the home recommendation feed as a two-column vertical staggered grid driven by a
 * MultiTypeAdapter whose item classes are registered in initView. Every load goes through
 * bindDataToAdapter, which subscribes to a presenter stream, drops items of unregistered classes,
 * then either replaces the list (refresh) or appends and diffs (load more) while switching the
 * page status view. Refreshes are triggered by the first onResume of each view, the page ticker, a
 * login, the error-page button and pull-to-refresh; appends come from scroll preloading and
 * onLoadMore. The presenter can also push its own diffed list through updateNextMasterRecommend
 * and read the current list via acquireCurrentDataList. Because filtering depends on registered
 * classes, initView must run before any data is bound.
 */
package com.dallevex.pitaya.home.main.recommend.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.accompany.api.IPitayaAccompany
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.accompany.util.MasterStatisticInfo
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinder
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumRcmdCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendBannerCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendEmptyItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendImageItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendRecentCardCollection
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillMaserCardItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendTitleItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendTitleItemType
import com.dallevex.pitaya.home.main.recommend.domain.RecommendVideoItem
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.ViewCardStatisticDescriptor
import com.dallevex.pitaya.home.main.recommend.presenter.IRecommendPresenter
import com.dallevex.pitaya.home.main.recommend.presenter.RecommendPresenterImpl
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendItemStatisticHelper
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendMasterStatisticHelper
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatisticInfo
import com.dallevex.pitaya.home.main.recommend.view.api.IRecommendView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendAlbumRcmdCollectionViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendAlbumViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendBannerCollectionViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendImageViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendRecentCardViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendSkillMasterCardViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendSkillViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendTitleRefreshViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendTitleViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendVideoPlayerController
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendVideoViewBinder
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItemCallback
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.common.recycler.addOnScrollDyListener
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.PitayaPageStatusViewBinder
import com.dallevex.pitaya.mvp.status.PitayaPageStatusWithButton
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import me.drakeet.multitype.MultiTypeAdapter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 首页推荐的Fragment。
 */
class RecommendFragmentA : MvpFragment<IRecommendPresenter>(), Refreshable, IRecommendView {

    companion object {
        const val TAG = "RecommendFragment"
    }

    /**
     * Sub-tab read from the fragment argument "abtest_tab", defaulting to an empty MainSubTabId;
     * passed to the presenter and to the page-show statistic.
     */
    private val tabId by argument(this, "abtest_tab", MainSubTabId())

    /**
     * Reset to true in initView so every newly created view gets exactly one initial refresh on
     * its next onResume.
     */
    private val firstTime: AtomicBoolean = AtomicBoolean(true)
    private val adapter = MultiTypeAdapter()

    /**
     * One helper shared by the item view binders and by the refresh path, which sets its
     * first-card offset.
     */
    private val statistic = RecommendItemStatisticHelper()

    /**
     * Lazy with no locking, so it is meant to be touched from the main thread only; requireContext
     * makes the first access throw unless the fragment is attached, and createPresenter is such an
     * access.
     */
    private val skillPresenter: ISkillListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IPitayaAccompany::class.java).createSkillListPresenter(requireContext(), this)
    }

    /**
     * Activity-scoped view model, shared with whatever else in the activity uses MainTabRocket; it
     * receives scroll deltas.
     */
    private val rocket: MainTabRocket by activityViewModels()

    /**
     * The Rx subscription result is not kept, hence the suppression; the subscription is not tied
     * to the view lifecycle here.
     */
    @SuppressLint("CheckResult")
    private fun bindDataToAdapter(refresh: Boolean, onFinish: ((Boolean) -> Unit)? = null) {
        KLog.info(TAG, if (refresh) "refresh data" else "loadMore data")
        val dataSource = if (refresh) {
            presenter?.fetchNewDataList()
        } else {
            presenter?.loadMoreDataList()
        }
        dataSource?.subscribe({ data ->
            KLog.info(TAG, "${if (refresh) "refresh" else "loadMore"} data = $data")

            // Captured before items is reassigned so the load-more diff can compare the old list
            // against the appended one.
            val oldData = adapter.items
            val newData = data.filter {
                // 只将adapter支持的数据类型添加到列表中
                adapter.typePool.firstIndexOf(it.javaClass) != -1
            }

            when (refresh) {
                true -> {
                    // Index of the first card that carries statistics, e.g. a list of banner,
                    // title, then a descriptor card gives 2; no such card gives -1 and the
                    // previous offset is kept.
                    val offset = newData.indexOfFirst { it is ViewCardStatisticDescriptor }

                    if (offset >= 0) {
                        // 推荐页从第offset项卡片开始进行统计。
                        statistic.setFirstRecommendItemOffset(offset)
                    }

                    adapter.items = newData

                    if (newData.isEmpty()) {
                        // 空数据显示空状态
                        status?.transform("internal_status_empty")
                    } else {
                        status?.transform("internal_status_content_view")
                    }
                    // Refresh rebinds everything instead of diffing, since the whole list is
                    // replaced.
                    adapter.notifyDataSetChanged()
                }
                false -> {
                    // Appends only; e.g. 10 existing items plus 5 supported new ones gives 15, and
                    // the diff dispatches an insertion of positions 10 to 14.
                    adapter.items = adapter.items + newData
                    DiffUtil.calculateDiff(
                        DiffUtilItemCallback(oldData, adapter.items)
                    ).dispatchUpdatesTo(adapter)
                }
            }
            // Reports success even when filtering left nothing new.
            onFinish?.invoke(true)
        }, { error ->
            KLog.error(TAG, error)
            // A failed load more keeps the current content; only a failed refresh swaps in the
            // network-error page.
            if (refresh) {
                status?.transform("internal_status_network_error")
            }
            onFinish?.invoke(false)
        })
        // Runs when the request is started, not when it finishes, and also when there is no
        // presenter.
        ticker?.recordRefreshTime()
    }

    @SuppressLint("CheckResult")
    private fun initView(root: View) {
        val controllerNotifier = RecommendVideoPlayerController.Notifier()

        adapter.register(RecommendVideoItem::class.java,
            RecommendVideoViewBinder(requireActivity(), viewLifecycleOwner, controllerNotifier, statistic))
        adapter.register(RecommendImageItem::class.java, RecommendImageViewBinder(statistic, activity))
        adapter.register(RecommendSkillItem::class.java, RecommendSkillViewBinder(statistic, activity))
        adapter.register(RecommendAlbumItem::class.java, RecommendAlbumViewBinder(statistic, activity))
        // One item class with two binders; the linker picks the binder from each item's
        // refreshStyle.
        adapter.register(RecommendTitleItem::class.java).to(
            RecommendTitleViewBinder(),
            RecommendTitleRefreshViewBinder(presenter!!)
        ).withClassLinker { position, item ->
            when (item.refreshStyle) {
                RecommendTitleItemType.NORMAL_TITLE -> RecommendTitleViewBinder::class.java
                RecommendTitleItemType.REFRESH_TITLE -> RecommendTitleRefreshViewBinder::class.java
            }
        }
        // The master card binder gets its own statistic helper rather than the shared one.
        adapter.register(RecommendSkillMaserCardItem::class.java,
            RecommendSkillMasterCardViewBinder(presenter as IRecommendPresenter, activity,
                RecommendMasterStatisticHelper())
        )
        adapter.register(RecommendAlbumRcmdCollection::class.java, RecommendAlbumRcmdCollectionViewBinder(activity))
        adapter.register(RecommendBannerCollection::class.java, RecommendBannerCollectionViewBinder())
        adapter.register(RecommendEmptyItem::class.java, PitayaPageStatusViewBinder("暂时还没有内容，稍后再来看看吧~", "anim/default_motion_empty.json"))
        adapter.register(MasterSkillCollection::class.java, skillPresenter.skillViewBinder)
        adapter.register(LiveRoomListItem::class.java, LiveRoomItemViewBinder(statistic))
        adapter.register(RecommendRecentCardCollection::class.java, RecommendRecentCardViewBinder(activity))

        val recyclerView = root.findViewById<RecyclerView>(R.id.recommend_list)
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
        // MultiTypeAdapter uses the type-pool index as the view type, so this lets up to 10 video
        // holders be pooled; it only works after the registration above.
        recyclerView.recycledViewPool.setMaxRecycledViews(adapter.typePool.firstIndexOf(RecommendVideoItem::class.java), 10)
        recyclerView.addItemDecoration(RecommendItemDecoration())
        recyclerView.addOnScrollListener(RecyclerViewPreloadHelper {
            // The preload helper's completion callback runs whether the append succeeded or
            // failed.
            bindDataToAdapter(false) { _ -> it.invoke() }
        })
        recyclerView.addOnScrollListener(RecommendVideoPlayerController(controllerNotifier, viewLifecycleOwner, adapter, recyclerView))
        addOnScrollDyListener(recyclerView) { _, dy ->
            rocket.onScrollChange(dy)
        }
        // Exposure reports are routed by info type; infos of any other type are ignored.
        RecyclerViewStatistic.within(recyclerView).setTag(R.id.statistic_recommend_video).visibleChange(viewLifecycleOwner).report {
            when (it) {
                is MasterStatisticInfo -> MasterStatistic.exposedMasterItem(it.trace, it.index, it.masterId,
                    it.skillId)
                is RecommendStatisticInfo -> RecommendStatistic.exposed(it.trace, it.index, it.type)
            }
        }

        // Each ticker firing does a full refresh.
        ticker = RefreshPageTicker.Builder().fragment(this).start {
            bindDataToAdapter(true)
        }

        //监听用户登录状态变化，如果用户登录成功则刷新首页数据
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginStateObservable
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // Only a transition to LoggedIn refreshes; logout or other states leave the list
                // as is.
                if (it == EventLogin.LoginState.LoggedIn) {
                    bindDataToAdapter(true)
                }
            }

        // Status pages are registered before the first transform below; the network-error page's
        // key matches the one used in bindDataToAdapter, and its button retries a refresh.
        status = PageStatusTransformer.newInstance(viewLifecycleOwner, recyclerView) {
            loading()
            content()
            empty(
                "暂时还没有内容，稍后再来看看吧~"
            )
            invoke("internal_status_network_error") {
                PitayaPageStatusWithButton(
                    "去找大神的网络连接错误",
                    "点击刷新",
                    "anim/default_motion_neterror.json"
                ) {
                    bindDataToAdapter(true)
                }
            }
        }

        // Loading stays visible until the first refresh result switches to content, empty or
        // network error.
        status?.transform("internal_status_loading")

        firstTime.set(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ui_main_home_page_recommend, container, false)

    @SuppressLint("CheckResult")
    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        bindDataToAdapter(true) {
            finishRefresh.invoke(it)
            // Scrolls to the top after the refresh completes, on success or failure; skipped if
            // the view is already gone.
            view?.findViewById<RecyclerView>(R.id.recommend_list)?.scrollToPosition(0)
        }
        RecommendStatistic.refresh()
    }

    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        bindDataToAdapter(false) {
            // The second flag is always false.
            finishLoadMore.invoke(it, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onResume() {
        super.onResume()
        // compareAndSet guarantees the initial refresh and page-show statistic fire once per view,
        // not on every resume.
        if (firstTime.compareAndSet(true, false)) {
            bindDataToAdapter(true)
            RecommendStatistic.showPage(tabId.type)
        }
        // Visibility is reported on every resume and cleared in onPause, pairing the two.
        RecommendStatistic.onRecommendPageVisibleChange(true)
    }

    override fun updateNextMasterRecommend(diffResult: DiffUtil.DiffResult, newDataList: List<Any?>) {
        // Presenter pushes can arrive after the fragment is detached; they are dropped then.
        if (isAdded) {
            adapter.items = newDataList
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    /**
     * Returns the adapter's live list, which the presenter uses to build its diff.
     */
    override fun acquireCurrentDataList(): List<*> {
        return adapter.items
    }

    /**
     * Shares skillPresenter and tabId with the presenter, so creating it forces the lazy skill
     * presenter.
     */
    override fun createPresenter(): IRecommendPresenter = RecommendPresenterImpl(skillPresenter, tabId)

    /**
     * Assigned in initView; null until then, so the safe calls in bindDataToAdapter skip status
     * changes before that.
     */
    var status: PageStatusTransformer? = null
    var ticker: RefreshPageTicker? = null

    override fun onPause() {
        RecommendStatistic.onRecommendPageVisibleChange(false)
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded so the skill presenter can handle requests it started.
        skillPresenter.onActivityResult(requestCode, resultCode, data)
    }
}

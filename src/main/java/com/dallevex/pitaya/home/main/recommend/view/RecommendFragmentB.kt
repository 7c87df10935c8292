/*
 * Shows a recommendation page made of three parts: a skill strip fed by a skill presenter, an
 * album section whose visibility follows the album list, and a multi-type recommendation list. The
 * view model is built with that presenter and the tab argument, and publishes a model stream that
 * updateUi turns into adapter changes and a page status. A refresh replaces the list and picks the
 * status, while a load-more appends to it. Loads start on the first resume after each view
 * creation, on pull-to-refresh, on preload scrolling, on the refresh ticker, on login and on the
 * error page's button.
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
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.accompany.api.IPitayaAccompany
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinder
import com.dallevex.pitaya.home.main.recommend.domain.RecommendAlbumItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendImageItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendTitleItem
import com.dallevex.pitaya.home.main.recommend.domain.RecommendVideoItem
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelB
import com.dallevex.pitaya.home.main.recommend.presenter.RecommendViewModelB
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendItemStatisticHelper
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatisticInfo
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendAlbumViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendImageViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendSkillViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendTitleViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendVideoPlayerController
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendVideoViewBinder
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.common.recycler.addOnScrollDyListener
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.PitayaPageStatusWithButton
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import app.core.ServiceCenter2
import kotlinx.android.synthetic.main.pitaya_home_main_b.*
import me.drakeet.multitype.MultiTypeAdapter
import mobile.yy.com.nestedtouch.StickyNestedLayout
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class RecommendFragmentB : Fragment(), Refreshable {

    private lateinit var status: PageStatusTransformer

    private val tabId by argument("abtest_tab", MainSubTabId())
    /**
     * Set back to true in onViewCreated, so the first onResume after each new view triggers one
     * initial load.
     */
    private val firstTime = AtomicBoolean(true)

    private val recommendAdapter = MultiTypeAdapter()
    private val statistic = RecommendItemStatisticHelper()
    /**
     * Unsynchronized lazy. requireContext means first access must come after attach; here that is
     * the view model factory or onViewCreated.
     */
    private val skillPresenter: ISkillListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IPitayaAccompany::class.java)
            .createSkillListPresenter(requireContext(), this)
    }
    private val skillAdapter by lazy(LazyThreadSafetyMode.NONE) { skillPresenter.skillItemAdapter }

    /**
     * The factory ignores modelClass and always builds RecommendViewModelB, which is why the cast
     * is unchecked.
     */
    private val viewModel: RecommendViewModelB by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RecommendViewModelB(skillPresenter, tabId) as T
            }
        }
    }

    /**
     * Scoped to the activity, so scroll offsets reported here reach the shared tab rocket.
     */
    private val rocket: MainTabRocket by activityViewModels()

    @Suppress("UNCHECKED_CAST")
    private fun updateUi(model: RecommendModelB) {
        // Positional destructuring follows RecommendModelB's component order, so reordering its
        // properties silently changes these meanings.
        val (refresh, skills, f, error, albumList) = model

        val filteredFollowItems = ArrayList<Any>()

        // Keep only items that have a registered view binder
        for (followItem in f) {
            val t = recommendAdapter.typePool.firstIndexOf(followItem.javaClass)
            if (t != -1) {
                filteredFollowItems.add(followItem)
            }
        }

        // A refresh replaces everything and chooses a status; otherwise the new items are appended
        // and the status, skills and album section stay as they were.
        if (refresh) {

            if (skills != null && skills.skills.isNotEmpty()) {
                rv_recommend.visibility = View.VISIBLE
                skillAdapter.setItems(skills.skills)
                skillAdapter.notifyDataSetChanged()
            } else {
                rv_recommend.visibility = View.GONE
            }

            if (albumList != null && albumList.isNotEmpty()) {
                album_recommend.visibility = View.VISIBLE
            } else {
                album_recommend.visibility = View.GONE
            }

            recommendAdapter.setItems(filteredFollowItems)
            recommendAdapter.notifyDataSetChanged()

            // Branch order matters: an error shows the network page even when items arrived, and
            // content is shown whenever there are skills or list items.
            when {
                error != null -> {
                    status.transform("internal_status_network_error")
                }

                // A null or empty skills block with no list items counts as empty.
                (skills == null || skills.skills.isEmpty()) && filteredFollowItems.isEmpty() -> {
                    status.transform("internal_status_empty")
                }

                else -> {
                    status.transform("internal_status_content_view")
                }
            }

        } else {
            // The size is read before appending so the inserted range starts at the old end. For
            // example, 10 existing items plus 5 new ones notify positions 10 to 14.
            val size = recommendAdapter.items.size
            recommendAdapter.setItems(recommendAdapter.items + filteredFollowItems)
            recommendAdapter.notifyItemRangeInserted(
                size,
                filteredFollowItems.size
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the skill presenter after the fragment's own handling.
        skillPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pitaya_home_main_b, container, false)
    }

    /**
     * Always reports that more data may exist; success comes from the view model callback.
     */
    override fun onLoadMore(finishLoadMore: (success: Boolean, noMoreData: Boolean) -> Unit) {
        viewModel.updateData(false) {
            finishLoadMore(it, false)
        }
    }

    override fun onPause() {
        RecommendStatistic.onRecommendPageVisibleChange(false)
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onRefresh(finishRefresh: (isRefresh: Boolean) -> Unit) {
        viewModel.updateData(true) {
            finishRefresh(it)
            // Safe calls because the callback may run after the view is gone.
            recommend_container?.scrollTo(0, 0)
            recommend_list?.scrollToPosition(0)
        }
        // Counted when the refresh is requested, not when it finishes.
        RecommendStatistic.refresh()
    }

    override fun onResume() {
        super.onResume()
        // compareAndSet lets only the first resume after view creation load data and report the
        // page show. Visibility is reported on every resume.
        if (firstTime.compareAndSet(true, false)) {
            viewModel.updateData(true)
            RecommendStatistic.showPage(tabId.type)
        }
        RecommendStatistic.onRecommendPageVisibleChange(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared by the video binders and the scroll controller below so that playback state can
        // pass between them.
        val videoNotifier = RecommendVideoPlayerController.Notifier()

        // Registration must happen before the typePool lookups below and before any data reaches
        // updateUi, which drops items of unregistered classes.
        recommendAdapter.run {
            register(
                RecommendVideoItem::class.java,
                RecommendVideoViewBinder(requireActivity(), viewLifecycleOwner, videoNotifier, statistic)
            )
            register(RecommendImageItem::class.java, RecommendImageViewBinder(statistic, activity))
            register(RecommendSkillItem::class.java, RecommendSkillViewBinder(statistic, activity))
            register(RecommendAlbumItem::class.java, RecommendAlbumViewBinder(statistic, activity))
            register(RecommendTitleItem::class.java, RecommendTitleViewBinder())
            register(LiveRoomListItem::class.java, LiveRoomItemViewBinder(statistic))

        }

        rv_recommend.adapter = skillAdapter
        recommend_list.run {
            adapter = recommendAdapter
            // The view type of a MultiTypeAdapter item is its index in typePool, so this keeps up
            // to 10 recycled video holders.
            recycledViewPool.setMaxRecycledViews(
                recommendAdapter.typePool.firstIndexOf(RecommendVideoItem::class.java),
                10
            )
            addItemDecoration(RecommendItemDecoration())
            // Near the end of the list this appends a page through updateData(false) and signals
            // the helper when done.
            addOnScrollListener(RecyclerViewPreloadHelper { finishRefresh -> viewModel.updateData(false) { finishRefresh() } })
            addOnScrollListener(
                RecommendVideoPlayerController(
                    videoNotifier,
                    viewLifecycleOwner,
                    recommendAdapter,
                    recommend_list
                )
            )

            // The list reports scroll deltas while the sticky container below reports its absolute
            // scrollY; the rocket receives both.
            addOnScrollDyListener { _, dy ->
                rocket.onScrollChange2(dy)
            }

            recommend_container.addOnScrollListener(object : StickyNestedLayout.OnScrollListener {
                override fun onScroll(view: StickyNestedLayout, scrollX: Int, scrollY: Int) {
                    rocket.onScrollChange(scrollY)
                }
            })
        }

        // Tracks item visibility for the view's lifetime and reports each exposure with its trace,
        // index and type.
        RecyclerViewStatistic.within<RecommendStatisticInfo>(recommend_list)
            .setTag(R.id.tag_recommend_list)
            .visibleChange(viewLifecycleOwner)
            .report { data -> RecommendStatistic.exposed(data.trace, data.index, data.type) }

        // The ticker observes the data stream and starts a full refresh when it decides the page
        // is due.
        RefreshPageTicker.Builder().fragment(this).onDataChange(viewModel.data)
            .start { viewModel.updateData(true) }

        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginStateObservable
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
                // Only a change to logged-in reloads the page; other login states are ignored.
                if (it == EventLogin.LoginState.LoggedIn) {
                    viewModel.updateData(true)
                }
            }

        // Defines the page states that updateUi switches between by key, on recommend_container.
        status = PageStatusTransformer.newInstance(viewLifecycleOwner, recommend_container) {
            loading()
            content()
            empty("暂时还没有内容，稍后再来看看吧~")
            // The network error page's button retries with a full refresh.
            this("internal_status_network_error") {
                PitayaPageStatusWithButton(
                    "去找大神的网络连接错误",
                    "点击刷新",
                    "anim/default_motion_neterror.json"
                ) {
                    viewModel.updateData(true)
                }
            }
        }
        status.transform("internal_status_loading")
        firstTime.set(true)
        // Subscribed last because updateUi reads the lateinit status, which would throw if a model
        // arrived before it was assigned.
        viewModel.data.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
            updateUi(it)
        }
    }
}

/*
 * Shows a feed of recommended videos and live rooms below a row of quick-filter chips, with
 * exposure reporting, video playback driven by scrolling, and paging. onViewCreated wires both
 * adapters, the scroll listeners and the statistics, then subscribes to the view model's data
 * stream, and every load path delivers its results through that stream. updateUi replaces the list
 * on a refresh result and appends to it on a load-more result. Picking a chip, or receiving a new
 * filter set, starts a refresh from the first page. The page starts in the loading state, and the
 * first refresh result switches it to content, empty or network error.
 */
package com.dallevex.pitaya.home.main.spotlight.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.selector.ToggleNodeSelectorFactory
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.ui.viewbinder.GameLiveRoomViewBinder
import com.dallevex.pitaya.home.main.recommend.domain.RecommendVideoItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendItemStatisticHelper
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatisticInfo
import com.dallevex.pitaya.home.main.recommend.view.RecommendItemDecoration
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendVideoPlayerController
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.RecommendVideoViewBinder
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.VideoPagerFilterItemViewBinder
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.main.spotlight.presenter.HomeLiveItemStatistic
import com.dallevex.pitaya.home.main.spotlight.presenter.HomeLiveItemStatisticHelper
import com.dallevex.pitaya.home.main.spotlight.presenter.HomeSpotlightViewModel
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo
import com.dallevex.pitaya.mvp.common.recycler.addOnScrollDyListener
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import me.drakeet.multitype.MultiTypeAdapter

class HomeSpotlightFragment : Fragment(), Refreshable {

    /**
     * Assigned in onViewCreated before the data subscription is made, and that subscription is the
     * only caller of updateUi, so updateUi never reads it unset.
     */
    private lateinit var status: PageStatusTransformer

    private val adapter = MultiTypeAdapter()

    private val quickFilterAdapter = MultiTypeAdapter()

    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance; this
     * fragment sends it vertical scroll deltas.
     */
    private val rocket by activityViewModels<MainTabRocket>()

    private val viewModel by viewModels<HomeSpotlightViewModel>()


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_spotlight_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.filter_list).let {
            it.adapter = quickFilterAdapter
        }


        // quick filter
        val selectorFactory = ToggleNodeSelectorFactory()

        quickFilterAdapter.register(IndexNode::class.java,
                VideoPagerFilterItemViewBinder(selectorFactory) {
                    // After a chip is toggled, all chips are rebound so their selected state is
                    // redrawn. The feed then reloads from the first page and jumps back to the
                    // top.
                    quickFilterAdapter.notifyDataSetChanged()
                    viewModel.updateData(true)
                    this.view?.findViewById<RecyclerView>(R.id.recommend_list)?.scrollToPosition(0)
                })

        // The same notifier goes to the video binder and to the player controller, which links
        // bound video items to the scroll-driven playback logic.
        val notifier = RecommendVideoPlayerController.Notifier()

        val recommendItemStatisticHelper = RecommendItemStatisticHelper()
        adapter.register(
                RecommendVideoItem::class.java, RecommendVideoViewBinder(
                requireActivity(),
                viewLifecycleOwner,
                notifier,
                recommendItemStatisticHelper))


        // live item
        val homeLiveItemStatisticHelper = HomeLiveItemStatisticHelper()

        adapter.register(LiveRoomListItem::class.java,
                GameLiveRoomViewBinder(homeLiveItemStatisticHelper))

        val recommendRecyclerView = requireView().findViewById<RecyclerView>(R.id.recommend_list)
        recommendRecyclerView.adapter = adapter
        recommendRecyclerView.addItemDecoration(RecommendItemDecoration())
        // The preload helper asks for the next page with refresh set to false. onFinish is called
        // only when that load completes, so the helper learns the request has ended.
        recommendRecyclerView.addOnScrollListener(RecyclerViewPreloadHelper { onFinish ->
            viewModel.updateData(false) {
                onFinish()
            }
        })
        recommendRecyclerView.addOnScrollListener(RecommendVideoPlayerController(
                notifier,
                viewLifecycleOwner,
                adapter,
                recommendRecyclerView))

        recommendRecyclerView.addOnScrollDyListener { _, dy ->
            rocket.onScrollChange(dy)
        }

        // Each item's statistics info is read from the R.id.r_tag_statistic view tag when its
        // visibility changes. Video and live-room infos go to their own exposure reporters, and
        // any other StatisticInfo type is not reported.
        RecyclerViewStatistic.within<StatisticInfo>(recommendRecyclerView)
                .setTag(R.id.r_tag_statistic)
                .visibleChange(viewLifecycleOwner)
                .report {
                    if (it is RecommendStatisticInfo) {
                        RecommendStatistic.exposed(it.trace, it.index, it.type)
                    } else if (it is HomeLiveItemStatisticHelper.LiveStatisticInfo) {
                        HomeLiveItemStatistic.exposedLiveRoom(it.trace)
                    }
                }

        // The ticker watches the data stream and, when its start callback fires, starts a full
        // refresh.
        RefreshPageTicker.Builder().fragment(this)
                .onDataChange(viewModel.data)
                .start {
                    viewModel.updateData(true)
                }

        status = PageStatusTransformer.newInstance(recommendRecyclerView) {
            content()
            empty()
            netError()
            loading()
        }

        // The loading state stays visible until the first refresh result reaches updateUi.
        status.transform("internal_status_loading")

        // The subscription lasts until the view lifecycle reaches ON_DESTROY, so results that
        // arrive after the view is gone are not applied.
        viewModel.data.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    updateUi(it)
                }

        // When the filter set arrives, the chip list is replaced and the feed reloads from the
        // first page under the new filters.
        viewModel.updateFilter(viewLifecycleOwner) {
            quickFilterAdapter.items = it.quickFilterGroup
            quickFilterAdapter.notifyDataSetChanged()
            viewModel.updateData(true)
        }
    }

    /**
     * On a refresh, an error takes priority over emptiness: a result with both an error and items
     * shows the network-error state, yet its items are still set. On a load-more, items are
     * appended and any error is ignored. For example, with 20 items shown and 10 new ones,
     * notifyItemRangeInserted(20, 10) is called.
     */
    private fun updateUi(model: RefreshDataResult<Any>) {
        val (refresh, items, error) = model

        // keep only items whose type has a registered binder
        val filterItems = items.filter {
            // Items whose class has no registered binder are dropped, so the adapter is never
            // given a type it cannot bind.
            adapter.typePool.firstIndexOf(it.javaClass) != -1
        }

        if (refresh) {
            val state =
                    when {
                        error != null -> "internal_status_network_error"
                        filterItems.isEmpty() -> "internal_status_empty"
                        else -> "internal_status_content_view"
                    }
            status.transform(state)
            adapter.items = filterItems
            adapter.notifyDataSetChanged()
        } else {
            val currentItemCount = adapter.items.size
            adapter.items = adapter.items.plus(filterItems)
            adapter.notifyItemRangeInserted(currentItemCount, filterItems.size)
        }
    }

    /**
     * Passes the load's success flag as the first argument and always false as the second.
     */
    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        viewModel.updateData(false) {
            finishLoadMore(it, false)
        }
    }

    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        viewModel.updateData(true) {
            finishRefresh(it)
            // The scroll to the top happens only after the refreshed data has been requested and
            // the refresh callback has run.
            view?.findViewById<RecyclerView>(R.id.recommend_list)?.scrollToPosition(0)
        }
    }
}

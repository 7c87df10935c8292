/*
 * Shows the live rooms of one chat tab as a two-column grid, with a row of filter chips above it
 * when the tab's filter config has nodes. Every load goes through
 * LiveRoomListViewModel.fetchData(refresh); its results come back on viewModel.data, where a
 * refresh result replaces the adapter items and any other result is appended. Loads are started on
 * resume, by pull-to-refresh, by scroll preload, by a filter change and by a login state change.
 * FMRoomListItemDecoration and the span lookup both read the same MultiTypeAdapter items, so they
 * must stay in step with the adapter. A page status overlay shows loading, error, empty or
 * content.
 */
package com.dallevex.pitaya.home.live.list.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.immediate
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.home.fm.R
import com.dallevex.pitaya.home.fm.databinding.FragmentLiveRoomListBinding
import com.dallevex.pitaya.home.live.list.model.LiveBannerList
import com.dallevex.pitaya.home.live.list.model.LiveFastEnterList
import com.dallevex.pitaya.home.live.list.model.LiveReceptionistList
import com.dallevex.pitaya.home.live.list.model.LiveRoomHistoryTime
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItemInGroup
import com.dallevex.pitaya.home.live.list.ui.viewbinder.FMDispatchRoomViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.GameLiveRoomItemViewBinderInGroup
import com.dallevex.pitaya.home.live.list.ui.viewbinder.GameLiveRoomViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveBannerViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveFastEnterListViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveReceptionistListViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomFilterItemViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomHistoryTimeViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinder
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinderInGroup
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinderInList
import com.dallevex.pitaya.home.live.list.vm.LivePreviewViewModel
import com.dallevex.pitaya.home.live.list.vm.LiveRoomListViewModel
import com.dallevex.pitaya.home.live.statistic.FmRoomListStatitic
import com.dallevex.pitaya.home.live.statistic.FmRoomListStatiticInfo
import com.dallevex.pitaya.home.live.statistic.LiveRoomInGroupStatistic
import com.dallevex.pitaya.home.live.statistic.LiveRoomInHistoryInfo
import com.dallevex.pitaya.home.live.statistic.LiveRoomInListStatistic
import com.dallevex.pitaya.home.live.statistic.LiveRoomTabStatistic
import com.dallevex.pitaya.home.live.tab.model.ChatTabId
import com.dallevex.pitaya.home.main.recommend.statistic.FmItemStatisticHelper
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.MultiTypeAdapter
import app.core.ServiceCenter2

/**
 * Fragment that builds the adapter, grid and subscriptions in onViewCreated and implements
 * Refreshable so a host can drive refresh and load more.
 */
@SuppressLint("AvoidJavaCollection")
class LiveRoomListFragment : Fragment(), Refreshable {

    /**
     * Read from the arguments under "ChatTabIdKey", or an empty ChatTabId if absent; it feeds the
     * view model factory, statistics and the show report.
     */
    private val tab: ChatTabId by argument("ChatTabIdKey", ChatTabId())
    /**
     * Source tag for statistics, read under SRC_TYPE, defaulting to "homepage".
     */
    private val srcType: String by argument(SRC_TYPE, "homepage")

    /**
     * A custom factory is needed because the view model takes the tab as a constructor argument;
     * it is created lazily on first access.
     */
    private val viewModel: LiveRoomListViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LiveRoomListViewModel(tab) as T
            }
        }
    }
    /**
     * Shared with the game room binders and attached to the list below, so previews follow the
     * scroll.
     */
    private val previewLiveVM: LivePreviewViewModel by viewModels()

    private var bindingNullable: FragmentLiveRoomListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentLiveRoomListBinding
        get() = bindingNullable!!
    private var status: PageStatusTransformer? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        bindingNullable = FragmentLiveRoomListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing these stops the fragment from holding the old view hierarchy while it has no
        // view.
        bindingNullable = null
        status = null
        super.onDestroyView()
    }

    /**
     * Gives one-span room cards edge padding outside and half spacing inside, and gives full-width
     * rows only a bottom gap, or none between linked rows.
     */
    class FMRoomListItemDecoration(val adapter: MultiTypeAdapter, val spanCount: Int) : RecyclerView.ItemDecoration() {

        /**
         * Dips are converted with the system density, e.g. at density 3 padding is 48px and
         * spacing 24px.
         */
        private val padding = (16 * Resources.getSystem().displayMetrics.density).toInt()
        private val spacing = (8 * Resources.getSystem().displayMetrics.density).toInt()

        @SuppressLint("DivideByZero")
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (spanCount <= 0) {
                // 防止除零情况
                return
            }
            // Views whose params are not grid params get no offsets at all.
            val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
            layoutParams?.let {
                if (it.spanSize == 1) {
                    // With 2 spans at density 3, the left card gets left 48 and right 12, and the
                    // right card gets left 12 and right 48, so the gap between them is 24px, one
                    // full spacing.
                    outRect.left = if (it.spanIndex == 0) padding else spacing / 2
                    outRect.right = if (it.spanIndex == spanCount - 1) padding else spacing / 2

                    outRect.bottom = padding
                } else {
                    // The next item is looked up so consecutive group rows can be joined; an index
                    // past either end gives null and falls through to the default padding.
                    val position = parent.getChildAdapterPosition(view)
                    val item = adapter.items.getOrNull(position)
                    val nextItem = adapter.items.getOrNull(position + 1)
                    if (item is LiveRoomHistoryTime) {
                        // 时间条目和下面的直播间条目之间不加间距
                        outRect.bottom = 0
                    } else if (item is LiveRoomListItemInGroup
                        && nextItem is LiveRoomListItemInGroup
                        && item.position != LiveRoomListItemInGroup.Position.End
                    ) {
                        // 最底部加padding，中间不需要，否则会出现不必要的padding
                        outRect.bottom = 0
                    } else {
                        outRect.bottom = padding
                    }
                }
            }
        }
    }

    override fun onLoadMore(finishLoadMore: (success: Boolean, noMore: Boolean) -> Unit) {
        // Loading the next page simply forwards the view model's success and no-more flags.
        viewModel.fetchData(false) { success, noMore -> finishLoadMore(success, noMore) }
    }

    override fun onRefresh(finishRefresh: (success: Boolean) -> Unit) {
        // A refresh requested after the fragment is removed is only logged, and finishRefresh is
        // never called.
        if (!isAdded) {
            KLog.info(TAG, "onRefresh fail Fragment has been Destroy")
            return
        }
        // The callback checks isAdded again so finishRefresh is skipped if the fragment was
        // removed while loading.
        viewModel.fetchData(true) { success, _ ->
            if (isAdded) {
                finishRefresh(success)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports a show event and reloads the first page, so coming back to the tab
        // always refreshes it.
        FmRoomListStatitic.fmRoomListShow(tab.tabName)
        viewModel.fetchData(true)
        // The quick entry view is refreshed here, in onViewCreated and on each login change.
        viewModel.quickTogetherGame(view!!.findViewById<SimpleDraweeView>(R.id.quick_together))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One helper is shared by all three plain room binders.
        val helper = FmItemStatisticHelper(tab.tabName, srcType)
        val statistic = LiveRoomInGroupStatistic()

        val adapter = MultiTypeAdapter()
        with(adapter) {
            // LiveRoomListItem has three binders; the linker chooses by viewCardStyle: 7 gives
            // LiveRoomItemViewBinder, 35 gives GameLiveRoomViewBinder, and any other value gives
            // FMDispatchRoomViewBinder.
            register(LiveRoomListItem::class.java).to(
                // 普通直播间
                LiveRoomItemViewBinder(helper),
                FMDispatchRoomViewBinder(helper),
                GameLiveRoomViewBinder(helper, previewLiveVM)
            ).withClassLinker { _, item ->
                when (item.viewCardStyle) {
                    // 普通直播间
                    7 -> LiveRoomItemViewBinder::class.java
                    35 -> GameLiveRoomViewBinder::class.java
                    else -> FMDispatchRoomViewBinder::class.java
                }
            }

            val listStatistic = LiveRoomInListStatistic(tab, srcType)
            // LiveRoomListItem2 rows have a single binder that reports through a list statistic
            // built from tab and srcType.
            register(LiveRoomListItem2::class.java, LiveRoomItemViewBinderInList(listStatistic))

            // Group rows use the game binder when viewCardStyle is 40, and the plain group binder
            // for any other value.
            register(LiveRoomListItemInGroup::class.java).to(
                LiveRoomItemViewBinderInGroup(statistic),
                GameLiveRoomItemViewBinderInGroup(statistic, previewLiveVM)
            ).withClassLinker { _, item ->
                if (item.viewCardStyle == 40) {
                    GameLiveRoomItemViewBinderInGroup::class.java
                } else {
                    LiveRoomItemViewBinderInGroup::class.java
                }
            }
            register(LiveReceptionistList::class.java, LiveReceptionistListViewBinder())
            // These binders receive viewLifecycleOwner rather than the fragment, so their work
            // follows the view's lifetime.
            register(
                LiveFastEnterList::class.java,
                LiveFastEnterListViewBinder(viewLifecycleOwner)
            )

            register(
                LiveBannerList::class.java,
                LiveBannerViewBinder(
                    viewLifecycleOwner,
                    LiveBannerViewBinder.matchParentStyle()
                )
            )
            register(LiveRoomHistoryTime::class.java, LiveRoomHistoryTimeViewBinder())

        }

        // The filter row is shown only when the config has index nodes; otherwise it is hidden.
        val filterNode = viewModel.filterConfig.indexNodes
        if (filterNode.isNotEmpty()) {
            val filterAdapter = MultiTypeAdapter().apply {
                // Picking a node redraws the filter chips of this adapter and reloads the first
                // page with the new selection.
                register(IndexNode::class.java, LiveRoomFilterItemViewBinder(onNodeSelectChange = { _ ->
                    notifyDataSetChanged()
                    viewModel.fetchData(true)
                }))
                items = filterNode
            }
            binding.firstRecyclerView.adapter = filterAdapter
            binding.firstRecyclerView.visibility = View.VISIBLE
        } else {
            binding.firstRecyclerView.visibility = View.GONE
        }

        // Only LiveRoomListItem takes one span; every other type, including LiveRoomListItem2 and
        // group rows, fills the row, so the decoration's one-span branch applies only to those
        // cards.
        val gridSpanCount = 2
        binding.liveTabList.layoutManager = GridLayoutManager(context, gridSpanCount).apply {
            // 直播间卡片占一列，其余条目占满整行
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // For items [banner, room, room, room] the banner fills row one, two rooms
                    // share row two, and the third room sits alone in the left column.
                    return if (adapter.items.getOrNull(position) is LiveRoomListItem) 1 else gridSpanCount
                }
            }
        }
        // The decoration gets the same adapter so its item lookups match the positions the grid
        // lays out.
        binding.liveTabList.addItemDecoration(FMRoomListItemDecoration(adapter, gridSpanCount))
        binding.liveTabList.adapter = adapter

        // Preloading asks for the next page and calls onFinish whatever the result, so the helper
        // can start another load later.
        binding.liveTabList.addOnScrollListener(RecyclerViewPreloadHelper(
            loadMore = { onFinish ->
                viewModel.fetchData(false) { _, _ -> onFinish() }
            }
        ))

        // Preview playback is bound to the grid and to the view lifecycle, not the fragment's.
        previewLiveVM.attachToRecyclerView(binding.liveTabList)
        previewLiveVM.attachToLifecycle(viewLifecycleOwner)

        viewModel.quickTogetherGame(this.view!!.findViewById<SimpleDraweeView>(R.id.quick_together))

        // The overlay starts in the loading state until the first result; the safe call skips it
        // when newInstance returns null.
        status = PageStatusTransformer.newInstance(binding.liveTabList) { }?.apply {
            transform("internal_status_loading")
        }
        // Results are observed on the main thread because they touch the adapter, and the
        // subscription ends at the view's ON_DESTROY.
        LifecycleConvert.bindLifecycle(
            viewModel.data.observeOn(AndroidSchedulers.mainThread()),
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .subscribe { result ->
                if (result.error != null) {
                    // On error only the network error page is shown; the items already in the
                    // adapter stay unchanged.
                    status?.transform("internal_status_network_error")
                    return@subscribe
                }
                // A refresh result replaces every item and picks the empty or content state from
                // whether the list is empty.
                if (result.refresh) {
                    status?.apply {
                        // data 为空时，需要外面更新为 EMPTY 状态
                        if (result.data.isEmpty()) {
                            transform("internal_status_empty")
                        } else {
                            transform("internal_status_content_view")
                        }
                    }
                    adapter.setItems(result.data)
                    adapter.notifyDataSetChanged()
                    return@subscribe
                }
                // An appended page only inserts at the end, e.g. 10 items plus 6 new ones notify
                // positions 10 to 15; the status overlay is left as it is.
                val start = adapter.items.size
                adapter.setItems(adapter.items + result.data)
                adapter.notifyItemRangeInserted(start, result.data.size)
            }

        // Each login state emission reloads the first page and the quick entry, on the main thread
        // through the immediate variant.
        LifecycleConvert.bindLifecycle(
            ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginStateObservable
                .observeOn(AndroidSchedulers.mainThread().immediate),
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .subscribe { loginState ->
                viewModel.fetchData(true)
                // The emitted state itself is not read; any change triggers the same reload.
                viewModel.quickTogetherGame(this.view!!.findViewById<SimpleDraweeView>(R.id.quick_together))
            }
        // Exposure reports come from visible items, dispatched by info type; info of any other
        // type is ignored.
        RecyclerViewStatistic.within<StatisticInfo>(binding.liveTabList)
            .visibleChange(viewLifecycleOwner)
            .setTag(R.id.tag_recycler_view_statistic)
            .report { statisticInfo ->
                when (statisticInfo) {
                    is FmRoomListStatiticInfo -> FmRoomListStatitic.exposed(
                        statisticInfo.index,
                        statisticInfo.chatRoomId,
                        tab.tabName,
                        statisticInfo.trace,
                        srcType
                    )
                    is LiveRoomInGroupStatistic.Info -> LiveRoomTabStatistic.exposedLiveRoomInGroup(statisticInfo.trace)
                    is LiveRoomInHistoryInfo -> LiveRoomTabStatistic.exposedLiveRoomInHistory(statisticInfo.trace)
                }
            }
    }

    companion object {

        const val TAG = "LiveRoomListFragment"

        /**
         * Argument key under which a host passes the source tag read by srcType.
         */
        const val SRC_TYPE = "src_type"
    }
}

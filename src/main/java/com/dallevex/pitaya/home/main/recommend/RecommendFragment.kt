/*
 * Shows the recommend tab as a two-column staggered list fed by a presenter, where refresh,
 * load-more and the periodic ticker all go through bindDataToAdapter, which replaces or appends
 * items and dispatches a DiffUtil result against the previous list. Lifecycle and visible-hint
 * calls are forwarded to EnterFragmentHelper, whose visibility stream drives the video player
 * controller, item statistics and the refresh ticker. A PageStatusTransformer switches the list
 * among loading, content, empty and network-error views, and the error view retries through
 * requestData.
 */
package com.dallevex.pitaya.home.main.recommend

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.airbnb.lottie.LottieAnimationView
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.main.recommend.viewBinder.RecommendVideoPlayerController
import com.dallevex.pitaya.mvp.common.EnterFragmentHelper
import com.dallevex.pitaya.mvp.common.OnParentVisibleChangeListener
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.dallevex.pitaya.mvp.status.ViewStubStatus
import com.dallevex.pitaya.mvp.view.LazyLoadFragment
import me.drakeet.multitype.MultiTypeAdapter
import ryxq.ItemStatisticHelper
import ryxq.LoadMoreScrollListener
import ryxq.RecommendDiff
import com.dallevex.pitaya.home.main.recommend.domain.RecommendItem
import ryxq.RecommendItemBinder
import ryxq.RecommendItemDecoration
import ryxq.RecommendPresenterImpl
import ryxq.RecommendVideoBinder
import ryxq.RecommendVideoItem
import ryxq.addContentStatus
import ryxq.addEmptyStatus
import ryxq.addLoadingStatus

/**
 * 首页推荐tab对应的fragment
 */
@SuppressLint("CheckResult")
class RecommendFragment : LazyLoadFragment<RecommendPresenter>(), OnParentVisibleChangeListener, Refreshable {

    override fun createPresenter(): RecommendPresenter {
        return RecommendPresenterImpl()
    }

    private val adapter = MultiTypeAdapter()

    private var status: PageStatusTransformer? = null

    private val visibleHelper = EnterFragmentHelper()

    private var ticker: RefreshPageTicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visibleHelper.enterEvents().subscribe { }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the fragment still holds a view it is returned unchanged, so initView (adapter
        // registration, listeners, status setup) runs only when a new layout is inflated.
        val root = view ?: inflater.inflate(R.layout.fragment_recommend_page, container, false).apply {
            initView(this)
        }
        return root
    }

    @SuppressLint("CheckResult")
    private fun initView(root: View) {
        // One PlayerState instance is shared by the video binder and the scroll controller.
        val playerState = RecommendVideoPlayerController.PlayerState()
        adapter.apply {
            // The !! throws if the fragment is not attached to an activity when the view is
            // created.
            register(RecommendVideoItem::class.java, RecommendVideoBinder(activity!!, playerState))
            register(RecommendItem::class.java, RecommendItemBinder())
        }
        root.findViewById<RecyclerView>(R.id.recommend_list).apply {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setLayoutManager(layoutManager)
            adapter = this@RecommendFragment.adapter
            // Caps pooled views for the video item type at 10; the type index is looked up in the
            // adapter's type pool, so the register calls above must run first.
            recycledViewPool.setMaxRecycledViews(
                this@RecommendFragment.adapter.typePool.firstIndexOf(RecommendVideoItem::class.java), 10)
            addItemDecoration(RecommendItemDecoration())
            // Load-more completion is passed back to the listener on both success and failure.
            addOnScrollListener(LoadMoreScrollListener(onLoadMore = { onFinish ->
                bindDataToAdapter(false) { onFinish() }
            }))
            // 滑动时判断当前需要播放的视频
            val statusNotifier = visibleHelper.visibilityChanges()
            addOnScrollListener(RecommendVideoPlayerController(playerState, statusNotifier,
                this@RecommendFragment.adapter, layoutManager))
            // 绑定列表项的统计任务
            ItemStatisticHelper.bind(this, visibleHelper.visibilityChanges(), R.id.recommend_item_statistic) { }
        }
        // The ticker's callback re-requests the first page; every bindDataToAdapter call resets
        // it.
        ticker = RefreshPageTicker.create(visibleObservable = visibleHelper.visibilityChanges()) {
            requestData()
        }
        // Wraps the list in status views and starts in the loading state.
        status = PageStatusTransformer.transform(root.findViewById<RecyclerView>(R.id.recommend_list)) {
            addLoadingStatus()
            addContentStatus()
            addEmptyStatus("暂时还没有内容，稍后再来看看吧~")
            registerStatus("internal_status_network_error") {
                // The network-error view comes from a ViewStub; each time it is shown, the
                // animation starts through super and the retry button's click listener is set
                // again.
                object : LottieAnimationViewStatus(root.findViewById<ViewStub>(R.id.stub_net_err), R.id.network_error_animation) {
                    override fun showView() {
                        super.showView()
                        getInflatedView()?.apply {
                            // 网络异常之后的刷新按钮
                            findViewById<View>(R.id.network_error_btn)?.apply {
                                setOnClickListener {
                                    requestData()
                                }
                            }
                        }
                    }
                }
            }
        }.apply {
            changeStatus("internal_status_loading")
        }
    }

    override fun onStart() {
        super.onStart()
        visibleHelper.onStart()
    }

    /**
     * The helper is stopped before super.onStop, the reverse of the order in onStart.
     */
    override fun onStop() {
        visibleHelper.onStop()
        super.onStop()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleHelper.setUserVisibleHint(isVisibleToUser)
    }

    override fun setParentUserVisibleHint(visible: Boolean) {
        visibleHelper.setParentUserVisibleHint(visible)
    }

    override fun requestData() {
        bindDataToAdapter(true)
    }

    /**
     * Scrolls back to the top after a refresh ends, whether it succeeded or failed.
     */
    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        bindDataToAdapter(true) {
            finishRefresh(it)
            view?.findViewById<RecyclerView>(R.id.recommend_list)?.scrollToPosition(0)
        }
    }

    /**
     * The second argument passed to finishLoadMore is always false.
     */
    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        bindDataToAdapter(false) { finishLoadMore(it, false) }
    }

    /**
     * With a null presenter nothing is subscribed and onFinish is never called, yet the ticker is
     * still reset.
     */
    private fun bindDataToAdapter(refresh: Boolean, onFinish: ((success: Boolean) -> Unit)? = null) {
        KLog.info(TAG, "${if (refresh) "refresh data" else "loadMore data"}")
        (if (refresh) presenter?.refresh() else presenter?.loadMore())?.subscribe({
            KLog.info(TAG, "${if (refresh) "refresh" else "loadMore"} data = $it")
            // The old list reference is kept for the diff; load-more builds a new ArrayList
            // instead of mutating it, so with 20 items shown and 10 loaded, the old 20-entry list
            // is diffed against a new 30-entry one.
            val diffItems = adapter.items
            if (refresh) {
                adapter.items = it
                if (it.isEmpty()) {
                    // Only a refresh can show the empty state; an empty load-more result just
                    // leaves the list as it is.
                    status?.changeStatus("internal_status_empty")
                } else {
                    status?.changeStatus("internal_status_content_view")
                }
            } else {
                val items = ArrayList<Any?>(adapter.items)
                items.addAll(it)
                adapter.items = items
            }
            val diffResult = DiffUtil.calculateDiff(RecommendDiff.ItemsCallback(diffItems, adapter.items))
            diffResult.dispatchUpdatesTo(adapter)

            onFinish?.invoke(true)
        }, {
            KLog.error(TAG, it)
            // Only a failed refresh shows the network-error view; a failed load-more keeps the
            // current list and only reports false.
            if (refresh) {
                status?.changeStatus("internal_status_network_error")
            }
            onFinish?.invoke(false)
        })
        // Runs right after subscribing, not when the result arrives.
        ticker?.reset()
    }

    /**
     * Plays the Lottie animation found by animationViewId after the stub is shown, and pauses it
     * before the view is hidden.
     */
    open class LottieAnimationViewStatus(viewStub: ViewStub, @IdRes private val animationViewId: Int) : ViewStubStatus(viewStub) {

        private fun getAnimationView(): LottieAnimationView? {
            // Returns null until the stub has been inflated.
            return getInflatedView()?.findViewById(animationViewId)
        }

        override fun showView() {
            super.showView()
            getAnimationView()?.playAnimation()
        }

        override fun hideView() {
            getAnimationView()?.pauseAnimation()
            super.hideView()
        }
    }

    companion object {
        private const val TAG = "RecommendFragment"
    }
}

/*
 * Shows one paged list of users, either the fans or the subscriptions of a uid, depending on the
 * "fans" argument, which also picks the presenter. onViewCreated wires the adapter, the scroll
 * preloader, exposure reporting, the pull-to-refresh layout and the page-status switcher, and then
 * starts the first refresh. Every load goes through fetchData, which takes the presenter's refresh
 * or load-more stream and observes it on the main thread. A refresh replaces the items and chooses
 * the empty or content page, while a load-more appends to them. mainListStatus is lateinit, so it
 * has to be assigned before any fetch result arrives.
 */
package com.dallevex.pitaya.my.subscribe.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserStatisticInfo
import com.dallevex.pitaya.my.subscribe.presenter.ISubscribeUserPresenter
import com.dallevex.pitaya.my.subscribe.presenter.PitayaFansUserPresenter
import com.dallevex.pitaya.my.subscribe.presenter.PitayaSubscribeUserPresenter
import com.dallevex.pitaya.my.subscribe.statistic.SubscribeStatistic
import com.dallevex.pitaya.my.subscribe.ui.viewbinder.SubscribeUserViewBinder
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.MultiTypeAdapter
import app.core.DensityUtil3
import app.core.RefreshLayoutControl
import app.core.ServiceCenter2
import app.core.SimpleMultiPurposeListener

class PitayaMyFansOrSubscribeUserFragment : MvpFragment<ISubscribeUserPresenter>() {
    companion object {
        const val TAG = "PitayaMyFansOrSubscribeUserFragment"
    }

    /**
     * Defaults to false, so a fragment created without arguments lists subscriptions rather than
     * fans.
     */
    private val fans by argument("fans", false)

    /**
     * Without a "uid" argument this falls back to the logged-in user's uid, so the list shows the
     * current user's own fans or subscriptions.
     */
    private val mUid by argument("uid", ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid)

    override fun createPresenter(): ISubscribeUserPresenter {
        return if (fans) PitayaFansUserPresenter(mUid) else PitayaSubscribeUserPresenter(mUid)
    }

    private lateinit var mainListStatus: PageStatusTransformer
    private val listAdapter = MultiTypeAdapter()

    @SuppressLint("CheckResult")
    private fun fetchData(refresh: Boolean, onFinish: ((succeeded: Boolean) -> Unit)? = null) {
        // The request is bound to the view's lifecycle owner with ON_DESTROY rather than to the
        // fragment, so it is scoped to the current view.
        LifecycleConvert.bindLifecycle(
            (if (refresh) presenter.refreshList() else presenter.loadMore())
                .observeOn(AndroidSchedulers.mainThread()),
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .subscribe({ data ->
                KLog.info(TAG, "${if (refresh) "refresh" else "loadMore"} data = $data")

                if (refresh) {
                    listAdapter.setItems(data)
                    // The status keys used here match the states registered in the builder in
                    // onViewCreated: loading, content, empty and network error.
                    mainListStatus.transform(if (data.isEmpty()) "internal_status_empty" else "internal_status_content_view")
                } else {
                    listAdapter.items.addAll(data as List<Nothing>)
                }

                // This runs for both branches, because neither setItems nor the direct addAll
                // notifies the RecyclerView.
                listAdapter.notifyDataSetChanged()
                onFinish?.invoke(true)
            }, { e ->
                KLog.error(TAG, e)
                // A failed refresh switches the whole list to the network-error page; a failed
                // load-more keeps what is already shown.
                if (refresh) mainListStatus.transform("internal_status_network_error")
                onFinish?.invoke(false)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_fans_or_subscribe_user_list, container, false)
    }

    fun onLoadMore(finishLoadMore: (succeeded: Boolean, lastPage: Boolean) -> Unit) {
        // Every load-more reports lastPage as false.
        fetchData(false) { finishLoadMore(it, false) }
    }

    fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        fetchData(true) {
            finishRefresh(it)

            // Scrolls back to the top after each refresh finishes, whether it succeeded or not,
            // and does nothing if the view is already gone.
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceCenter2.getService(IReportToolModule::class.java).huyaRefTracer.changePage(if (fans) "主态订阅列表页/粉丝" else "主态订阅列表页/订阅")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binder is registered before the adapter is attached, so the first bound items of
        // this type already have a view binder.
        listAdapter.register(SubscribeUserInfo::class.java, SubscribeUserViewBinder())

        val listView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            // Scroll-driven paging calls onFinish whether the load succeeded or failed.
            addOnScrollListener(RecyclerViewPreloadHelper { onFinish -> fetchData(false) { onFinish() } })
        }
        // Reports exposure for visible rows that carry SubscribeUserStatisticInfo under the
        // subscribe_statistic_tag view tag, passing the fans flag along with each row's trace.
        RecyclerViewStatistic.within<SubscribeUserStatisticInfo>(listView)
            .visibleChange(this)
            .setTag(R.id.subscribe_statistic_tag)
            .report {
                SubscribeStatistic.exposedFansOrSubscribe(fans, it.trace)
            }
        view.findViewById<SmartRefreshLayout>(R.id.my_fans_smart_refresh_layout).also {
            // The refresh header's height is 80dp, converted to pixels for the current screen
            // density.
            it.setRefreshHeader(PitayaRefreshHeader(it.context), -1, DensityUtil3.dp2px(80F))

            // Load-more is switched off on the refresh layout, which leaves paging to the
            // RecyclerViewPreloadHelper attached above.
            it.setEnableLoadMore(false)

            it.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayoutControl) {
                    super.onLoadMore(refreshLayout)
                    onLoadMore { succeeded, haveNoMoreData -> if (haveNoMoreData) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore(succeeded) }

                    //延迟2秒结束加载动效
                    refreshLayout.finishLoadMore(2000)
                }

                override fun onRefresh(refreshLayout: RefreshLayoutControl) {
                    super.onRefresh(refreshLayout)
                    onRefresh { refreshLayout.finishRefresh(it) }

                    //延迟5秒结束刷新动效
                    refreshLayout.finishRefresh(5000)
                }

            })
        }

        // The empty-page tip comes from the presenter, so the fans and subscribe modes can show
        // different text.
        mainListStatus = view.findViewById<RecyclerView>(R.id.recycler_view).let { recyclerView ->
            PageStatusTransformer.newInstance(recyclerView) {
                loading()
                content()
                empty(presenter.getDataEmptyTip())
                netError()
            }
        }
        // The refresh result is delivered through the main-thread scheduler, so the loading page
        // set on the next line appears before the result replaces it.
        fetchData(true)
        mainListStatus.transform("internal_status_loading")

        // The page-exposure event is sent only in subscribe mode.
        if (!fans) {
            SubscribeStatistic.exposedSubscribeUserPage()
        }
    }
}

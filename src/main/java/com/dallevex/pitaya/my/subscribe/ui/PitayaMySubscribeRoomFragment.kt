/*
 * Shows a user's subscribed rooms as a two-column grid of room cards mixed with full-width user
 * and title rows. onViewCreated sets up the adapter, grid spans, card spacing, pull-to-refresh and
 * scroll preloading, then shows the loading state and asks the presenter for the first page.
 * updateUi takes each loaded page and either switches the page status or fills the adapter,
 * replacing items on refresh and appending them otherwise. The status transformer is only assigned
 * in onViewCreated, so updateUi must not run before that.
 */
package com.dallevex.pitaya.my.subscribe.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import com.dallevex.huyaui.ext.dpToPx
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.ui.viewbinder.LiveRoomItemViewBinder
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.my.subscribe.domain.SubscribeTitle
import com.dallevex.pitaya.my.subscribe.domain.SubscribeUserInfo
import com.dallevex.pitaya.my.subscribe.presenter.PitayaSubscribeRoomPresenter
import com.dallevex.pitaya.my.subscribe.statistic.SubscribeStatistic
import com.dallevex.pitaya.my.subscribe.ui.viewbinder.SubscribeTitleViewBinder
import com.dallevex.pitaya.my.subscribe.ui.viewbinder.SubscribeUserViewBinder
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class PitayaMySubscribeRoomFragment : MvpFragment<PitayaSubscribeRoomPresenter>() {

    companion object {
        const val TAG = "PitayaMySubscribeRoomFragment"
    }

    private lateinit var status: PageStatusTransformer

    /**
     * Falls back to the logged-in user's uid when no "uid" argument is given; createPresenter
     * reads it to build the presenter.
     */
    private val uid: Long by argument(
        "uid",
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid,
    )

    /**
     * Its items list is shared by the span lookup, which reads it by position, and by updateUi,
     * which replaces or extends it.
     */
    private val adapter = MultiTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pitaya_fragment_my_subscribe_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.register(LiveRoomListItem::class.java, LiveRoomItemViewBinder())
        adapter.register(SubscribeUserInfo::class.java, SubscribeUserViewBinder())
        adapter.register(SubscribeTitle::class.java, SubscribeTitleViewBinder())
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Room cards take one of the two spans, and every other item type takes both, so user and
        // title rows fill the full width.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.items[position] is LiveRoomListItem) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
        // Scrolling near the end requests a non-refresh page and passes the helper's callback on
        // to the presenter.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(RecyclerViewPreloadHelper {
            presenter.updateData(false, it)
        })

        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spanCount = 2

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                (view.layoutParams as? GridLayoutManager.LayoutParams)?.apply {
                    // only single-span room cards get grid spacing
                    if (spanSize != 1) return

                    // This is the adapter position, so the first-row top inset applies only to
                    // cards at adapter positions 0 and 1.
                    val position = parent.getChildAdapterPosition(view)
                    // Column is the span index the layout manager assigned to this card, so
                    // full-span header and title rows before it do not shift the columns.
                    val columnsIndex = spanIndex

                    // Outer edges get 16dp and inner edges 4dp, so in a two-column row the left
                    // card gets 16 left and 4 right, the right card 4 left and 16 right, leaving
                    // an 8dp gap between them.
                    val l = (if (columnsIndex != 0) 4 else 16).dpToPx
                    // 第一行要添加上距离顶部的距离
                    val top = if (position < spanCount) 16.dpToPx else 0
                    val r = (if (columnsIndex != spanCount - 1) 4 else 16).dpToPx
                    val b = 8.dpToPx

                    outRect.set(l, top, r, b)
                }
            }
        })

        // Load-more is off because later pages come from the scroll preload helper instead.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setRefreshHeader(PitayaRefreshHeader(context), MATCH_PARENT, 80.dpToPx)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        // A pull refreshes from the first page and stops the header animation through the callback
        // once the presenter finishes.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            presenter.updateData(true) {
                it.finishRefresh()
            }
        }

        status = PageStatusTransformer.newInstance(requireView().findViewById(R.id.recycler_view)) {
            content()
            empty("暂无订阅的房间哟~")
            loading()
            netError()
        }

        // Shows the loading state before the first request so the empty list is not displayed
        // while waiting.
        status.transform("internal_status_loading")
        presenter.updateData(true)
        SubscribeStatistic.exposedSubscribeRoomPage()
    }

    /**
     * A failed refresh shows the network error page, while a failed later page changes nothing and
     * keeps the current items. A successful refresh with no data shows the empty page.
     */
    fun updateUi(refresh: Boolean, data: List<Any>, error: Throwable?) {
        if (error != null) {
            if (refresh) {
                status.transform("internal_status_network_error")
            }
        } else {
            when {
                refresh && data.isEmpty() -> {
                    status.transform("internal_status_empty")
                }
                else -> {
                    status.transform("internal_status_content_view")
                    if (refresh) {
                        adapter.items = data
                        adapter.notifyDataSetChanged()
                    } else {
                        // The old size is the insert start, so 20 existing items plus a 10-item
                        // page notifies an insert of 10 at position 20.
                        val itemCount = adapter.items.size
                        adapter.items += data
                        adapter.notifyItemRangeInserted(itemCount, data.size)
                    }
                }
            }
        }
    }

    /**
     * The presenter is bound to this fragment's uid for all its loads.
     */
    override fun createPresenter(): PitayaSubscribeRoomPresenter {
        return PitayaSubscribeRoomPresenter(uid)
    }

}

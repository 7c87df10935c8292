/*
 * Shows a list of interaction notifications with pull-to-refresh and scroll-triggered paging. The
 * presenter fetches data and reports back through updateView, which feeds the MultiTypeAdapter and
 * switches the PageStatusTransformer between loading, empty, error and content states. Both the
 * adapter and the status transformer are built in onViewCreated before the first load starts. They
 * are cleared in onDestroyView, so results that arrive after the view is gone are dropped. The
 * red-dot view model is scoped to the parent fragment and shared with it.
 */
package com.dallevex.pitaya.im.impl.interact

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.PullFragment
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.pitaya.im.impl.R
import com.dallevex.pitaya.im.impl.domain.ImNotifyMessage
import com.dallevex.pitaya.im.impl.ui.viewbinder.ImInteractItemViewBinder
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

class ImInteractFragment : MvpFragment<ImInteractPresenter>() {

    /**
     * Read from the fragment arguments and falls back to 0 when the key is missing.
     */
    private val uid: Long by argument(KEY_INTERACT_UID, 0L)
    /**
     * Scoped to the parent fragment, so the parent and this fragment share one instance;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val redDotObserver: ImInteractRedDotViewModel by viewModels({requireParentFragment()})

    var adapter: MultiTypeAdapter? = null
    var status: PageStatusTransformer? = null

    companion object {
        const val TAG = "ImInteractFragment"
        const val KEY_INTERACT_UID = "key_interact_uid"
    }

    override fun createPresenter(): ImInteractPresenter {
        return ImInteractPresenter(uid, redDotObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pitaya_im_interact, container, false)
    }

    override fun onDestroyView() {
        // With the adapter null, updateView returns immediately, so late presenter callbacks do
        // not touch a destroyed view.
        adapter = null
        status = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ImInteractStatistic.exposedInteractPage(uid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.requireView().findViewById<SmartRefreshLayout>(R.id.im_root).apply {
            // Header height is 80dp converted to pixels with the system density; for example, a
            // density of 3.0 gives 240px.
            setRefreshHeader(PitayaRefreshHeader(view.context), RecyclerView.LayoutParams.MATCH_PARENT,
                    (80 * Resources.getSystem().displayMetrics.density).toInt())
            setEnableLoadMore(false) // force disable loadMore on interact Im fragment
            setOnRefreshListener {
                presenter.updateData(PullFragment.RefreshType.ReplaceAll) {
                    // The view is looked up again through the nullable view, so a callback that
                    // runs after the view is destroyed does nothing.
                    this@ImInteractFragment.view?.findViewById<SmartRefreshLayout>(R.id.im_root)?.finishRefresh(it)
                }
            }
        }

        this.adapter = MultiTypeAdapter().apply {
            register(ImNotifyMessage::class.java, ImInteractItemViewBinder())
        }

        this.requireView().findViewById<RecyclerView>(R.id.im_interact_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@ImInteractFragment.adapter
            // The preload helper requests a LoadMore page while the list scrolls, and onFinish is
            // called once the presenter reports back.
            addOnScrollListener(RecyclerViewPreloadHelper{ onFinish ->
                presenter.updateData(PullFragment.RefreshType.LoadMore) {
                    onFinish()
                }
            })
        }

        this.status = PageStatusTransformer.newInstance(this.requireView().findViewById(R.id.im_interact_list)) {
            content()
            loading()
            empty(text = "暂无收到互动消息哦~")
            // One specific uid gets a different error text from all others.
            netError(text = if(uid == 1860462485L) {
                "找不到该评论"
            } else {
                "找不到该消息"
            })
        }
        // Starts in the loading state until the first result arrives.
        this.status?.transform("internal_status_loading")

        presenter.updateData(PullFragment.RefreshType.ReplaceAll)
    }

    fun updateView(data: List<Any>, error: Throwable?, type: PullFragment.RefreshType) {
        // A null adapter means the view is gone, so the result is discarded.
        val adapter = adapter ?: return
        if (type == PullFragment.RefreshType.ReplaceAll) {
            KLog.info(TAG, "refresh data = $data")

            // An error wins over an empty list, but the items are still replaced below.
            when {
                error != null -> status?.transform("internal_status_network_error")
                data.isEmpty() -> status?.transform("internal_status_empty")
                else -> status?.transform("internal_status_content_view")
            }

            adapter.setItems(data)
            adapter.notifyDataSetChanged()

        } else {
            KLog.info(TAG, "loadMore data = $data")

            // Appends in place and notifies only the new range; for example, with 10 existing
            // items and 5 new ones, the range inserted starts at 10 with a count of 5.
            val oldPostion = adapter.items.size
            (adapter.items as MutableList<Any>).addAll(data)

            adapter.notifyItemRangeInserted(oldPostion, data.size)
        }
    }

}

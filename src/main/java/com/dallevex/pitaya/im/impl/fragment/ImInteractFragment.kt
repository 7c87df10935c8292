/*
 * Shows a user's interaction messages in a list with pull-to-refresh and scroll-triggered loading
 * of more items. The view setup registers the item binder, wires both refresh gestures to the
 * presenter and wraps the list in page states. It then shows the loading state and asks the
 * presenter for a full refresh. updateView then either replaces the list and picks the loading,
 * error, empty or content state, or appends a further page.
 */
package com.dallevex.pitaya.im.impl.fragment

import android.content.res.Resources
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.PullFragment
import com.dallevex.pitaya.im.impl.R
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.dallevex.pitaya.mvp.view.MvpFragment
import kotlinx.android.synthetic.main.layout_im_interact_fragment.*
import me.drakeet.multitype.MultiTypeAdapter
import ryxq.InteractMessageBinder
import ryxq.InteractMessageItem
import ryxq.LoadMoreScrollListener
import ryxq.StatusBarStyle
import ryxq.empty
import ryxq.loading
import ryxq.networkError
import ryxq.notFound

class ImInteractFragment : MvpFragment<ImInteractPresenter>() {
    private val TAG = "ImInteractFragment"

    companion object {
        /**
         * Bundle key that newInstance writes the uid under and that uid reads back.
         */
        const val KEY_INTERACT_UID = "key_interact_uid"
        fun newInstance(uid: Long) = ImInteractFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_INTERACT_UID, uid)
            }
        }
    }

    override fun createPresenter(): ImInteractPresenter {
        return ImInteractPresenter()
    }

    /**
     * Computed once on first access without locking; falls back to 0 when arguments are absent or
     * lack the key.
     */
    val uid by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getLong(KEY_INTERACT_UID, 0L) ?: 0L
    }

    private val adapter = MultiTypeAdapter()
    /**
     * Assigned in onViewCreated, and the ReplaceAll branch of updateView reads it, so that branch
     * needs the view to exist first.
     */
    private lateinit var status: PageStatusTransformer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarStyle.with(this).setEnabled(true).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_im_interact_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 下拉刷新
        im_interact_refresh_layout.setRefreshHeader(PitayaRefreshHeader(view.context),
                ViewGroup.LayoutParams.MATCH_PARENT , (80 * Resources.getSystem().displayMetrics.density).toInt())
        // The list's scroll listener handles loading more instead of the refresh layout.
        im_interact_refresh_layout.setEnableLoadMore(false)
        // The presenter's success flag decides how the header finishes its refresh animation.
        im_interact_refresh_layout.setOnRefreshListener { refreshlayout ->
            presenter.refresh(PullFragment.RefreshType.ReplaceAll) { success ->
                im_interact_refresh_layout.finishRefresh(success)
            }
        }

        adapter.register(InteractMessageItem::class.java, InteractMessageBinder())
        // 互动消息列表
        im_interact_list.layoutManager = LinearLayoutManager(view.context)
        im_interact_list.adapter = adapter
        im_interact_list.addOnScrollListener(LoadMoreScrollListener { onFinish ->
            // 上拉加载更多
            presenter.refresh(PullFragment.RefreshType.LoadMore) { onFinish() }
        })

        status = PageStatusTransformer.wrap(im_interact_list) {
            loading()
            networkError()
            empty("暂无收到互动消息哦~")
            notFound("找不到该评论")
        }
        // Loading stays visible until the first ReplaceAll result picks a state.
        status.show("internal_status_loading")
        presenter.refresh(PullFragment.RefreshType.ReplaceAll)
    }


    fun updateView(data: List<Any>, error: Throwable?, type: PullFragment.RefreshType) {
        // On ReplaceAll the adapter takes the new data even when an error came with it.
        if (type == PullFragment.RefreshType.ReplaceAll) {
            KLog.info(TAG, "refresh data = $data")
            adapter.items = data
            if (error != null) {
                status.show("internal_status_network_error")
            } else {
                if (data.isEmpty()) {
                    status.show("internal_status_empty")
                } else {
                    status.show("internal_status_content_view")
                }
            }
        } else {
            KLog.info(TAG, "loadMore data = $data")
            // loadMore
            adapter.items.addAll(data)
        }
        // Both branches end in a full rebind of the list.
        adapter.notifyDataSetChanged()
    }
}

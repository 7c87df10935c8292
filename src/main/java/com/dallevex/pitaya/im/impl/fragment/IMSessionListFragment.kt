package com.dallevex.pitaya.im.impl.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.im.impl.R
import com.dallevex.pitaya.im.impl.ui.viewbinder.ImMomentNotificationSessionViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.ImSessionViewBinder
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItemCallback
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 消息 tab 的会话列表：数据来自 IM 本地会话库（[IMSessionListPresenter]），下拉刷新、滑到底部翻页；
 * 可见时每次都从第一页刷新，并拉取会话对方的在线状态
 */
class IMSessionListFragment : MvpFragment<IMSessionListPresenter>() {

    var mHasMore: Boolean = false

    /** 页面对用户可见（resume 且没有被隐藏），只在可见时请求在线状态 */
    var mVisible: Boolean = false

    private var adapter: MultiTypeAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var emptyView: View? = null
    private var flippedEntry: View? = null

    override fun createPresenter(): IMSessionListPresenter = IMSessionListPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pitaya_im_session_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.im_session_empty)
        flippedEntry = view.findViewById(R.id.im_flipped_entry)

        adapter = MultiTypeAdapter().apply {
            register(IImModel.MsgSession::class.java)
                .to(ImSessionViewBinder(activity, presenter), ImMomentNotificationSessionViewBinder())
                .withClassLinker { _, session ->
                    // 折叠的动态通知会话（互动消息）有自己的一行，其余是普通会话
                    if (MsgSessionDao.isCollapseMomNotifySession(session)) {
                        ImMomentNotificationSessionViewBinder::class.java
                    } else {
                        ImSessionViewBinder::class.java
                    }
                }
        }
        val list = view.findViewById<RecyclerView>(R.id.im_session_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@IMSessionListFragment.adapter
        }
        list.addOnScrollListener(RecyclerViewPreloadHelper { onFinish ->
            if (mHasMore) {
                presenter.startRefresh(false, false) { onFinish() }
            } else {
                onFinish()
            }
        })

        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.im_session_refresh).apply {
            setRefreshHeader(PitayaRefreshHeader(view.context), RecyclerView.LayoutParams.MATCH_PARENT,
                (80 * Resources.getSystem().displayMetrics.density).toInt())
            setEnableLoadMore(false)
            setOnRefreshListener {
                presenter.startRefresh(false, true) {
                    this@IMSessionListFragment.refreshLayout?.finishRefresh()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mVisible = !isHidden
        if (mVisible) {
            presenter.startRefresh(false, true)
            presenter.requestFlippedEntry()
        }
    }

    override fun onPause() {
        mVisible = false
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mVisible = !hidden && isResumed
        if (mVisible) {
            presenter.startRefresh(false, true)
        }
    }

    override fun onDestroyView() {
        adapter = null
        refreshLayout = null
        emptyView = null
        flippedEntry = null
        super.onDestroyView()
    }

    /**
     * 空地址隐藏翻牌入口，否则点击交给 springboard 打开
     */
    fun setFlippedEntry(url: String) {
        val entry = flippedEntry ?: return
        if (FP.empty(url)) {
            entry.visibility = View.GONE
        } else {
            entry.visibility = View.VISIBLE
            entry.onSingleClick {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, url)
            }
        }
    }

    /**
     * 当前列表里的条目
     */
    fun onGetOldListSession(): List<Any>? = adapter?.items?.filterNotNull()

    /**
     * 会话列表到达：diffNotify 时只刷新变化的行
     */
    fun onGetSessionList(sessions: List<Any>, diffNotify: Boolean) {
        val adapter = adapter ?: return
        KLog.info(TAG, "onGetSessionList size=${sessions.size}, diffNotify=$diffNotify")
        updateItems(adapter, sessions, diffNotify)
        emptyView?.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 在线状态到达：同一批会话换上带状态的副本
     */
    fun notifyOnlineState(sessions: List<Any>) {
        val adapter = adapter ?: return
        updateItems(adapter, sessions, true)
    }

    private fun updateItems(adapter: MultiTypeAdapter, sessions: List<Any>, diffNotify: Boolean) {
        val old = adapter.items
        adapter.items = sessions
        if (diffNotify) {
            DiffUtil.calculateDiff(DiffUtilItemCallback(old, sessions)).dispatchUpdatesTo(adapter)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG = "IMSessionListFragment"
    }
}

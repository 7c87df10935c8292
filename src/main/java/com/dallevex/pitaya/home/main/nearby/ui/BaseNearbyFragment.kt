package com.dallevex.pitaya.home.main.nearby.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.R
import com.dallevex.pitaya.home.main.nearby.HomeNearby
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.view.MvpFragment
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 附近大神列表的基类：子类先往 adapter 注册条目，再调用 onViewCreated；列表首次加载、翻页和刷新都交给 presenter，
 * 结果经 updateUi 回到列表
 */
abstract class BaseNearbyFragment : MvpFragment<HomeNearby.Presenter>(), HomeNearby.Ui, Refreshable {

    val adapter = MultiTypeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.nearby_recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BaseNearbyFragment.adapter
            // 滑近底部时翻页，无论成败都结束这次预加载
            addOnScrollListener(RecyclerViewPreloadHelper { onFinish ->
                presenter.updateData(false) { onFinish() }
            })
        }
    }

    /**
     * 首次加载放在子类 onViewCreated 建好页面状态之后，结果才有处可放
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.updateData(true)
    }

    /**
     * 刷新时替换全部条目，翻页时追加到末尾；出错时保留已显示的条目
     */
    override fun updateUi(refresh: Boolean, data: List<Any>, throwable: Throwable?) {
        if (throwable != null) {
            return
        }
        adapter.items = if (refresh) data else adapter.items + data
        adapter.notifyDataSetChanged()
    }

    override fun context(): Context? = context

    override fun asFragment(): Fragment = this

    override fun onRefresh(finishRefresh: (success: Boolean) -> Unit) {
        presenter.updateData(true, finishRefresh)
    }

    override fun onLoadMore(finishLoadMore: (success: Boolean, noMore: Boolean) -> Unit) {
        presenter.updateData(false) { finishLoadMore(it, false) }
    }
}

package com.dallevex.pitaya.accompany.recommendmaster.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.accompany.api.domain.MasterAlbumItem
import com.dallevex.pitaya.accompany.api.domain.MasterInfoItem
import com.dallevex.pitaya.accompany.master.presenter.MasterItemPresenter
import com.dallevex.pitaya.accompany.master.ui.MasterItemViewBinder
import com.dallevex.pitaya.accompany.recommendmaster.model.NoMoreMaster
import com.dallevex.pitaya.accompany.recommendmaster.viewmodel.RecommendMasterViewModelImpl
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 推荐大神列表，数据来自activity范围的[RecommendMasterViewModelImpl]，刷新由外层页面发起
 */
class RecommendMasterFragment : Fragment() {

    private val viewModel: RecommendMasterViewModelImpl by activityViewModels()
    private val adapter = MultiTypeAdapter()
    private lateinit var status: PageStatusTransformer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            addView(RecyclerView(inflater.context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.register(MasterInfoItem::class.java, MasterItemViewBinder(requireActivity(), MasterItemPresenter(viewLifecycleOwner)))
        adapter.register(MasterAlbumItem::class.java, MasterAlbumViewBinder(requireActivity()))
        adapter.register(NoMoreMaster::class.java, NoMoreViewBinder())
        val recyclerView = (view as ViewGroup).getChildAt(0) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(RecyclerViewPreloadHelper { onFinish ->
            viewModel.updateMasterList(false) { onFinish() }
        })
        viewModel.onScrollListener?.let { recyclerView.addOnScrollListener(it) }
        status = PageStatusTransformer.newInstance(viewLifecycleOwner, recyclerView) {
            content()
            loading()
            netError()
            empty("暂时还没有大神，稍后再来看看吧～")
        }
        status.transform("internal_status_loading")
        viewModel.getMasterList().bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe(::updateUi)
        viewModel.updateMasterList(true)
    }

    private fun updateUi(result: RefreshDataResult<Any>) {
        when {
            // 加载更多失败或为空时保留已展示的条目
            result.error != null -> if (result.refresh) status.transform("internal_status_network_error")
            result.refresh && result.data.isEmpty() -> status.transform("internal_status_empty")
            result.refresh -> {
                status.transform("internal_status_content_view")
                adapter.items = result.data
                adapter.notifyDataSetChanged()
            }
            else -> {
                val itemCount = adapter.items.size
                adapter.items += result.data
                adapter.notifyItemRangeInserted(itemCount, result.data.size)
            }
        }
    }
}

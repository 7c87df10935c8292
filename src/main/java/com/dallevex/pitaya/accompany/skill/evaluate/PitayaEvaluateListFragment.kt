/*
 * Shows a paged list of evaluation items for one master and skill, with a row of toggleable filter
 * tags above it. The view model is built from the fragment arguments and starts the first fetch in
 * onCreate. Once the view exists, the fragment subscribes to three view-model streams: list
 * results, filter configuration and evaluation counts. A list result either replaces the adapter
 * contents and sets the page status, or is appended for load-more. Tapping a tag toggles it
 * through the view model's filter factory and, when the toggle is handled, restyles every tag and
 * refetches.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BundleKeys
import com.duowan.HUYA.ACEvaluateListItem
import com.duowan.ark.util.KLog
import com.duowan.kiwi.accompany.api.skill.evaluate.PitayaEvaluateUi
import com.duowan.kiwi.accompany.ui.order.evaluate.statistic.PitayaEvaluateStatistic
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.ui.widget.FlowLayout
import com.dallevex.pitaya.accompany.skill.evaluate.PitayaEvaluateReadMoreViewBinder.ReadMore
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.jce.AcFilterConfig
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import me.drakeet.multitype.MultiTypeAdapter

class PitayaEvaluateListFragment:Fragment(), PitayaEvaluateUi {


    /**
     * Each argument falls back to its default (0L, 0 or an empty string) when the bundle lacks the
     * key.
     */
    private val masterUid by argument(BundleKeys.KEY_MASTER_UID, 0L)
    private val skillId by argument(BundleKeys.KEY_SKILL_ID, 0)
    private val filterGroupId by argument("selected_tag_group_id", "")
    private val filterNodeId by argument("selected_tag_id", "")

    /**
     * The cast to T is unchecked; this factory only ever builds PitayaEvaluateViewModel from the
     * four arguments.
     */
    private val viewModel by viewModels<PitayaEvaluateViewModel> { object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PitayaEvaluateViewModel(masterUid, skillId,filterGroupId,filterNodeId) as T
        }
    }}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetch starts before the view exists, so its results arrive through evaluateList,
        // which is subscribed in onViewCreated.
        viewModel.fetchEvaluateList()
        PitayaEvaluateStatistic.showEvaluateListPage(skillId = skillId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pitaya_fragment_evaluate,container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MultiTypeAdapter()
        adapter.register(ACEvaluateListItem::class.java,PitayaEvaluateViewBinder(masterUid))
        adapter.register(ReadMore::class.java, PitayaEvaluateReadMoreViewBinder {
            // Drop the last read-more placeholder before loading the rest
            val list = adapter.items
            // The scan runs backwards so that only the last ReadMore is removed. For example, with
            // items [A, B, ReadMore], index 2 is removed and notifyItemRemoved(2) is sent. The
            // refresh fetch that follows then replaces the whole list.
            for(index in list.indices.reversed()) {
                if(list[index] is ReadMore) {
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    break
                }
            }
            viewModel.fetchEvaluateList(refresh = true, loadUseless = true)
        })
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.order_comment_list)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // The helper's onFinish is passed as the fetch's completion callback, so the helper hears
        // when a load-more request is done.
        recyclerView.addOnScrollListener(RecyclerViewPreloadHelper { onFinish ->
            viewModel.fetchEvaluateList(refresh = false) {
                onFinish()
            }
        })

        // Status names registered here must match the strings passed to transform below.
        val pageStatusTransformer = PageStatusTransformer.newInstance(recyclerView) {
            loading()
            content()
            empty("暂时还没有内容，稍后再来看看吧～")
            netError()
        }

        // The loading state stays until the first list result or error arrives.
        pageStatusTransformer.transform("internal_status_loading")

        viewModel.evaluateList
            .observeOn(AndroidSchedulers.mainThread().immediate)
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // Each emission carries a refresh flag, the items and an optional error. An error
                // switches the whole page to the network-error state, even during load-more.
                val (refresh,list,error) = it
                KLog.info(TAG, "${if(refresh) "refresh" else "loadMore"} data = $list")
                if(error != null) {
                    pageStatusTransformer.transform("internal_status_network_error")
                } else {
                    if(refresh == true) {
                        // A refresh swaps in the new list, then picks the empty or content state
                        // from its size.
                        adapter.items = list
                        adapter.notifyDataSetChanged()
                        pageStatusTransformer.transform(if(list.isEmpty()) "internal_status_empty" else "internal_status_content_view")
                    } else {
                        // For load-more, a new list is built with plus and only the added range is
                        // announced. For example, 20 old items plus 10 new ones gives
                        // notifyItemRangeInserted(20, 10).
                        val oldCnt = adapter.items.size
                        adapter.items = adapter.items + list
                        adapter.notifyItemRangeInserted(oldCnt, list.size)
                    }
                }
            }

        viewModel.onFilterConfigChanged
            .observeOn(AndroidSchedulers.mainThread().immediate)
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                updateConfig(it)
            }

        viewModel.onEvaluateCountChanged
            .observeOn(AndroidSchedulers.mainThread().immediate)
            .bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(onEvaluateChange)
    }

    /**
     * A PublishSubject, so a subscriber receives only counts emitted after it subscribes.
     */
    override val onEvaluateChange = PublishSubject.create<Long>()

    /**
     * The tag row is rebuilt from scratch for each configuration. Each tag's selected state and
     * bold typeface follow its IndexNode's isSelected value.
     */
    private fun updateConfig(config: AcFilterConfig) {
        fun updateTagView(view: TextView, cfg: IndexNode) {
            val isSelected = cfg.isSelected
            view.isSelected = isSelected
            view.typeface = if(isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        val inflater = LayoutInflater.from(requireContext())
        val tagsLayout = requireView().findViewById<FlowLayout>(R.id.layout_flow_tags)
        // Old tags are cleared first so that repeated configurations do not stack.
        tagsLayout.removeAllViews()

        for(cfg in config.indexNodes) {
            val view = inflater.inflate(R.layout.pitaya_item_flow_tag, requireView().findViewById(R.id.layout_flow_tags), false) as TextView
            view.text = cfg.text
            view.setOnClickListener {
                val group = cfg.belongGroup.group
                val node = cfg.actualNode
                viewModel.filterFactory
                    .create(group,false)
                    .toggleNode(group,node) { handled ->
                        if(handled){
                            // Tags are matched to config.indexNodes by position, which relies on
                            // the views having been added in list order. The lookup on the
                            // fragment's view skips restyling once that view is gone.
                            this@PitayaEvaluateListFragment.view?.findViewById<FlowLayout>(R.id.layout_flow_tags)?.children?.forEachIndexed { index, v ->
                                updateTagView(v as TextView,config.indexNodes[index])
                            }
                            // A refetch with default arguments runs after a handled filter change.
                            viewModel.fetchEvaluateList()
                        }
                    }
                // This click statistic is recorded on every tap, whether or not the toggle was
                // handled.
                PitayaEvaluateStatistic.clickEvaluateTagInEvaluateList(masterUid,cfg.text)
            }
            updateTagView(view,cfg)
            tagsLayout.addView(view)
        }
    }

    companion object {
        /**
         * Used as the log tag for KLog messages.
         */
        const val TAG = "PitayaCommentFragment"
    }
}

/*
 * Shows a paged list of evaluation items for one user id, with a horizontal filter bar above it
 * and a status overlay for the loading, empty and network-error states. Fetches are requested
 * through the ViewModel from five places: first view creation, pull-to-refresh, load-more, the
 * "read more" row and a filter toggle. Results come back on the evaluateList stream, where a
 * refresh result replaces the adapter items and any other result is appended to them. Count
 * changes are forwarded into onEvaluateChange, and every stream subscription is bound to the view
 * lifecycle until ON_DESTROY.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.BundleKeys
import com.duowan.HUYA.ACEvaluateListItem
import com.duowan.kiwi.accompany.api.skill.evaluate.PitayaEvaluateUi
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.kotlinext.so
import com.dallevex.pitaya.accompany.skill.detail.ui.PitayaSkillEvaluateUi
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.mvp.status.BiasPitayaViewStatus
import com.dallevex.pitaya.mvp.status.PitayaPageStatus
import com.dallevex.pitaya.mvp.status.PitayaSmallIconPageStatus
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.draviria.krouter.annotation.RouterPath
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import me.drakeet.multitype.MultiTypeAdapter

@RouterPath(path = "accompanyPitaya/skill_evaluate2", type = 1)
class PitayaEvaluateListFragment2 : Fragment(), Refreshable, PitayaEvaluateUi {

    /**
     * Falls back to 0 when the arguments bundle has no master uid.
     */
    private val uid: Long by argument(BundleKeys.KEY_MASTER_UID, 0L)
    /**
     * A custom factory is needed because the ViewModel takes uid in its constructor. The factory
     * ignores modelClass and casts unconditionally, so it must only be used for
     * PitayaEvaluateViewModel.
     */
    private val viewModel: PitayaEvaluateViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PitayaEvaluateViewModel(uid) as T
            }
        }
    }


    /**
     * Receives the values of viewModel.onEvaluateCountChanged once onViewCreated subscribes it.
     * Before that, nothing is emitted.
     */
    override val onEvaluateChange = PublishSubject.create<Long>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.pitaya_fragment_evaluate_list, container, false)
    }

    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        // Passes the refresh callback straight through, so the ViewModel decides when the refresh
        // indicator finishes and with what result.
        viewModel.fetchEvaluateList(onFinish = finishRefresh)
    }

    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        // Adapts the ViewModel's one-boolean callback to the two-argument load-more callback, and
        // always reports false as the second value.
        viewModel.fetchEvaluateList(false) { finishLoadMore(it, false) }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first and calls requireView, so it is only valid once the view exists, which holds
        // in onViewCreated.
        initFilterList()
        val adapter = MultiTypeAdapter()
        adapter.register(ACEvaluateListItem::class.java, PitayaEvaluateViewBinder2())
        // The last ReadMore placeholder is removed before more items are requested, so appended
        // items do not end up after a stale button. When no placeholder is found, indexOfLast
        // returns -1 and nothing is removed.
        adapter.register(PitayaEvaluateReadMoreViewBinder.ReadMore::class.java, PitayaEvaluateReadMoreViewBinder {
            val currentItems = adapter.items
            val lastIndex = currentItems.indexOfLast { it is PitayaEvaluateReadMoreViewBinder.ReadMore }
            if (lastIndex >= 0) {
                currentItems.removeAt(lastIndex)
                adapter.notifyItemRemoved(lastIndex)
            }
            viewModel.fetchEvaluateList(true, true)
        })
        val rv = requireView().findViewById<RecyclerView>(R.id.evaluate_list)
        rv.adapter = adapter

        // The status keys registered here must match the strings passed to transform below. An
        // unmatched key would not select any of these overlays.
        val pageStatusTransformer = PageStatusTransformer.newInstance(rv) {
            content()
            "internal_status_empty" {
                BiasPitayaViewStatus(
                    PitayaPageStatus("暂时还没有内容，稍后再来看看吧～", "anim/default_motion_empty.json", true),
                    0.1f
                )
            }
            "internal_status_loading" {
                BiasPitayaViewStatus(
                    PitayaSmallIconPageStatus(
                        PitayaPageStatus(animFile = "anim/def_page_loading.json")
                    ),
                    0.1f
                )
            }
            "internal_status_network_error" {
                BiasPitayaViewStatus(
                    PitayaPageStatus(
                        getString(R.string.accompany_page_status_network_error),
                        "anim/default_motion_neterror.json",
                        true
                    ),
                    0.1f
                )
            }
        }
        // Keeps the loading overlay visible until the first evaluateList emission switches it.
        pageStatusTransformer.transform("internal_status_loading")
        LifecycleConvert.bindLifecycle(
            viewModel.onEvaluateCountChanged.observeOn(AndroidSchedulers.mainThread().immediate),
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        ).subscribe(onEvaluateChange)
        LifecycleConvert.bindLifecycle(
            viewModel.evaluateList.observeOn(AndroidSchedulers.mainThread().immediate),
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        ).subscribe { (isRefresh, newItems, error) ->
            if (error != null) {
                // An error on any fetch, including a load-more, replaces the whole page with the
                // network-error overlay.
                pageStatusTransformer.transform("internal_status_network_error")
            } else {
                if (isRefresh) {
                    adapter.setItems(newItems)
                    adapter.notifyDataSetChanged()
                    // An empty refresh shows the empty overlay instead of an empty list.
                    pageStatusTransformer.transform(if (newItems.isEmpty()) "internal_status_empty" else "internal_status_content_view")
                } else {
                    // When appending, the old size is the insert position. For example, 20
                    // existing items plus 10 new ones gives notifyItemRangeInserted(20, 10). This
                    // branch leaves the page status unchanged.
                    val oldCount = adapter.items.size
                    val resultList = adapter.items + newItems
                    adapter.items = resultList
                    adapter.notifyItemRangeInserted(oldCount, newItems.size)
                }
            }
        }
        // Runs after both subscriptions are attached, so the initial result already has a
        // subscriber when it arrives.
        viewModel.fetchEvaluateList()
    }

    private fun initFilterList() {
        val adapter = MultiTypeAdapter()
        // A tag click toggles its node in the filter obtained for its group. Only when the toggle
        // reports the node as selected are the tags redrawn and the list refetched. A deselection
        // changes neither the tags nor the list.
        adapter.register(IndexNode::class.java, PitayaEvaluateTagViewBinder { _, item ->
            val group = item.belongGroup.group
            val node = item.actualNode
            viewModel.filterFactory.create(group, false)
                .toggleNode(group, node) { selected ->
                    if (selected) {
                        adapter.notifyDataSetChanged()
                        viewModel.fetchEvaluateList()
                    }
                }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_filter).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_filter).run {
            // Converts 16 dp and 10 dp into pixels using the system density. At density 3, for
            // example, these are 48 px and 30 px.
            val hSpace = (16 * Resources.getSystem().displayMetrics.density).toInt()
            val vSpace = (10 * Resources.getSystem().displayMetrics.density).toInt()
            addItemDecoration(PitayaSkillEvaluateUi.Separator(hSpace, vSpace, adapter))
        }
        LifecycleConvert.bindLifecycle(
            viewModel.onFilterConfigChanged.observeOn(AndroidSchedulers.mainThread().immediate),
            viewLifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        ).subscribe { config ->
            val filterListView = requireView().findViewById<View>(R.id.rv_filter)
            // Hide the filter bar when there are no filter nodes, show it otherwise
            config.indexNodes.isEmpty().so {
                filterListView.visibility = View.GONE
                filterListView
            } ?: run {
                filterListView.visibility = View.VISIBLE
            }
            // Each config emission replaces the whole tag list rather than merging it with the
            // current one.
            adapter.setItems(config.indexNodes)
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Shows a page of masters filtered by skill: a skill grid at the top, a master list below, and
 * sort and detail-filter drop-downs. All loading goes through fetchData. On refresh it first
 * settles on a skill and then loads masters for that skill. The skill comes from the presenter's
 * skill list, or from the TARGET_SKILL_ID argument when the grid is hidden. Load-more appends the
 * next page. A skill change from the grid or either popup runs onFilterItemChange, which updates
 * the presenter, marks the selection and reloads the list. initView must run before onViewCreated,
 * because the lateinit status transformers and ticker are set there.
 */
package com.dallevex.pitaya.accompany

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.support.v7.util.DiffUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.accompany.R
import com.dallevex.pitaya.accompany.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.widget.MasterDetailFilterPopupWindow
import com.dallevex.pitaya.accompany.widget.MasterSortTypeWindow
import com.dallevex.pitaya.accompany.widget.ScrollHideHeaderLayout
import com.dallevex.pitaya.mvp.common.EnterFragmentHelper
import com.dallevex.pitaya.mvp.common.OnParentVisibleChangeListener
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.dallevex.pitaya.ui.status.ReplacementViewStatus
import com.dallevex.pitaya.ui.status.ReplacementViewStatusDecoration
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.trello.rxlifecycle2.android.FragmentEvent
import kotlinx.android.synthetic.main.fragment_master_page.*
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.withKClassLinker
import ryxq.ItemStatisticHelper
import ryxq.LoadMoreScrollListener
import ryxq.MasterItem
import ryxq.MasterItemBinder
import ryxq.SkillItemBinder
import ryxq.SkillSelection
import ryxq.gxc
import ryxq.gxw

class MasterFragment : MvpFragment<MasterListPresenter>(), OnParentVisibleChangeListener, Refreshable {
    override fun createPresenter() = MasterListPresenter()

    private val listAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    private val skillAdapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * Read once from the arguments. It is NO_TARGET_SKILL (-1) when there are no arguments or the
     * key is absent, which turns needSkillSelector on.
     */
    val targetSkillId: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(TARGET_SKILL_ID, NO_TARGET_SKILL) ?: NO_TARGET_SKILL
    }

    /**
     * Defaults to true, so without arguments the first fetch waits for the page's first visible
     * entry.
     */
    private val lazyLoadInViewPager: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(LAZY_LOAD_IN_VIEWPAGER, true) ?: true
    }

    /**
     * True only when no target skill id was passed. Then the grid is shown and the skill is
     * resolved from the loaded list; otherwise the grid is hidden and the passed id is used.
     */
    val needSkillSelector by lazy(LazyThreadSafetyMode.NONE) {
        targetSkillId == NO_TARGET_SKILL
    }

    private val visibleHelper = EnterFragmentHelper()
    /**
     * Shared handler for grid taps and for changes from both popup windows. It records the
     * selection, marks it in the grid, reloads the master list and shows the chosen sort label.
     * Delivery stops once the view is destroyed.
     */
    private val onFilterItemChange: (MasterSkillItem) -> Unit = {
        SkillSelection.onSkillSelected(it.id)
        presenter.selectSkill(it)
        refreshSkillList(it)
        presenter.loadMasterList(it)
                .a(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .a(gxw.a())
                .b({ data ->
                    listAdapter.items = data
                    listAdapter.notifyDataSetChanged()
                    // A new filter replaces the whole list, so the list jumps back to the top.
                    master_main_list.scrollToPosition(0)
                    mainListStatus.transform(if (data.isEmpty()) "internal_status_empty" else "internal_status_content_view")
                }, {
                    // A failed filter load shows the empty state, not the network error state that
                    // fetchData uses.
                    mainListStatus.transform("internal_status_empty")
                })
        updateSortView(it)
    }

    private lateinit var wholePageStatus: PageStatusTransformer
    private lateinit var mainListStatus: PageStatusTransformer
    private lateinit var ticker: RefreshPageTicker

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visibleHelper.observeFirstEnter().j {  }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When getView already returns a view, it is handed back as is and initView does not run
        // again.
        return view ?: inflater.inflate(R.layout.fragment_master_page, container, false).apply {
            initView(this)
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In lazy mode the page shows no status until the first visible entry, and only then
        // starts loading; otherwise loading starts at once.
        if (lazyLoadInViewPager) {
            wholePageStatus.transform("Nothing")
            visibleHelper.observeFirstEnter().j { visible ->
                wholePageStatus.transform("internal_status_loading")
                fetchData(true)
            }
        } else {
            wholePageStatus.transform("internal_status_loading")
            fetchData(true)
        }

        // Each time the page turns invisible, the presenter is told.
        visibleHelper.observeVisible().j { visible ->
            if (!visible) {
                presenter?.onInvisible()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.master_main_list).let {
            it.layoutManager = LinearLayoutManager(it.context)
            listAdapter.register(MasterItem::class.java, MasterItemBinder(presenter))
            it.adapter = listAdapter
            // Load-more fetches the next page and calls onFinish whether the fetch succeeds or
            // fails.
            it.addOnScrollListener(LoadMoreScrollListener(loadMore = { onFinish ->
                fetchData(false) { onFinish() }
            }))
            ItemStatisticHelper.attach(it, visibleHelper.observeVisible(), R.id.master_item_statistic) { }
        }
        view.findViewById<RecyclerView>(R.id.master_skill_list).let {
            if (needSkillSelector) {
                // Five columns fit up to four skills plus one "more" cell, matching the list that
                // fetchData builds.
                it.layoutManager = GridLayoutManager(it.context, 5)
                // Positions 0 to 3 use the plain binder and any later position uses the more
                // binder, which lands on the blank item appended fifth.
                skillAdapter.register(MasterSkillItem::class.java)
                        .to(SkillItemBinder(onFilterItemChange), SkillItemBinder.MoreSkillBinder(onFilterItemChange, presenter))
                        .withKClassLinker { position, _ ->
                            if (position < 4) SkillItemBinder::class else SkillItemBinder.MoreSkillBinder::class
                        }
                it.adapter = skillAdapter
            } else {
                // With a fixed target skill, the presenter gets the id up front and the grid and
                // its divider are hidden.
                presenter.setTargetSkillId(targetSkillId)
                it.visibility = View.GONE
                view.findViewById<View>(R.id.divider)?.visibility = View.GONE
            }
            // Zero add and remove durations keep grid cells from animating when refreshSkillList
            // dispatches its diffs.
            it.itemAnimator.run {
                addDuration = 0
                removeDuration = 0
            }
        }

        view.findViewById<FrameLayout>(R.id.master_filter_sort_container).setOnClickListener { anchorView ->
            val initData = presenter.currentSkill()
            // The popups are built from the presenter's current skill, so taps do nothing until it
            // has one.
            if (initData != null) {
                view.findViewById<TextView>(R.id.master_filter_sort).let { sortTypeTextView ->
                    toggleArrow(sortTypeTextView, true)
                    // The label turns bold and its arrow flips while the popup is open, and both
                    // revert on dismiss. A change made in the popup goes through
                    // onFilterItemChange.
                    MasterSortTypeWindow(context(), initData).apply {
                        showAsDropDown(anchorView)
                        setMSortTypeChangedListener(onFilterItemChange)
                        setOnDismissListener { toggleArrow(sortTypeTextView, false) }
                    }
                }
            }
        }
        view.findViewById<FrameLayout>(R.id.master_filter_detail_select_container).setOnClickListener { anchorView ->
            val initData = presenter.currentSkill()
            if (initData != null) {
                view.findViewById<TextView>(R.id.master_filter_detail_select).let { filterDetailTextView ->
                    toggleArrow(filterDetailTextView, true)
                    MasterDetailFilterPopupWindow(context(), initData).apply {
                        showAsDropDown(anchorView)
                        setMFilterChangedListener(onFilterItemChange)
                        setOnDismissListener { toggleArrow(filterDetailTextView, false) }
                    }
                }
            }
        }
        // The ticker follows the observeVisible stream and triggers a full refresh; fetchData
        // restarts it after every call.
        ticker = RefreshPageTicker.create(lifeCircle = visibleHelper.observeVisible()) {
            fetchData(true)
        }
        // One transformer covers the whole root and handles the first load and skill-step
        // failures. The other covers only the master list.
        wholePageStatus = PageStatusTransformer.newInstance(view.findViewById<ScrollHideHeaderLayout>(R.id.master_root)){ }
        mainListStatus = PageStatusTransformer.newInstance(view.findViewById<RecyclerView>(R.id.master_main_list)){}
    }

    override fun onStart() {
        super.onStart()

        // Start, stop and visibility hints are forwarded to visibleHelper, whose streams drive the
        // first load, the ticker, the item statistics and onInvisible.
        visibleHelper.onStart()
    }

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

    /**
     * On refresh, the whole page switches to content once a skill is known, and the list shows
     * loading unless it already shows content. Masters are then loaded for that skill. Refresh
     * data replaces the list, and load-more data is appended. onFinish receives true on data and
     * false on error.
     */
    @SuppressLint("CheckResult")
    private fun fetchData(
        refresh: Boolean,
        onFinish: ((success: Boolean) -> Unit)? = null
    ) {
        @Suppress("UNCHECKED_CAST")
        (if (refresh) {
            (if (needSkillSelector) {
                // The grid shows copies of at most four skills plus a blank "more" item. For
                // example, 7 skills give 4 cells plus "more", while 3 skills give 3 cells.
                // it.first() picks the first loaded skill.
                presenter.loadSkillList()
                        .a(bindUntilEvent(FragmentEvent.DESTROY))
                        .a(gxw.a())
                        .g { skillList ->
                            if (skillList.isNotEmpty()) {
                                val displayList = ArrayList<Any>()
                                // at most four skills, plus a "more" entry when there are more than four
                                displayList.addAll(skillList.subList(0, Math.min(4, skillList.size)).map { it.copy() })
                                if (skillList.size > 4) {
                                    displayList.add(MasterSkillItem())
                                }
                                skillAdapter.items = displayList
                                skillAdapter.notifyDataSetChanged()
                            }
                        }
                        .v { it.first() }
            } else {
                // Without the grid, the skill is a blank item carrying only the target id.
                gxc.b(MasterSkillItem().apply { id = targetSkillId })
            }).g {
                wholePageStatus.transform("internal_status_content_view")
                // Keeps existing rows visible during a refresh instead of flashing the loading
                // state.
                if (mainListStatus.currentStatus() != "internal_status_content_view") {
                    mainListStatus.transform("internal_status_loading")
                }
            }.f {
                // A failure in the skill step covers the whole page with the network error state.
                wholePageStatus.transform("internal_status_network_error")
            }.p { selectedSkill -> presenter.loadMasterList(selectedSkill) }
        } else {
            presenter.loadMoreMasterList()
        }).a(gxw.a()).b({ data: List<MasterItem> ->
            KLog.info(TAG, "${if (refresh) "refresh" else "loadMore"} data = $data")
            if (refresh) {
                listAdapter.items = data
                mainListStatus.transform(if (data.isEmpty()) "internal_status_empty" else "internal_status_content_view")
            } else {
                // items is seen with an unknown element type, so the data is cast to List<Nothing>
                // to be appended in place.
                listAdapter.items.addAll(data as List<Nothing>)
            }
            listAdapter.notifyDataSetChanged()
            onFinish?.invoke(true)
        }, {
            KLog.error(TAG, it)
            // Errors from either the skill step or the master step end here and show the network
            // error over the list only.
            mainListStatus.transform("internal_status_network_error")
            onFinish?.invoke(false)
        }).also {
            // Restarted on every call, so the automatic refresh interval counts from the latest
            // fetch.
            ticker.restart()
        }
    }

    private fun toggleArrow(view: TextView, isOpened: Boolean) {
        view.run {
            // Fake bold thickens the label while its popup is open without changing the typeface.
            paint.isFakeBoldText = isOpened
            setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    if (isOpened) R.drawable.regain_arrow_icon else R.drawable.unfold_arrow_icon, 0)
        }
    }

    private fun refreshSkillList(selectedSkill: MasterSkillItem) {
        // Copies each grid item, including the blank "more" item, and sets selected only where the
        // id matches. DiffUtil then updates just the cells whose state changed.
        val oldList = skillAdapter.items.filterIsInstance(MasterSkillItem::class.java)
        val newList = oldList.map { old ->
            old.copy().apply { selected = old.id == selectedSkill.id }
        }
        skillAdapter.items = newList
        DiffUtil.calculateDiff(MasterSkillItem.DiffCallback(oldList, newList)).dispatchUpdatesTo(skillAdapter)
    }

    private fun updateSortView(skillItem: MasterSkillItem) {
        // Shows the text of the selected child of the sort node, or clears the label when no child
        // is selected.
        view?.findViewById<TextView>(R.id.master_filter_sort)?.text =
                skillItem.filterGroup.sortNode.children.find { it.isSelected }?.text
    }

    override fun onRefresh(finishRefresh: (success: Boolean) -> Unit) {
        fetchData(true) {
            finishRefresh(it)
            // Scrolls to the top after the caller is told the refresh finished, whether it
            // succeeded or not.
            master_main_list.scrollToPosition(0)
        }
    }

    override fun onLoadMore(finishLoadMore: (success: Boolean, noMoreData: Boolean) -> Unit) {
        fetchData(false) {
            // Never reports the end of the data, so load-more stays enabled.
            finishLoadMore(it, false)
        }
    }

    class PaddingViewStatus(status: ReplacementViewStatus) : ReplacementViewStatusDecoration(status) {

        override fun inflateView(inflate: LayoutInflater): View {
            return super.inflateView(inflate).apply {
                findViewById<View>(R.id.status_container)?.apply {
                    // Adds 80dp of top and bottom padding using the system density; for example,
                    // density 3.0 gives 240 px.
                    val verticalPadding = (80F * Resources.getSystem().displayMetrics.density).toInt()
                    setPadding(0, verticalPadding, 0, verticalPadding)
                }
            }
        }
    }

    companion object {
        private const val TAG = "MasterFragment"

        /**
         * Sentinel meaning no skill was passed, so the skill grid is shown.
         */
        const val NO_TARGET_SKILL = -1

        const val TARGET_SKILL_ID = "TARGET_SKILL_ID"

        const val LAZY_LOAD_IN_VIEWPAGER = "LazyLoadInViewPager"
    }
}

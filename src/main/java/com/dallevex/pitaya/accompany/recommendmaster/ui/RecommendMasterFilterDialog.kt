/*
 * A bottom dialog where the user picks skill, gender and special filters, all read from and
 * written to an activity-scoped view model. onCreate asks the view model for fresh filter data,
 * and onViewCreated builds three Adapter instances, each editing a mutable id list that it shares
 * with this fragment. A zipped stream of the master filter and the special list then fills the
 * adapters and the page status. Picking a skill or gender clears the special picks, and picking a
 * special resets skill and gender. Confirm sends the chosen ids to selectFilter; dismissing
 * restores each special's select flag from the cached selection.
 */
package com.dallevex.pitaya.accompany.recommendmaster.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.util.KLog
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.recommendmaster.model.RecommendMasterFilter
import com.dallevex.pitaya.accompany.recommendmaster.viewmodel.RecommendMasterViewModelImpl
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import app.core.ListUtils
import app.core.MapUtils

class RecommendMasterFilterDialog : DialogFragment() {

    companion object {
        const val TAG = "RecommendMasterFilterDialog"
    }


    /**
     * Scoped to the host activity, so it shares the selected filter and filter data with the
     * screen behind the dialog.
     */
    private val viewModel: RecommendMasterViewModelImpl by activityViewModels()

    /**
     * The live special selection, held by reference by mSpecialAdapter, so the adapter's clicks
     * change this same list that confirm and dismiss read.
     */
    private val mMasterSelectSpecialIdList: MutableList<Int> = mutableListOf()


    private var mSpecialAdapter: Adapter? = null

    class Separator : RecyclerView.ItemDecoration() {

        /**
         * The value named top becomes the left inset and bottom the right one, so spacing is
         * horizontal; at density 3 each side gets 12px, which puts 24px between neighbours. With
         * no adapter the compared count is null, so every item gets a right inset.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)
            val top = if (position != 0) {
                (Resources.getSystem().displayMetrics.density * 4).toInt()
            } else {
                0
            }
            // This compares against itemCount - 1, the last layout position, so the last item
            // gets no bottom value.
            val bottom = if (position != parent.adapter?.itemCount?.minus(1)) {
                (Resources.getSystem().displayMetrics.density * 4).toInt()
            } else {
                0
            }
            outRect.set(top, 0, bottom, 0)
        }
    }

    /**
     * 用于筛选项内部的增加和减少
     */
    private fun resetQuickFilter(useCacheSelectFilter: Boolean) {
        // Each special's select flag is rewritten here and the whole list is pushed back through
        // innerUpdateSpecialList.
        val specialList = viewModel.acquireSpecialList()
        specialList.forEach {
            // With the cache, a special stays selected only if its id is under key 1 of
            // selectedFilter (an empty list if the key is absent); without it, every special is
            // deselected. For cached [3] and specials 3 and 4, only 3 stays selected.
            it.select = ListUtils.contains(if (useCacheSelectFilter) MapUtils.get(viewModel.selectedFilter, 1, mutableListOf<Int>()) else mutableListOf<Int>(), it.id)
        }
        viewModel.innerUpdateSpecialList(specialList)
    }

    /**
     * 重置特殊筛选项的UI
     */
    private fun resetSpecialAdapter(masterSelectSpecialIdList: MutableList<Int>, useCacheSelectFilter: Boolean) {
        resetQuickFilter(useCacheSelectFilter)
        // The adapter is reset only when specials are picked, which clears that shared list and
        // redraws it.
        if (ListUtils.size(masterSelectSpecialIdList) > 0){
            mSpecialAdapter?.resetSelectedItem()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CommonBottomDialogStyle)
        // Started before the view exists so the filter data can load while the layout inflates;
        // onViewCreated consumes it.
        viewModel.updateMasterFilter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Flag value 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, which lets the 0.7
            // dimAmount darken the screen behind the sheet.
            window?.addFlags(2)
            window?.attributes?.dimAmount = 0.7f
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.recommend_master_dialog_filter, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated appends the cached ids into this list, so clearing it here keeps a new
        // view from stacking them on top of old ones.
        ListUtils.clear(mMasterSelectSpecialIdList)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every close, confirm and reset included; if the reset throws, the exception is
        // only logged and super.onDismiss is skipped.
        try {
            resetSpecialAdapter(mMasterSelectSpecialIdList, true)
            super.onDismiss(dialog)
        } catch (e: Exception) {
            KLog.info(TAG, "onDismiss fail")
        }
    }

    override fun onStart() {
        super.onStart()
        // Bottom gravity, full width and wrap-content height make the dialog sit as a sheet at the
        // bottom of the screen.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lastSelectSpecialIdList = MapUtils.get(viewModel.selectedFilter, 1, mutableListOf<Int>())
        ListUtils.addAll(mMasterSelectSpecialIdList, lastSelectSpecialIdList, false)
        // Cached special picks take priority: skill then starts at id 0 and gender at id 2 instead
        // of the view model's values. With cached specials [5, 7], the lists start as [0] and [2].
        val useQuickFilter = ListUtils.size(mMasterSelectSpecialIdList) > 0
        val selectSkillIdList = if (useQuickFilter) mutableListOf(0) else mutableListOf(viewModel.selectedSkillId)
        val selectGenderList = if (useQuickFilter) mutableListOf(2) else mutableListOf(viewModel.selectedGender)


        // The skill adapter mutates selectSkillIdList in place, so the confirm handler reads the
        // latest single pick from it.
        val skillAdapter = Adapter(selectSkillIdList, 100) { nodeId: Int, selectedCount: Int, _ ->
            KLog.info(TAG, "skill click nodeId:$nodeId selectedCount:$selectedCount")
            resetSpecialAdapter(mMasterSelectSpecialIdList, false)
        }
        requireView().findViewById<RecyclerView>(R.id.mSkillRecyclerView).adapter = skillAdapter
        requireView().findViewById<RecyclerView>(R.id.mSkillRecyclerView).addItemDecoration(Separator())

        val genderAdapter = Adapter(selectGenderList, 101) { nodeId: Int, selectedCount: Int, _ ->
            KLog.info(TAG, "gender click nodeId:$nodeId selectedCount:$selectedCount")
            resetSpecialAdapter(mMasterSelectSpecialIdList, false)

        }
        requireView().findViewById<RecyclerView>(R.id.mGenderRecyclerView).adapter = genderAdapter
        requireView().findViewById<RecyclerView>(R.id.mGenderRecyclerView).addItemDecoration(Separator())

        // Special clicks toggle ids in mMasterSelectSpecialIdList inside the adapter before this
        // callback runs.
        mSpecialAdapter = Adapter(mMasterSelectSpecialIdList, 102) { nodeId: Int, selectedCount: Int, itemList ->
            KLog.info(TAG, "special click nodeId:$nodeId selectedCount:$selectedCount")
            // Copies each item into a new Special so the view model gets a separate list carrying
            // the updated select flags.
            val specialList = ArrayList<RecommendMasterFilter.Special>()
            itemList.forEach {
                ListUtils.add(specialList, RecommendMasterFilter.Special(
                        id = it.id,
                        name = it.name,
                        conflictBit = it.conflictBit,
                        select = it.select))
            }
            viewModel.innerUpdateSpecialList(specialList)

            // After a click the list can be empty when the last special was untoggled; skill and
            // gender are reset only when at least one special remains.
            if (ListUtils.size(mMasterSelectSpecialIdList) > 0) {
                skillAdapter.resetSelectedItem()
                genderAdapter.resetSelectedItem()
            }

        }


        requireView().findViewById<RecyclerView>(R.id.mSpecialRecyclerView).adapter = mSpecialAdapter
        requireView().findViewById<RecyclerView>(R.id.mSpecialRecyclerView).addItemDecoration(Separator())
        requireView().findViewById<View>(R.id.rcmd_master_filter_reset).onSingleClick {
            // Clears the filter in the view model and closes without reading any of the three
            // lists.
            viewModel.resetFilter()
            dismissAllowingStateLoss()
            MasterStatistic.resetFilter()
        }
        requireView().findViewById<View>(R.id.rcmd_master_filter_confirm).onSingleClick {
            // Takes the first id, falling back to the view model's value when the list is empty.
            val confirmSkill = if (ListUtils.size(selectSkillIdList) > 0) ListUtils.get(selectSkillIdList, 0, viewModel.selectedSkillId) else viewModel.selectedSkillId
            val confirmGender = if (ListUtils.size(selectGenderList) > 0) ListUtils.get(selectGenderList, 0, viewModel.selectedGender) else viewModel.selectedGender
            // Copied because dismissing clears mMasterSelectSpecialIdList through
            // resetSelectedItem, which would otherwise also empty the list handed to selectFilter.
            val confirmSpecial = ArrayList(mMasterSelectSpecialIdList)
            viewModel.selectFilter(confirmSkill, confirmGender, mutableMapOf(1 to confirmSpecial))
            // Names for statistics come from the adapters' current items; an id not in the list
            // logs an empty string.
            val confirmSkillText = skillAdapter.items.firstOrNull { it.id == confirmSkill }?.name ?: ""
            val confirmGenderText = genderAdapter.items.firstOrNull { it.id == confirmGender }?.name ?: ""
            MasterStatistic.clickConfirm(confirmSkillText, confirmGenderText)
            dismissAllowingStateLoss()
        }

        val status = PageStatusTransformer.newInstance(requireView().findViewById<View>(R.id.rcmd_master_filter_container)) {
            content()
            empty()
            netError()
            loading()
        }
        // Loading shows until the zipped stream emits; the stream is disposed on ON_DESTROY via
        // bindLifecycle.
        status.transform("internal_status_loading")
        // zip pairs the nth emission of each source, so nothing renders until both have emitted;
        // only the special list from the pair is kept, with the Boolean dropped.
        Observable.zip(viewModel.getMasterFilter(), viewModel.getSpecialList(), BiFunction { masterFilter: RecommendMasterFilter, specialPair: Pair<Boolean, List<RecommendMasterFilter.Special>> ->
            return@BiFunction RecommendMasterFilter(masterFilter.gender, masterFilter.skills, specialPair.second, masterFilter.error)
        }).bindLifecycle(this, Lifecycle.Event.ON_DESTROY).subscribe { filter ->
            val (gender, skills, specials, error) = filter
            // 有数据时显示标题和列表，否则隐藏
            val skillTitle = requireView().findViewById<View>(R.id.mSkillTitle)
            skills.isNotEmpty().so { skillTitle.visibility = View.VISIBLE; skillTitle } ?: run { skillTitle.visibility = View.GONE }
            val skillRecyclerView = requireView().findViewById<View>(R.id.mSkillRecyclerView)
            skills.isNotEmpty().so { skillRecyclerView.visibility = View.VISIBLE; skillRecyclerView } ?: run { skillRecyclerView.visibility = View.GONE }
            skillAdapter.items = skills
            val genderTitle = requireView().findViewById<View>(R.id.mGenderTitle)
            gender.isNotEmpty().so { genderTitle.visibility = View.VISIBLE; genderTitle } ?: run { genderTitle.visibility = View.GONE }
            val genderRecyclerView = requireView().findViewById<View>(R.id.mGenderRecyclerView)
            gender.isNotEmpty().so { genderRecyclerView.visibility = View.VISIBLE; genderRecyclerView } ?: run { genderRecyclerView.visibility = View.GONE }
            genderAdapter.items = gender
            // A null special list leaves the special section and adapter as they were.
            if (specials != null) {
                val specialTitle = requireView().findViewById<View>(R.id.mSpecialTitle)
                specials.isNotEmpty().so { specialTitle.visibility = View.VISIBLE; specialTitle } ?: run { specialTitle.visibility = View.GONE }
                val specialRecyclerView = requireView().findViewById<View>(R.id.mSpecialRecyclerView)
                specials.isNotEmpty().so { specialRecyclerView.visibility = View.VISIBLE; specialRecyclerView } ?: run { specialRecyclerView.visibility = View.GONE }
                mSpecialAdapter?.items = specials
            }
            // Network error wins; the empty state depends only on gender and skills, so specials
            // alone still give the empty page.
            status.transform(when {
                error != null -> "internal_status_network_error"
                gender.isEmpty() && skills.isEmpty() -> "internal_status_empty"
                else -> "internal_status_content_view"
            })
        }


    }

    /**
     * 通用adapter，兼容性别分类，技能分类，特色分类
     */
    class Adapter(private val selectedIdList: MutableList<Int>, val filterType: Int, private val onNodeSelectChange: (nodeId: Int, selectedCount: Int, nodeItems: List<RecommendMasterFilter.FilterItem>) -> Unit) : RecyclerView.Adapter<Adapter.VH>() {

        class VH(view: View) : RecyclerView.ViewHolder(view)

        var items: List<RecommendMasterFilter.FilterItem> = listOf()
            set(value) {
                field = value
                /**
                 * Every new list triggers a full rebind, which also recomputes each item's select
                 * flag.
                 */
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return items.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun onClickInner(item: RecommendMasterFilter.FilterItem) {
            // The rebind happens on the next layout pass, after this method has updated
            // selectedIdList, so the bound views show the new state.
            notifyDataSetChanged()
            when (filterType) {
                101 -> {
                    ListUtils.clear(selectedIdList)
                    ListUtils.add(selectedIdList, item.id)
                    onNodeSelectChange(item.id, 1, items)
                    MasterStatistic.clickFilter(gender = item.name)
                }

                100 -> {
                    ListUtils.clear(selectedIdList)
                    ListUtils.add(selectedIdList, item.id)
                    onNodeSelectChange(item.id, 1, items)
                    MasterStatistic.clickFilter(skillName = item.name)
                }

                else -> {
                    items.forEach {
                        // Two specials conflict when their conflictBit values share a bit; if the
                        // clicked one has 0b011, an item with 0b010 is dropped and one with 0b100
                        // stays. A conflictBit of 0 never conflicts.
                        if (it.id != item.id && (it.conflictBit and item.conflictBit) > 0) {
                            it.select = false
                            val indexOf = ListUtils.indexOf(selectedIdList, it.id)
                            if (indexOf >= 0) {
                                ListUtils.remove(selectedIdList, indexOf)
                            }
                        }
                    }

                    // Toggles the clicked id: if it is already in the list it is removed,
                    // otherwise it is appended.
                    var handledSelected = false
                    val iterator = selectedIdList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next() == item.id) {
                            item.select = false
                            iterator.remove()
                            handledSelected = true
                            break
                        }
                    }
                    if (!handledSelected) {
                        ListUtils.add(selectedIdList, item.id)
                        item.select = true
                    }
                    // The count passed on is the size after the toggle and conflict removals, and
                    // can be zero.
                    onNodeSelectChange(item.id, ListUtils.size(selectedIdList), items)
                    MasterStatistic.clickFilter(filterSpecial = item.name)
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun resetSelectedItem() {
            // Skill resets to [0], gender to [2] and specials to an empty list; the log line runs
            // on every special reset.
            when (filterType) {
                101 -> {
                    ListUtils.clear(selectedIdList)
                    ListUtils.add(selectedIdList, 2)
                }

                100 -> {
                    ListUtils.clear(selectedIdList)
                    ListUtils.add(selectedIdList, 0)
                }

                else -> {
                    ListUtils.clear(selectedIdList)
                    KLog.info(TAG, "resetSelectedItem unknown")
                }
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(LayoutInflater.from(parent.context).inflate(R.layout.recommend_master_filter_item, parent, false))
        }


        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            // select is rebuilt from selectedIdList on each bind, so any flag set elsewhere is
            // overwritten by the shared list.
            item.select = false
            selectedIdList.forEach {
                if (it == item.id) {
                    item.select = true
                    // This only moves on to the next id, like continue; the loop still runs, but
                    // the result is the same.
                    return@forEach
                }
            }
            holder.itemView.findViewById<BLImageView>(R.id.mIcon).visibility = View.GONE
            holder.itemView.findViewById<BLTextView>(R.id.mNameBLTextView).visibility = View.VISIBLE
            holder.itemView.findViewById<BLTextView>(R.id.mNameBLTextView).text = item.name
            holder.itemView.findViewById<BLTextView>(R.id.mNameBLTextView).isSelected = item.select
            // The listener is replaced on every bind so it always captures the item now at this
            // position.
            holder.itemView.findViewById<BLTextView>(R.id.mNameBLTextView).setOnClickListener {
                onClickInner(item)
            }
        }

    }

}

/*
 * Holds the recommended-master screen state and exposes it as read-only Observables over private
 * subjects: the master list, banners, the filter definition and the special-tag list. Filter
 * choices are kept in selectedSkillId, selectedGender and selectedFilter, and every list fetch
 * reads them. A refresh clears the paging trace, preloads local data and resets the end-of-list
 * flag before calling MasterListRepository. Results arrive on the main thread, and every
 * subscription goes into one CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.dallevex.pitaya.accompany.recommendmaster.viewmodel

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.dallevex.pitaya.accompany.api.recommendmaster.RecommendMasterViewModel
import com.dallevex.pitaya.accompany.recommendmaster.domain.MasterItemGroup
import com.dallevex.pitaya.accompany.recommendmaster.model.NoMoreMaster
import com.dallevex.pitaya.accompany.recommendmaster.model.RecommendMasterFilter
import com.dallevex.pitaya.accompany.recommendmaster.ui.RecommendMasterFilterDialog
import com.dallevex.pitaya.accompany.recommendmaster.ui.RecommendMasterFragment
import com.dallevex.pitaya.accompany.repository.MasterListRepository
import com.dallevex.pitaya.accompany.repository.RcmdMasterContext
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class RecommendMasterViewModelImpl : ViewModel(), RecommendMasterViewModel {

    companion object {
        /**
         * Key under which resetFilter stores its empty selection list.
         */
        const val MASTER_FILTER_GROUP_ID = 1
        const val SKILL = 100
        const val GENDER = 101
        const val SPECIAL = 102
        /**
         * Values restored by resetFilter. The map-only selectFilter writes the same 0 and 2 as
         * literals.
         */
        const val DefaultSkillId = 0
        const val DefaultGender = 2
        const val DefaultSpecialId = -1
    }

    /**
     * PublishSubject only delivers emissions made after a subscriber attaches, so a late
     * subscriber misses earlier pages.
     */
    private val mutableMasterList = PublishSubject.create<RefreshDataResult<Any>>()
    private val masterList = mutableMasterList as Observable<RefreshDataResult<Any>>

    private val mutableBannerList = PublishSubject.create<List<HomePageBannerItem>>()
    private val bannerList = mutableBannerList as Observable<List<HomePageBannerItem>>
    private val mutableMasterFilter = PublishSubject.create<RecommendMasterFilter>()
    /**
     * BehaviorSubject keeps the last value, so acquireSpecialList can read it and new subscribers
     * receive it at once. The Boolean is true when the emission reuses the previous list because
     * the input was empty.
     */
    private val mutableSpecialList = BehaviorSubject.create<Pair<Boolean, List<RecommendMasterFilter.Special>>>()

    var onScrollListener: RecyclerView.OnScrollListener? = null

    @Suppress("UNCHECKED_CAST")
    private val specialList = mutableSpecialList as Observable<Pair<Boolean, List<RecommendMasterFilter.Special>>>

    private val masterFilter = mutableMasterFilter as Observable<RecommendMasterFilter>
    /**
     * Passed to every page fetch and cleared only on refresh, so paging continues within one query
     * and restarts when the filter changes.
     */
    private val trace = RcmdMasterContext()
    private val disposables = CompositeDisposable()
    var selectedSkillId = DefaultSkillId
        private set
    var selectedGender = DefaultGender
        private set
    var selectSpecialId = DefaultSpecialId
        private set
    var selectedFilter: Map<Int, ArrayList<Int>> = mapOf()
    /**
     * Ensures the NoMoreMaster footer is emitted once per query. It is reset on refresh.
     */
    private var noMore = false

    private fun updateBannerData(bannerItemList: List<HomePageBannerItem>) {
        mutableBannerList.onNext(bannerItemList)
    }

    /**
     * Returns the last emitted special list, or an empty list before any emission.
     */
    fun acquireSpecialList() = mutableSpecialList.value?.second ?: ArrayList()

    override fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        // Only one listener is stored, and a later call replaces the earlier one.
        onScrollListener = listener
    }

    @SchedulerSupport("mainThread")
    fun getBannerList(): Observable<List<HomePageBannerItem>> {
        return bannerList
    }

    @SchedulerSupport("mainThread")
    fun getMasterFilter(): Observable<RecommendMasterFilter> {
        return masterFilter
    }

    @SchedulerSupport("mainThread")
    fun getMasterList(): Observable<RefreshDataResult<Any>> {
        return masterList
    }

    @SchedulerSupport("mainThread")
    fun getSpecialList(): Observable<Pair<Boolean, List<RecommendMasterFilter.Special>>> {
        return specialList
    }

    fun innerUpdateSpecialList(specialList: List<RecommendMasterFilter.Special>) {
        // An empty input re-emits the previous list flagged true. For example, after emitting
        // (false, [x, y]), an empty call emits (true, [x, y]).
        if (ListUtils.size(specialList) <= 0) {
            val list = acquireSpecialList()
            mutableSpecialList.onNext(true to list)
        } else {
            mutableSpecialList.onNext(false to specialList)
        }
    }

    override fun preloadMasterListFromLocal() {
        MasterListRepository.preloadRecommendMasterListFromLocal()
    }

    override fun resetFilter() {
        val toList = ArrayList<Int>()
        // Passing an empty list re-emits the current specials with the true flag instead of
        // clearing them.
        innerUpdateSpecialList(ArrayList())
        selectFilter(DefaultSkillId, DefaultGender, mapOf(MASTER_FILTER_GROUP_ID to toList))
    }

    override fun selectFilter(skillId: Int, gender: Int, filter: Map<Int, ArrayList<Int>>) {
        this.selectedSkillId = skillId
        this.selectedGender = gender
        this.selectedFilter = filter
        updateMasterList(refresh = true)
    }

    /**
     * 展示筛选弹窗
     */
    override fun showFilterDialog(fm: FragmentManager): DialogFragment {
        return RecommendMasterFilterDialog().also { it.show(fm, "RecommendMasterFilterDialog") }
    }

    override fun updateMasterFilter(onFinish: ((Boolean) -> Unit)?) {
        // The callback receives either a value or an error. On error, subscribers get a
        // RecommendMasterFilter carrying that error, and onFinish receives false.
        MasterListRepository.fetchRecommendMasterFilter().observeOn(AndroidSchedulers.mainThread()).subscribe { t1, t2 ->
            mutableMasterFilter.onNext(t1 ?: RecommendMasterFilter(error = t2))
            onFinish?.invoke(t1 != null)
        }.let { disposables.add(it) }
    }

    override fun updateMasterList(refresh: Boolean, onFinish: ((Boolean) -> Unit)?) {
        updateMasterList(refresh, selectedSkillId, selectedGender, selectedFilter, onFinish)
    }

    override fun updateSpecialList(specialList: List<IndexNode>) {
        val list = ArrayList<RecommendMasterFilter.Special>()
        specialList.forEach {
            // Copies each node's id, text, selection and conflict id into a Special before
            // emitting.
            ListUtils.add(list, RecommendMasterFilter.Special(it.id, it.text, it.isSelected, it.conflictId))
        }
        innerUpdateSpecialList(list)
    }

    private fun updateMasterList(
        refresh: Boolean,
        skillId: Int,
        gender: Int,
        selectedFilter: Map<Int, ArrayList<Int>>,
        onFinish: ((Boolean) -> Unit)?
    ) {
        // Refresh resets the trace and the footer flag before fetching, so the first page of a new
        // query starts clean.
        if (refresh) {
            trace.clear()
            MasterListRepository.preloadRecommendMasterListFromLocal()
            noMore = false
        }
        MasterListRepository.fetchRecommendMasterList(
            refresh,
            gender,
            skillId,
            trace,
            selectedFilter
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t ->
                    this.mutableMasterList.onNext(
                        RefreshDataResult(
                            refresh,
                            if (t == null && !noMore) {
                                // A null result on a page marks the end and emits one footer item.
                                // For example, with noMore false, the emission is
                                // RefreshDataResult(refresh, [NoMoreMaster], null) and noMore
                                // becomes true.
                                noMore = true
                                listOf(NoMoreMaster())
                            } else {
                                t.masterFlowGroup
                            },
                            null
                        )
                    )

                    // Banners are replaced only when a refresh succeeds, so loading later pages
                    // keeps the current banners.
                    if (refresh) {
                        updateBannerData(t.bannerGroup)
                    }
                    // onFinish receives true only when the repository returned data.
                    onFinish?.invoke(t != null)
                },
                { err ->
                    this.mutableMasterList.onNext(
                        RefreshDataResult(refresh, emptyList(), err)
                    )
                    // On error, banners are cleared whether or not this was a refresh.
                    updateBannerData(emptyList())
                    onFinish?.invoke(false)
                }
            ).let { disposables.add(it) }
    }

    override fun onCleared() {
        // Disposes pending fetches so their callbacks stop emitting after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    override fun fragment(): RecommendMasterFragment {
        // Returns a new fragment on every call.
        return RecommendMasterFragment()
    }


    override fun selectFilter(filter: Map<Int, List<Int>>) {
        // Existing ArrayList values are reused by cast, and other List types are copied into a new
        // ArrayList.
        selectedFilter = filter.mapValues {
            val value = it.value
            (value as? ArrayList<Int>) ?: ArrayList(value)
        }
        // Skill and gender go back to their defaults (0 and 2) whenever only the map filter is
        // chosen.
        selectedSkillId = 0
        selectedGender = 2
        updateMasterList(refresh = true)
    }
}

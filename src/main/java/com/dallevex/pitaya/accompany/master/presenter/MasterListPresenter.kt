/*
 * Supplies the master list screen with a selected skill and pages of masters loaded from
 * MasterListRepository on the io scheduler, with each stream bound to the presenter's DESTROY
 * event. When the view needs no skill selector, the selected skill comes from the single skill
 * filter; otherwise it is the selected item in filterSkillList. A refresh resets the shared
 * tracing cursor and handleDuplicateSet, and load-more continues from them.
 */
package com.dallevex.pitaya.accompany.master.presenter

import android.annotation.SuppressLint

import com.duowan.HUYA.AccompanySkillFilter
import com.duowan.HUYA.AccompanySkillWrapper
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.master.ui.MasterFragment
import com.dallevex.pitaya.accompany.repository.MasterListRepository
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MasterListPresenter : RxMvpPresenter<MasterFragment>() {

    private val repo = MasterListRepository

    @SuppressLint("CheckResult")
    fun fetchSkillInfo(targetSkillId: Int): Single<MasterSkillItem?> {
        // A filter that is already loaded is not fetched again. In both branches the value is read
        // through selectedSkill, which ignores the filter when the selector is needed.
        return if (skillFilter != null) {
            Single.just(selectedSkill)
        } else {
            repo.getMasterListSkillFilter(targetSkillId)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
                .map { skillFilter = it; selectedSkill }
        }
    }

    var skillWrapper: AccompanySkillWrapper? = null
    var skillFilter: AccompanySkillFilter? = null
        set(value) {
            field = value
            filterSkill = value?.let { MasterSkillItem(it) }
        }
    private var filterSkill: MasterSkillItem? = null
    /**
     * Computed on each access, so later changes to skillFilter or to the selected flags in
     * filterSkillList are reflected; the item built from skillFilter is kept, so filters set on it
     * stay.
     */
    private val selectedSkillDelegate: MasterSkillItem?
        get() = if (view?.needSkillSelector == false) {
            filterSkill
        } else {
            filterSkillList.firstOrNull { it.isSelected }
        }
    val selectedSkill: MasterSkillItem?
        get() = selectedSkillDelegate

    private var tracing = ""
    private val handleDuplicateSet = mutableSetOf<Any>()

    fun refreshMasterInfoList(skillItem: MasterSkillItem): Observable<List<Any>> {
        tracing = ""
        handleDuplicateSet.clear()
        return fetchMasterInfoList(skillItem).map { handleDuplicateSet.distinct(it) }
    }

    fun loadMoreMasterInfoList(): Observable<List<Any>> {
        // This reads the current selectedSkill, so a toggle made after a refresh changes the skill
        // for the next page while the cursor continues.
        return selectedSkill?.let {
            fetchMasterInfoList(it).map { list -> handleDuplicateSet.distinct(list) }
        } ?: Observable.error(IllegalStateException("No selectedSkill!"))
    }

    private fun fetchMasterInfoList(skillItem: MasterSkillItem): Observable<List<Any>> =
        repo.fetchMasterInfos(skillItem, tracing).map { (newTracing, list) ->
            MasterStatistic.slide(tracing, list.size)
            tracing = newTracing
            list
        }.compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
            .subscribeOn(Schedulers.io())

    val filterSkillList = arrayListOf<MasterSkillItem>()

    fun toggle(skillItem: MasterSkillItem) {
        if (view?.needSkillSelector == true) {
            // Only one item stays selected: toggling id 5 over ids 3, 5 and 7 selects only 5, and
            // an id not in the list leaves none selected.
            filterSkillList.forEach { it.isSelected = it.id == skillItem.id }
        }
    }

    fun fetchSkillFilterInfos(): Observable<List<MasterSkillItem>> {
        // The repository is subscribed only if the cache source completes without emitting.
        // firstElement keeps just the first list, so later repository emissions are dropped.
        return Observable.concat(
            fetchSkillFilterInfosFromCache(),
            repo.fetchSkillFilterInfos().doOnNext {
                filterSkillList.clear()
                filterSkillList.addAll(it)
            }
        ).firstElement().toObservable()
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
            .subscribeOn(Schedulers.io())
    }

    // todo 目前只是返回了skill filter info, 没有展示页面数据, 获取数据的action弄成 complete 不是一个好的设计.
    private fun fetchSkillFilterInfosFromCache(): Observable<List<MasterSkillItem>> =
        Observable.create {
            // Emits only a non-empty list that has a selected item, and passes the live list
            // itself rather than a copy.
            if (filterSkillList.isNotEmpty()) {
                val first = filterSkillList.firstOrNull { item -> item.isSelected }
                if (null != first) {
                    it.onNext(filterSkillList)
                }
            }
            it.onComplete()
        }
}

/*
 * Publishes recommend page states through a BehaviorSubject, so any new subscriber first gets the
 * latest RecommendModelB. A refresh clears the trace context and combines skills, the first
 * recommend page and the master album. Paging raises the page index and fetches only the next page
 * of items. Errors turn into a model that carries the throwable and an empty item list. The
 * optional callback reports success or failure.
 */
package com.dallevex.pitaya.home.main.recommend.presenter

import androidx.lifecycle.ViewModel
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.home.main.recommend.domain.RecommendGroup
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelB
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository
import com.dallevex.pitaya.home.tabinfo.MainSubTabId
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

class RecommendViewModelB(
    val skillPresenter: ISkillListPresenter,
    val tabId: MainSubTabId) : ViewModel() {

    private var firstRequest = true
    private var traceContext = RecommendRepository.TracingContext()

    private val mutableData = BehaviorSubject.create<RecommendModelB>()
    val data: Observable<RecommendModelB> @SchedulerSupport("mainThread") get() = mutableData

    /**
     * 获取推荐列表内容
     */
    @SchedulerSupport(SchedulerSupport.IO)
    private fun fetchRecommendItem(): Observable<List<Any>>{
        val ret = RecommendRepository.fetchRecommendList(tabId.subTabId, tabId.type , traceContext, firstRequest)
        // The flag flips when the request is built, so only the first build reports a first
        // request.
        firstRequest = false
        return ret
    }

    fun updateData(refresh:Boolean, finish : ((Boolean) -> Unit)? = null) {
        val observable: Observable<RecommendModelB> = when(refresh) {
            true -> {
                traceContext.clear()
                Observable.combineLatest(
                    skillPresenter.fetchSkills(),
                    fetchRecommendItem(),
                    RecommendRepository.fetchRecommendMasterAlbum(true).toObservable(),
                    Function3<MasterSkillCollection, List<Any>, List<RecommendGroup>, RecommendModelB> {
                        skillCollection, recommendItems, recommendGroups ->
                        RecommendModelB(refresh, skillCollection,recommendItems, null, recommendGroups)
                    }
                )
            }
            else -> {
                traceContext.pageIndex+=1
                fetchRecommendItem().map { RecommendModelB(refresh, null, it, null, null) }
            }
        }

        // No subscribeOn is applied here, so the repository's Observables decide where the work
        // runs.
        observable.observeOn(AndroidSchedulers.mainThread())
             .subscribe({
                    // combineLatest can emit more than once, and each emission publishes a model
                    // and calls finish again.
                    mutableData.onNext(it)
                    finish?.invoke(true)
                 }, {

                     // The error model keeps the refresh flag, so the view can tell a failed
                     // refresh from a failed page load.
                     mutableData.onNext(RecommendModelB(refresh, null, listOf(), it, null))
                     finish?.invoke(false)
                 })
    }
}

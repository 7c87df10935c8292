/*
 * Loads recommend-screen data on demand and pushes results through four subjects: the operation
 * items or skill list, the common filter, the master title flag and a flipped entry URL. Each
 * public method starts one independent request and delivers its result on the main thread. Views
 * must subscribe to the matching Observable before calling a method, because these subjects keep
 * no past value. Failures of the data, filter and entry requests are also published, as error
 * models, a default config or an empty URL.
 */
package com.dallevex.pitaya.home.main.recommend.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.duowan.ark.util.KLog
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.accompany.recommendmaster.domain.CommonFilterConfig
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelD
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelDFilter
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.my.repository.PitayaPrivacySettingRepository

import app.core.AppConfig2

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class RecommendViewModelD(private val skillPresenter: ISkillListPresenter) : ViewModel() {

    /**
     * PublishSubject delivers only to current subscribers, so a model emitted before the view
     * subscribes is lost.
     */
    private val mutableData: PublishSubject<RecommendModelD> = PublishSubject.create()
    private val filterData: PublishSubject<RecommendModelDFilter> =
        PublishSubject.create()
    private val updateRecommendMasterTitle: PublishSubject<Boolean> = PublishSubject.create()
    private val entryData: PublishSubject<String> = PublishSubject.create()

    @get:SchedulerSupport("mainThread")
    val data: Observable<RecommendModelD> = mutableData

    @get:SchedulerSupport("mainThread")
    val mFilterData: Observable<RecommendModelDFilter> =
        filterData

    @get:SchedulerSupport("mainThread")
    val updateTitle: Observable<Boolean> = updateRecommendMasterTitle

    @get:SchedulerSupport("mainThread")
    val entryUrl: Observable<String> = entryData

    companion object {
        const val TAG = "RecommendViewModelD"
    }


    /**
     * Builds the new-style model from the home operation items, with oldStyle false. Finish gets
     * true on success, or false after the error model is published.
     */
    private fun updateDataNewStyle(finish: ((Boolean) -> Unit)? = null) {
        skillPresenter.fetchHomeOperationItemList().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableData.onNext(RecommendModelD(oldStyle = false, homeRecommendHeadData = it))
                finish?.invoke(true)
            }, {
                mutableData.onNext(RecommendModelD(error = it))
                finish?.invoke(false)
            })
    }

    /**
     * Same flow from the skill list with oldStyle true, so observers know which field holds data.
     */
    private fun updateDataOldStyle(finish: ((Boolean) -> Unit)? = null) {
        skillPresenter.fetchSkills().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableData.onNext(RecommendModelD(oldStyle = true, skillCollection = it))
                finish?.invoke(true)
            }, {
                mutableData.onNext(RecommendModelD(error = it))
                finish?.invoke(false)
            })
    }

    /**
     * Fetches on the io scheduler and, on failure, logs and publishes an empty string so observers
     * still get a value.
     */
    fun getEntry() {
        RecommendRepository.fetchFlippedEntry().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                entryData.onNext(it)
            }, {
                KLog.error(TAG, "getFlippedCardEntry fail:${it.message}")
                entryData.onNext("")
            })
    }

    fun updateFilter(
        lifecycle: androidx.lifecycle.LifecycleOwner,
        finish: ((CommonFilterConfig) -> Unit)? = null
    ) {
        RecommendRepository.fetchCommonFilter(1).observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(lifecycle, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                filterData.onNext(RecommendModelDFilter(it))
                finish?.invoke(it)
            }, {
                filterData.onNext(RecommendModelDFilter(error = it))
                // On error, finish still receives a config made of two empty lists, so callers
                // need no separate failure path.
                finish?.invoke(CommonFilterConfig(emptyList(), emptyList()))
            })
    }

    fun updateHomeOperationData(finish: ((Boolean) -> Unit)? = null, useOldStyle: Boolean) {
        //老样式，直接一步调用获取技能列表
        if (useOldStyle) {
            updateDataOldStyle(finish = finish)
        } else {
            //新样式，通过首页统一接口获取该数据
            updateDataNewStyle(finish = finish)
        }
    }

    fun updateRecommendMasterTitle(lifecycle: androidx.lifecycle.LifecycleOwner) {
        // The local privacy setting is read on the io scheduler and then filtered on the main
        // thread. A value of zero or more sets the title directly and ends the chain empty. Only a
        // negative value goes on to the remote switch query.
        Single.just(true).observeOn(Schedulers.io())
            .map { AppConfig2.getPrivacySetting() }
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Example: setting 0 emits true and setting 2 emits false. Setting -1 passes on,
                // and the title becomes whether the remote iSwitchType equals 1.
                if (it >= 0) {
                    updateRecommendMasterTitle.onNext(it == 0)
                    false
                } else {
                    true
                }
            }
            .flatMapSingle {
                PitayaPrivacySettingRepository.getAcPersonalRcmdSwitchState()
            }.map { it.iSwitchType == 1 }
            .bindLifecycle(lifecycle, Lifecycle.Event.ON_DESTROY)
            .subscribe({ b ->
                updateRecommendMasterTitle.onNext(b)
            }, { e ->
                // An empty chain (title already set from the local setting) ends as NoSuchElementException.
                if (e !is NoSuchElementException) KLog.error(TAG, "updateRecommendMasterTitle fail:${e.message}")
            })
    }

}

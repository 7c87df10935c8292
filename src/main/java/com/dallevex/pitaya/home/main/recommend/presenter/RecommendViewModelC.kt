/*
 * Loads the skill list and the recommend master album together and publishes each pair as one
 * model, or an error model, to observers of data. combineLatest builds nothing until both sources
 * have emitted. After that, each new emission from either source yields another model and another
 * call to finish.
 */
package com.dallevex.pitaya.home.main.recommend.presenter

import android.annotation.SuppressLint

import androidx.lifecycle.ViewModel

import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.home.main.recommend.domain.model.RecommendModelC
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class RecommendViewModelC(private val skillPresenter: ISkillListPresenter) : ViewModel() {

    /**
     * BehaviorSubject replays the latest model to each new subscriber, so a view that subscribes
     * after a load finishes still receives the result.
     */
    private val mutableData: BehaviorSubject<RecommendModelC> = BehaviorSubject.create()
    @get:SchedulerSupport("mainThread")
    val data: Observable<RecommendModelC> = mutableData

    @SuppressLint("CheckResult")
    fun updateData(finish: ((Boolean) -> Unit)? = null) {
        Observable
            .combineLatest(
                skillPresenter.fetchSkills(),
                //推荐找人数据
                RecommendRepository.fetchRecommendMasterAlbum(true).toObservable(),
                BiFunction { skills, groups ->
                    RecommendModelC(
                        skills,
                        groups
                    )
                }
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableData.onNext(it)
                finish?.invoke(true)
            }, {
                // An error from either source ends the combined stream, so no later successful
                // model follows it.
                mutableData.onNext(RecommendModelC(error = it))
                finish?.invoke(false)
            })
    }
}

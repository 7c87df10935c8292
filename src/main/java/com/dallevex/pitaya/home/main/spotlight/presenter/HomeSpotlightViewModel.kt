/*
 * Holds paged home spotlight view-card results for observers. updateFilter must deliver a config,
 * fetched or empty, before updateData will request anything. Every page result, success or error,
 * is pushed into a BehaviorSubject as a RefreshDataResult tagged with the refresh flag.
 * traceContext carries paging state across calls.
 */
package com.dallevex.pitaya.home.main.spotlight.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.dallevex.pitaya.accompany.recommendmaster.domain.CommonFilterConfig
import com.dallevex.pitaya.home.main.recommend.repository.RecommendRepository
import com.dallevex.pitaya.mvp.common.RefreshDataResult
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.subjects.BehaviorSubject

class HomeSpotlightViewModel : ViewModel() {

    /**
     * A BehaviorSubject replays its latest result, so an observer that subscribes after a load
     * still receives it.
     */
    private val mutableData: BehaviorSubject<RefreshDataResult<Any>>

    private val traceContext: RecommendRepository.TracingContext

    private var config: CommonFilterConfig? = null

    /**
     * Values are emitted after observeOn(mainThread), which this annotation records.
     */
    @get:SchedulerSupport("mainThread")
    val data: Observable<RefreshDataResult<Any>>
        get() = mutableData

    init {
        mutableData = BehaviorSubject.create()
        traceContext = RecommendRepository.TracingContext()
    }

    /**
     * Paging advances before the config check. Two load-more calls after a refresh raise pageIndex
     * by two, even if a call sent no request or its request failed.
     */
    fun updateData(refresh: Boolean, finish: ((Boolean) -> Unit)? = null) {
        if (refresh) {
            traceContext.clear()
        } else {
            traceContext.pageIndex++
        }
        // With no config yet, nothing is requested or emitted and finish receives false.
        config?.let {
            // This subscription is not bound to any lifecycle.
            RecommendRepository.getHomePageViewCard(traceContext, it.toMap())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                mutableData.onNext(
                                        RefreshDataResult(
                                                refresh, it
                                        )
                                )
                                finish?.invoke(true)
                            },
                            {
                                mutableData.onNext(
                                        RefreshDataResult(
                                                refresh, error = it
                                        )
                                )
                                finish?.invoke(false)
                            })
        } ?: finish?.invoke(false)
    }

    fun updateFilter(lifecycle: LifecycleOwner, finish: ((CommonFilterConfig) -> Unit)? = null) {
        LifecycleConvert.bindLifecycle(
                RecommendRepository.fetchCommonFilter(3)
                        .observeOn(AndroidSchedulers.mainThread()),
                lifecycle, Lifecycle.Event.ON_DESTROY)
                .subscribe(
                        {
                            // Later updateData calls use this filter, converted with toMap.
                            config = it
                            finish?.invoke(it)
                        },
                        {
                            // fall back to an empty filter when it cannot be fetched
                            val emptyFilter = CommonFilterConfig(emptyList(), emptyList())
                            // The fallback is stored like a fetched filter, so updateData can
                            // still run.
                            config = emptyFilter
                            finish?.invoke(emptyFilter)
                        }
                )
    }
}

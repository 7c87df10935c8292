/*
 * Placeholder whose status subject tracks a load wrapped by errorWaitForRetry. Each upstream error
 * is logged, stored and sets status to ERROR, and the load then stalls until retryUseCase
 * resubscribes it. Each delivered item sets status to READY, and only the most recent retry
 * emitter is kept.
 */
package com.dallevex.pitaya.videopage.domain

import android.util.Log
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

//占位符,获取到视频信息后会替换占位符
class VideoPagePlaceHolder(val momentId: Long? = null) {
    val status = BehaviorSubject.createDefault(Status.LOADING)
    //用于占位符重试
    private var retryEmitter: ObservableEmitter<Boolean>? = null
    //错误信息
    var errorOccur: Throwable? = null
        private set

    companion object {
        val NoPlaceHolder = ObservableTransformer<VideoPageContentInfo, VideoPageContentInfo> { upstream -> upstream }
    }

    enum class Status {
        READY, LOADING, NO_NET, ERROR
    }

    fun <T> errorWaitForRetry(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            Observable.just(status.value).flatMap {
                when(it) {
                    Status.READY -> {
                        return@flatMap Observable.empty<T>()
                    }
                    Status.NO_NET, Status.ERROR -> {
                        retryUseCase()
                        status.onNext(Status.LOADING)
                    }
                    Status.LOADING -> {
                    }
                    else -> status.onNext(Status.LOADING)
                }

                upstream.retryWhen {
                    it.flatMap {
                        Log.e("PlaceHolderTag", "PlaceHolder occur error", it)
                        errorOccur = it
                        status.onNext(Status.ERROR)
                        // The returned observable emits only when retryUseCase is called, which
                        // makes retryWhen resubscribe upstream.
                        return@flatMap subscribeRetry(it)
                    }
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            status.onNext(Status.READY)
                        }
            }
        }
    }

    private fun subscribeRetry(e: Throwable): Observable<Boolean> {
        return Observable.create<Boolean> {
            // Each call overwrites the previous emitter, so retryUseCase reaches only the latest
            // pending retry.
            retryEmitter = it
        }
    }

    fun retryUseCase() {
        retryEmitter?.onNext(true)
    }

}

package com.dallevex.pitaya.mvp.rx

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.CancellationException

/**
 * 把 Rx 流绑定到生命周期：owner 到达 until 事件（或已经销毁）时流结束。
 * bindLifecycle 静默结束（Single 变为 Maybe）；WithError 版本以 [CancellationException] 结束。
 */
object LifecycleConvert {

    /** until 事件到来时完成的信号；owner 已销毁则立即完成 */
    @MainThread
    private fun untilEvent(owner: LifecycleOwner, until: Lifecycle.Event): Completable {
        val signal = CompletableSubject.create()
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            signal.onComplete()
            return signal
        }
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == until || event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    signal.onComplete()
                }
            }
        })
        return signal
    }

    private fun cancelled(until: Lifecycle.Event) = CancellationException("lifecycle reached $until")

    @JvmStatic
    @MainThread
    fun <T> bindLifecycle(source: Observable<T>, owner: LifecycleOwner, until: Lifecycle.Event): Observable<T> =
        source.takeUntil(untilEvent(owner, until).toObservable<Any>())

    @JvmStatic
    @MainThread
    fun <T> bindLifecycle(source: Flowable<T>, owner: LifecycleOwner, until: Lifecycle.Event): Flowable<T> =
        source.takeUntil(untilEvent(owner, until).toFlowable<Any>())

    @JvmStatic
    @MainThread
    fun <T> bindLifecycle(source: Maybe<T>, owner: LifecycleOwner, until: Lifecycle.Event): Maybe<T> =
        source.takeUntil(untilEvent(owner, until).toMaybe<Any>())

    @JvmStatic
    @MainThread
    fun <T> bindLifecycle(source: Single<T>, owner: LifecycleOwner, until: Lifecycle.Event): Maybe<T> =
        source.toMaybe().takeUntil(untilEvent(owner, until).toMaybe<Any>())

    @JvmStatic
    @MainThread
    fun bindLifecycle(source: Completable, owner: LifecycleOwner, until: Lifecycle.Event): Completable =
        Completable.ambArray(source, untilEvent(owner, until))

    @JvmStatic
    @MainThread
    fun <T> bindLifecycleWithError(source: Single<T>, owner: LifecycleOwner, until: Lifecycle.Event): Single<T> =
        source.takeUntil(untilEvent(owner, until).andThen(Single.error<Any>(cancelled(until))))

    @JvmStatic
    @MainThread
    fun bindLifecycleWithError(source: Completable, owner: LifecycleOwner, until: Lifecycle.Event): Completable =
        Completable.ambArray(source, untilEvent(owner, until).andThen(Completable.error(cancelled(until))))
}

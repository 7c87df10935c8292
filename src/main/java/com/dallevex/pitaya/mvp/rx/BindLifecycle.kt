/*
 * Extension functions that tie an RxJava Observable, Single, Maybe, Flowable or Completable to a
 * LifecycleOwner, each delegating to LifecycleConvert with the same owner and until event. The
 * until event defaults to ON_DESTROY. Every function is annotated @MainThread, so it is expected
 * to be called on the main thread.
 */
package com.dallevex.pitaya.mvp.rx

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@MainThread
fun <T> Observable<T>.bindLifecycle(
        owner: LifecycleOwner,
        until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Observable<T> {
    return LifecycleConvert.bindLifecycle(this, owner, until)
}

/**
 * Unlike the plain bindLifecycle overload for Single, this variant keeps the Single return type,
 * so callers still receive either a value or an error.
 */
@MainThread
fun <T> Single<T>.bindLifecycleWithError(
        owner: LifecycleOwner,
        until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Single<T> {
    return LifecycleConvert.bindLifecycleWithError(this, owner, until)
}

/**
 * Here the result type widens from Single to Maybe, so subscribers must also handle completion
 * that delivers no value.
 */
@MainThread
fun <T> Single<T>.bindLifecycle(
        owner: LifecycleOwner,
        until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Maybe<T> {
    return LifecycleConvert.bindLifecycle(this, owner, until)
}

@MainThread
fun Completable.bindLifecycleWithError(
        owner: LifecycleOwner,
        until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Completable {
    return LifecycleConvert.bindLifecycleWithError(this, owner, until)
}

@MainThread
fun <T> Maybe<T>.bindLifecycle(
        owner: LifecycleOwner,
        until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Maybe<T> {
    return LifecycleConvert.bindLifecycle(this, owner, until)
}

@MainThread
fun <T> Flowable<T>.bindLifecycle(
        owner: LifecycleOwner,
        until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Flowable<T> {
    return LifecycleConvert.bindLifecycle(this, owner, until)
}

@MainThread
fun Completable.bindLifecycle(
        owner: LifecycleOwner,
        until: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): Completable {
    return LifecycleConvert.bindLifecycle(this, owner, until)
}

package com.duowan.kiwi.base.moment.model.core

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger

/**
 * An Observable that holds its latest value, like LiveData: each subscriber first gets the current
 * value, then every value set later. It counts its subscribers, so a subclass hears onActive when
 * the first one arrives and onInactive when the last one leaves.
 */
open class ReferenceCountingObservable<T : Any>(defaultValue: T? = null) : Observable<T>() {
    private val subject: BehaviorSubject<T> =
            if (defaultValue == null) BehaviorSubject.create() else BehaviorSubject.createDefault(defaultValue)

    private val observerCount = AtomicInteger()

    var value: T?
        get() = subject.value
        set(value) {
            subject.onNext(value!!)
        }

    override fun subscribeActual(observer: Observer<in T>) {
        subject.doOnSubscribe { if (observerCount.getAndIncrement() == 0) onActive() }
                .doOnDispose { if (observerCount.decrementAndGet() == 0) onInactive() }
                .subscribe(observer)
    }

    fun hasActiveObservers(): Boolean = observerCount.get() > 0

    protected open fun onActive() {}

    protected open fun onInactive() {}
}

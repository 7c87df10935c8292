/*
 * An app-wide event bus built on one BehaviorSubject. post pushes any object, and subscribers
 * filter the stream by class. A new subscriber gets the latest event at once, but only if that
 * event matches its type. Disposables are grouped per owner object, and unSubscribe disposes of
 * the whole group.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo

import app.core.MapUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.HashMap

class UseInfoRxBus {
    companion object {
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UseInfoRxBus() }
    }

    private val behaviorSubject = BehaviorSubject.create<Any>()

    private var disposableMap = HashMap<String, CompositeDisposable>();

    fun addSubscription(o: Any, disposable: Disposable) {
        // Owners are keyed by hash code, so distinct owners with equal hashes share one group and
        // are unsubscribed together.
        val key = o.hashCode().toString()
        if (disposableMap[key] != null) {
            disposableMap[key]?.add(disposable)
        } else {
            // 一次性容 器,可以持有多个并提供 添加和移除。
            val disposables = CompositeDisposable()
            disposables.add(disposable)
            disposableMap[key] = disposables
        }
    }

    fun <T> doSubscribe(type: Class<T>, next: Consumer<T>): Disposable {
        return getObservable(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next)
    }

    fun <T> getObservable(type: Class<T>): Flowable<T> {
        return behaviorSubject.toFlowable(BackpressureStrategy.BUFFER).ofType(type)
    }

    fun post(o: Any) {
        behaviorSubject.onNext(o)
    }

    fun postAvatarUrl(s:String){
        behaviorSubject.onNext(s)
    }
    fun unSubscribe(o: Any) {
        val key = o.hashCode().toString()
        if (MapUtils.containsKey(disposableMap, key, false)) {
            disposableMap.get(key)?.dispose()
            MapUtils.remove(disposableMap, key)
        }
    }
}

/*
 * An abstract data model that fetches raw lists through the subclass's getDataInner and pushes
 * each result or error into a subject that replays the latest value. getData() exposes that
 * subject, with each list turned into a collection by the subclass's reduce. When the user is not
 * logged in, no fetch is made and an empty list is emitted with a NoLoginException. If refreshTime
 * is above zero, a ticker bound to the view lifecycle owner triggers refresh fetches; onDestroy
 * disposes it.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import androidx.lifecycle.LifecycleOwner
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.pitaya.home.main.subscribe.domain.NoLoginException
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlin.Pair
import app.core.ServiceCenter2

/**
 * 兼容未登录样式
 */
abstract class HomeSubscribeDefaultDataModel<DataCollection, Data>(
    viewLifecycleOwner: LifecycleOwner,
    refreshTime: Long = 300_000L
) : HomeSubscribeDataModel<DataCollection, Data> {
    /**
     * Because it is a BehaviorSubject, a late subscriber to getData() still receives the most
     * recent result or error.
     */
    val dataSource = BehaviorSubject.create<Pair<List<Data>?, Throwable?>>()

    private val ticker = if (refreshTime > 0) {
        RefreshPageTicker.Builder()
            .visibleChange(viewLifecycleOwner)
            .expireTime(refreshTime)
            .start {
                // The result is ignored; fetch failures reach the subject as pairs through
                // onErrorReturn.
                getDataAndNotifyDataSource(true).subscribe()
            }
    } else {
        null
    }

    override fun getData(): Observable<Pair<DataCollection?, Throwable?>> {
        return dataSource.map { (dataList, error) ->
            Pair(
                dataList?.let {
                    // An empty list becomes a null collection, so reduce never receives an empty
                    // list; for example (emptyList, error) maps to (null, error).
                    if (it.isEmpty()) {
                        null
                    } else {
                        reduce(it)
                    }
                },
                error
            )
        }
    }

    abstract fun reduce(dataList: List<Data>): DataCollection

    override fun getDataAndNotifyDataSource(refresh: Boolean): Single<Pair<List<Data>?, Throwable?>> {
        // The login state is checked again on every call.
        return if (ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()) {
            // Failures become (emptyList, error), so the caller still gets a value and the subject
            // is never terminated with an error.
            getData(refresh).map<Pair<List<Data>?, Throwable?>> { Pair(it, null) }
                .onErrorReturn { Pair(emptyList(), it) }
                .doOnSuccess { dataSource.onNext(it) }
        } else {
            val error = Pair<List<Data>?, Throwable?>(emptyList(), NoLoginException())
            // This emits as soon as the method is called, before anyone subscribes to the returned
            // Single.
            dataSource.onNext(error)
            Single.just(error)
        }
    }

    final override fun getData(refresh: Boolean): Single<List<Data>> {
        return if (ticker != null) {
            getDataInner(refresh)
                .doOnSuccess {
                    // The refresh time is recorded only after a successful fetch.
                    ticker.recordRefreshTime()
                }
        } else {
            getDataInner(refresh)
        }
    }

    abstract fun getDataInner(refresh: Boolean): Single<List<Data>>

    override fun onDestroy() {
        ticker?.dispose()
    }
}

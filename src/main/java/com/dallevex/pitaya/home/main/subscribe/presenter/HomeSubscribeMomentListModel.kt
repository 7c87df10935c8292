/*
 * Loads the subscription moment feed page by page, using a tracing cursor returned by the
 * repository. Fetched pages go into the MomentStore keyed "HomeSubscribeMoment", and getData()
 * merges that store's updates with an error stream. A refresh resets the cursor and picks whether
 * subscribed or recommended moments are shown; later pages keep that choice. If the user is logged
 * out, no fetch is made and a NoLoginException is emitted. The ticker triggers refreshes and calls
 * afterAutoRefresh after each one.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.model.MomentStore
import com.duowan.kiwi.base.moment.model.core.DataStore
import com.dallevex.pitaya.home.main.subscribe.domain.MomentSource
import com.dallevex.pitaya.home.main.subscribe.domain.NoLoginException
import com.dallevex.pitaya.home.main.subscribe.repository.HomeSubscribeRepository
import com.dallevex.pitaya.mvp.common.RefreshPageTicker
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import app.core.ServiceCenter2

/**
 * 订阅动态feed流刷新
 */
class HomeSubscribeMomentListModel(
    viewLifecycleOwner: LifecycleOwner,
    val afterAutoRefresh: () -> Unit
) : HomeSubscribeDataModel<Pair<List<MomentInfo>?, MomentSource>, MomentInfo> {
    /**
     * This is set on refresh and read by getData() each time it emits, so an emission is paired
     * with the current value, not the one from when its list was fetched.
     */
    internal var source = MomentSource.Subscribe

    private val dataStore: DataStore<MomentInfo> =
        MomentStore.of("HomeSubscribeMoment")

    /**
     * A PublishSubject, so errors are not replayed to late subscribers.
     */
    private val errorSource = PublishSubject.create<Throwable>()

    /**
     * This is the paging cursor; an empty value asks for the first page.
     */
    private var tracing = ""

    private val ticker = RefreshPageTicker.Builder()
        .visibleChange(viewLifecycleOwner)
        .start {
            // Since failures and logged-out calls also produce pairs, afterAutoRefresh runs after
            // those as well.
            getDataAndNotifyDataSource(true).subscribe { _ -> afterAutoRefresh() }
        }

    override fun getData(): Observable<Pair<Pair<List<MomentInfo>?, MomentSource>?, Throwable?>> {
        // Merging a list stream with a Throwable stream gives a common supertype, so list items
        // need the cast below.
        return Observable.merge(dataStore.data, errorSource).map { dataOrError ->
            if (dataOrError is Throwable) {
                // An error emission carries the list already in the store, so what is shown can
                // stay in place.
                Pair(Pair(dataStore.currentData, source), dataOrError)
            } else {
                Pair(Pair(dataOrError as List<MomentInfo>, source), null)
            }
        }
    }

    override fun getDataAndNotifyDataSource(refresh: Boolean): Single<Pair<List<MomentInfo>?, Throwable?>> {
        return if (ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()) {
            getData(refresh).map<Pair<List<MomentInfo>?, Throwable?>> {
                if (refresh) {
                    // A refresh replaces the stored list; paging appends to it.
                    dataStore.setData(it)
                } else {
                    dataStore.addAllData(it)
                }
                Pair(it, null)
            }.onErrorReturn {
                // The error is published, but the returned Single still succeeds.
                errorSource.onNext(it)
                Pair(emptyList(), it)
            }
        } else {
            val noLoginException = NoLoginException()
            errorSource.onNext(noLoginException)
            Single.just(Pair(emptyList(), noLoginException))
        }
    }

    /**
     * @param refresh true:刷新，false:向下翻页
     */
    override fun getData(refresh: Boolean): Single<List<MomentInfo>> {
        if (refresh) {
            tracing = ""
        }
        return HomeSubscribeRepository.fetchSubscribeMomentList(tracing).map {
            // Inside map, so this runs only on a successful response.
            ticker.recordRefreshTime()
            tracing = it.sTracing ?: ""
            if (refresh) {
                val noSubscribe = it.vMoment.isNullOrEmpty()
                val noRecommend = it.vRcmdMoment.isNullOrEmpty()
                // For example, an empty vMoment with three vRcmdMoment entries gives Recommend; if
                // both are empty, the result is Subscribe.
                source = if (noSubscribe && !noRecommend) {
                    MomentSource.Recommend
                } else {
                    MomentSource.Subscribe
                }
            }
            // On paging, the source chosen at the last refresh decides which list is read.
            if (source == MomentSource.Recommend) {
                it.vRcmdMoment
            } else {
                it.vMoment
            } ?: emptyList()
        }
    }

    override fun onDestroy() {
        ticker.dispose()
    }
}

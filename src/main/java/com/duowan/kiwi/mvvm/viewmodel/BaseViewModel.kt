/*
 * Derived LiveData streams for ViewModels are built here: extension methods wire a source LiveData
 * of RepositoryData into a MediatorLiveData whose callback writes error, loading or success
 * results into the receiver MutableLiveData, often through a transformer. A MediatorLiveData only
 * forwards source changes while it has an active observer, so each one gets an empty observer
 * through observeForever, independent of any lifecycle. That pairing is stored in
 * tempLiveDataList, tempLiveDataList1 or rspObserverList. onCleared cancels the tracked
 * repositories and then removes the observers in tempLiveDataList and rspObserverList. All
 * callbacks assign value directly, so sources must emit on the main thread.
 */
package com.duowan.kiwi.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.duowan.kiwi.mvvm.repository.AbstractRepository
import com.duowan.kiwi.mvvm.repository.model.RepositoryData
import app.core.MapUtils

/**
 * The SavedStateHandle is optional and is only stored here, so subclasses built without one see
 * null.
 */
open class BaseViewModel(
    val state: SavedStateHandle? = null
) : ViewModel() {

    /**
     * Keyed by the requested class, so creating the same repository class twice keeps only the
     * latest instance for cancellation.
     */
    private val repositoryList = mutableMapOf<Class<*>, AbstractRepository>()

    /**
     * Pairs a LiveData with the observer registered on it through observeForever; onCleared walks
     * this map to remove each pair.
     */
    val tempLiveDataList = mutableMapOf<LiveData<*>, Observer<*>>()

    //此列表中的观察者在onCleared时不会被移除
    private val tempLiveDataList1 = mutableMapOf<LiveData<*>, Observer<*>>()

    /**
     * Keeps every observeRsp pair in order, including several observers on one LiveData that the
     * map would collapse to one entry.
     */
    private val rspObserverList = mutableListOf<Pair<LiveData<*>, Observer<*>>>()

    fun <T> createRepository(repositoryClass: Class<T>): T {
        // Uses reflection, so the class needs an accessible no-argument constructor or the call
        // throws.
        val t = repositoryClass.newInstance()
        // Instances of other types are still returned but are not tracked, so onCleared never
        // cancels them.
        if (t is AbstractRepository) {
            MapUtils.put(repositoryList, repositoryClass, t)
        }
        return t
    }

    /**
     * 新的获取数据的方法，思路是观察一个liveData，当success或者Error时，主动调用传入liveData，用于回调
     */
    fun <D> MutableLiveData<RepositoryData<D>>.observeData(
        dataSource: LiveData<RepositoryData<D>>
    ) {
        val mediatorData = MediatorLiveData<RepositoryData<D>>()
        mediatorData.addSource(dataSource) {
            when {
                it.isError() -> checkPostErrorValue(it)
                it.isLoading() -> checkPostLoadingValue(it)
                else -> {
                    // The success case rewraps only the data, so any extra fields the source
                    // RepositoryData carries are not copied.
                    value = RepositoryData.success(it.data)
                }

            }
        }
        // The empty observer exists only to make the mediator active; without it the addSource
        // callback above would never run.
        with(Observer<RepositoryData<D>> { }) {
            MapUtils.put(tempLiveDataList, mediatorData, this)
            mediatorData.observeForever(this)
        }
    }

    fun <T, D> MutableLiveData<RepositoryData<T>>.observeDataInner(
        dataSource: LiveData<RepositoryData<D>>,
        transformer: (D) -> T
    ) {
        val mediatorData = MediatorLiveData<RepositoryData<D>>()
        mediatorData.addSource(dataSource) {
            when {
                it.isError() -> checkPostErrorValue(it, transformer)
                it.isLoading() -> checkPostLoadingValue(it, transformer)
                else -> {
                    // A null payload becomes success(null) without calling the transformer, e.g.
                    // data 5 with { it * 2 } gives success(10), but null gives success(null).
                    value = if (it.data == null) {
                        RepositoryData.success<T>(null)
                    } else {
                        RepositoryData.success(transformer(it.data))
                    }

                }
            }
        }
        with(Observer<RepositoryData<D>> { }) {
            MapUtils.put(tempLiveDataList, mediatorData, this)
            mediatorData.observeForever(this)
        }
    }


    /**
     * source成功后观察nextAction返回的数据，judgeAction满足时再转换到本LiveData
     */
    fun <D, T, R> MutableLiveData<RepositoryData<T>>.observeData(
        source: LiveData<RepositoryData<R>>,
        nextAction: (RepositoryData<R>) -> LiveData<RepositoryData<D>>,
        judgeAction: (D) -> Boolean,
        delayTime: Long,
        transformer: (D) -> T
    ) {
        // This mediator collects the second-stage LiveData that nextAction returns once the first
        // source succeeds.
        val tTransFormWrap = MediatorLiveData<RepositoryData<T>>()
        val sourceWrap = MediatorLiveData<RepositoryData<R>>()
        sourceWrap.addSource(source) {
            when {
                // On error or loading, nextAction is still called with the source value, and its
                // current value is handed to the shared error or loading handler with the
                // transformer.
                it.isError() -> checkPostErrorValue(nextAction(it).value, transformer)
                it.isLoading() -> checkPostLoadingValue(nextAction(it).value, transformer)
                it.isSuccess() -> {
                    // Each success emission calls nextAction again and adds that new LiveData as a
                    // further source of tTransFormWrap.
                    tTransFormWrap.addSource(nextAction(it)) { next ->
                        val nextData = next?.data
                        when {
                            next.isError() -> checkPostErrorValue(next, transformer)
                            next.isLoading() -> checkPostLoadingValue(next, transformer)
                            // The data is cast unchecked to D before judgeAction sees it, so
                            // judgeAction receives whatever data the success carried.
                            next.isSuccess() && judgeAction(nextData as D) -> {
                                // Once judgeAction accepts, nextAction is called yet again and
                                // observeDataInner registers its own mediator, which then writes
                                // transformed results into this LiveData.
                                observeDataInner(nextAction(it), transformer)
                            }
                        }
                    }
                }
            }
        }

        tTransFormWrap.addSource(sourceWrap) {}
        with(Observer<RepositoryData<R>> { }) {
            // Stored in tempLiveDataList1, so this chain outlives onCleared.
            MapUtils.put(tempLiveDataList1, sourceWrap, this)
            sourceWrap.observeForever(this)
        }
    }

    /**
     * 新的获取数据的方法，思路是观察一个liveData，当success或者Error时，主动调用传入liveData，用于回调
     */
    fun <D, T, R> MutableLiveData<RepositoryData<T>>.observeFinallyData(
        source: LiveData<RepositoryData<R>>,
        nextAction: (RepositoryData<R>) -> LiveData<RepositoryData<D>>,
        transformer: (D) -> T
    ) {
        val mediatorData = MediatorLiveData<RepositoryData<R>>()
        mediatorData.addSource(source) {
            when {
                it.isError() -> checkPostErrorValue(nextAction(it).value, transformer)
                it.isLoading() -> checkPostLoadingValue(nextAction(it).value, transformer)
                // Only success moves on to nextAction's LiveData; its results reach the receiver
                // through observeDataInner, whose mediator lands in tempLiveDataList.
                it.isSuccess() -> observeDataInner(nextAction(it), transformer)
            }
        }
        with(Observer<RepositoryData<R>> { }) {
            MapUtils.put(tempLiveDataList, mediatorData, this)
            mediatorData.observeForever(this)
        }
    }

    /**
     * 新的获取数据的方法，思路是观察一个liveData，当success或者Error时，主动调用传入liveData，用于回调
     * 有next
     */
    fun <D, T, R> MutableLiveData<RepositoryData<T>>.observeFinallyWithSuccessData(
        source: LiveData<RepositoryData<R>>,
        nextAction: (RepositoryData<R>) -> LiveData<RepositoryData<D>>,
        transformer: (D) -> T
    ) {
        val mediatorData = MediatorLiveData<RepositoryData<R>>()
        mediatorData.addSource(source) {
            when {
                it.isError() -> checkPostErrorValue(nextAction(it).value, transformer)
                it.isLoading() -> checkPostLoadingValue(nextAction(it).value, transformer)
                it.isSuccess() -> observeDataInner(nextAction(it), transformer)
            }
        }
        with(Observer<RepositoryData<R>> { }) {
            // Same flow as observeFinallyData, but the outer observer goes to tempLiveDataList1
            // instead of tempLiveDataList.
            MapUtils.put(tempLiveDataList1, mediatorData, this)
            mediatorData.observeForever(this)
        }
    }

    //只观察转换后的值为RepositoryData<T>的数据，本方法的回调函数的data可为null
    fun <T, D> MutableLiveData<RepositoryData<T>>.observeNullableData(
        dataSource: LiveData<RepositoryData<D>>,
        transformer: (D) -> T
    ) {
        val mediatorData = MediatorLiveData<RepositoryData<D>>()
        mediatorData.addSource(dataSource) {
            when {
                it.isError() -> {
                    checkPostErrorValue(it, transformer)
                }
                it.isLoading() -> checkPostLoadingValue(it, transformer)
                else -> {
                    // Unlike observeDataInner, the transformer is called even when data is null,
                    // so it must accept a null cast to D.
                    value = RepositoryData.success(transformer(it.data as D))

                }
            }
        }
        with(Observer<RepositoryData<D>> { }) {
            MapUtils.put(tempLiveDataList, mediatorData, this)
            mediatorData.observeForever(this)
        }
    }

    //以observeForever观察，观察者在onCleared时移除
    fun <T> LiveData<RepositoryData<T>>.observeRsp(
        obs: Observer<RepositoryData<T>>
    ) {
        // The map is keyed by LiveData, so every observer is also kept in rspObserverList for
        // removal in onCleared.
        MapUtils.put(tempLiveDataList, this, obs)
        // observeRsp needs no mediator because the caller's own observer is attached straight to
        // the LiveData.
        rspObserverList.add(this to obs)
        observeForever(obs)
    }

    override fun onCleared() {
        super.onCleared()
        // Repositories are cancelled before observers are detached; only instances that
        // createRepository tracked are reached.
        repositoryList.forEach {
            it.value.cancel()
        }
        // The casts to Any? only satisfy removeObserver's generic signature; every entry was
        // registered through observeForever, so it must be removed by hand.
        tempLiveDataList.forEach {
            val key = it.key
            val observer = it.value
            (key as LiveData<Any?>).removeObserver(observer as Observer<Any?>)
        }
        // observeRsp pairs are also in tempLiveDataList, so one of them may already be gone;
        // removeObserver on an observer that is not attached does nothing.
        rspObserverList.forEach {
            (it.first as LiveData<Any?>).removeObserver(it.second as Observer<Any?>)
        }
    }

    fun <S, D> LiveData<RepositoryData<S>>.subscribeSuccess(
        liveData: MutableLiveData<RepositoryData<D>>,
        transform: (S) -> D
    ) {
        val mediatorLiveData = MediatorLiveData<RepositoryData<S>>()
        mediatorLiveData.addSource(this) {
            if (it.isSuccess()) {
                // Reads the outer LiveData's current value rather than the callback argument; a
                // success with null data throws at the !! operators.
                liveData.value =
                    RepositoryData.success(data = transform(this@subscribeSuccess.value!!.data!!))
            }
        }
        with(Observer<RepositoryData<S>> { }) {
            // Registered in tempLiveDataList1, so onCleared leaves this mediator observed.
            MapUtils.put(tempLiveDataList1, mediatorLiveData, this)
            mediatorLiveData.observeForever(this)
        }
    }

    fun <T, D, P, W, Y> MutableLiveData<RepositoryData<T>>.observeZipData(
        dataSource1: LiveData<RepositoryData<D>>,
        dataSource2: LiveData<RepositoryData<P>>,
        dataSource3: LiveData<RepositoryData<W>>,
        dataSource4: LiveData<RepositoryData<Y>>,
        transformer: (D, P, W, Y) -> T
    ) {
        // zipData combines the four sources into one mediator; the pair is kept in
        // tempLiveDataList1, so onCleared leaves it attached.
        val mediatorLiveData = zipData(dataSource1, dataSource2, dataSource3, dataSource4, transformer)
        with(Observer<RepositoryData<T>> { }) {
            MapUtils.put(tempLiveDataList1, mediatorLiveData, this)
            mediatorLiveData.observeForever(this)
        }
    }

    fun <T, D, P> MutableLiveData<RepositoryData<T>>.observeZipData(
        dataSource1: LiveData<RepositoryData<D>>,
        dataSource2: LiveData<RepositoryData<P>>,
        transformer: (D, P) -> T
    ) {
        // The two-source variant keeps its pair in tempLiveDataList, so unlike the four-source
        // variant it is detached in onCleared.
        val mediatorLiveData = zipData(dataSource1, dataSource2, transformer)
        with(Observer<RepositoryData<T>> { }) {
            MapUtils.put(tempLiveDataList, mediatorLiveData, this)
            mediatorLiveData.observeForever(this)
        }
    }

    /**
     * The transformer returns a result with an optional message, e.g. data 3 mapped to (30, "ok")
     * posts success(30, "ok").
     */
    fun <T, D> MutableLiveData<RepositoryData<T>>.observeData(
        dataSource: LiveData<RepositoryData<D>>,
        transformer: (D) -> Pair<T?, String?>
    ) {
        val mediatorData = MediatorLiveData<RepositoryData<D>>()
        mediatorData.addSource(dataSource) {
            when {
                it.isError() -> {
                    if (it.data == null) {
                        // With no data the transformer is skipped and the source's own message and
                        // status code are posted with a null result.
                        finallyCheckPostErrorValue(it.message, null, it.statusCode)
                    } else {
                        val value = transformer(it.data)
                        // A message from the transformer replaces the source message; if it is
                        // null, the source message is used, e.g. (null, null) keeps the original
                        // text.
                        finallyCheckPostErrorValue(value.second ?: it.message, value.first, it.statusCode)
                    }

                }
                it.isLoading() -> {
                    if (it.data == null) {
                        finallyCheckPostLoadingValue(null)
                    } else {
                        finallyCheckPostLoadingValue(transformer(it.data).first)
                    }

                }
                else -> {
                    value =
                        if (it.data == null) {
                            // Null data skips the transformer and posts success with null and no
                            // message.
                            RepositoryData.success(it.data)
                        } else {
                            val t = transformer(it.data)
                            RepositoryData.success(t.first, t.second)
                        }

                }
            }
        }
        with(Observer<RepositoryData<D>> { }) {
            MapUtils.put(tempLiveDataList, mediatorData, this)
            mediatorData.observeForever(this)
        }
    }
}

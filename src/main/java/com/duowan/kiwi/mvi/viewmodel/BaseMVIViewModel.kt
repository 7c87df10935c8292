/*
 * Base ViewModel for an action/state loop. The view calls dispatch, which passes the current state
 * and the action to the subclass's handlerAction. The subclass publishes new states through emit
 * into one LiveData that views read via getStatesLiveData. Extension helpers feed repository
 * LiveData into other LiveData or into state properties.
 */
package com.duowan.kiwi.mvi.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.core.MapUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.mvi.getProperty
import com.duowan.kiwi.mvvm.repository.model.RepositoryData
import com.duowan.kiwi.mvvm.viewmodel.BaseViewModel
import com.duowan.kiwi.mvvm.viewmodel.checkPostErrorValue
import com.duowan.kiwi.mvvm.viewmodel.checkPostLoadingValue
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * 这个ViewModel基类中有必须实现的方法handlerAction，接收view中发出的动作
 * 根据不同的动作来进行状态更新
 */
abstract class BaseMVIViewModel<MVIState, MVIAction> : BaseViewModel() {

    private val statesMutableLiveData = MutableLiveData<MVIState>()

    private fun <A> getProperty(prop1: KProperty1<MVIState, A>): A? {
        return statesMutableLiveData.getProperty(prop1)
    }

    /**
     * Before the first emit the state passed on is null, so handlerAction must handle a missing
     * state.
     */
    fun dispatch(action: MVIAction) {
        KLog.info(TAG, "dispatch:$action")
        handlerAction(statesMutableLiveData.value, action)
    }

    fun emit(state: MVIState?) {
        // This is LiveData setValue, so it must run on the main thread.
        statesMutableLiveData.value = state
    }

    fun getState(): MVIState? {
        return statesMutableLiveData.value
    }

    fun getStatesLiveData(): LiveData<MVIState> {
        return statesMutableLiveData
    }

    /**
     * 处理Action
     */
    abstract fun handlerAction(state: MVIState?, viewAction: MVIAction)

    fun <T, D> MutableLiveData<RepositoryData<T>>.observeProData(dataSource: LiveData<RepositoryData<D>>, transformer: (D) -> T) {
        var data = MediatorLiveData<RepositoryData<T>>()
        // A success with null data becomes success(null) without calling transformer, so
        // transformer only gets non-null payloads.
        data.addSource(dataSource) {
            when {
                it.isError() -> this.checkPostErrorValue(it, transformer)
                it.isLoading() -> this.checkPostLoadingValue(it, transformer)
                else -> {
                    this.value = if (it.data == null) RepositoryData.success(null) else RepositoryData.success(transformer(it.data))
                }
            }
        }
        // The observer is empty, but observing forever keeps the mediator active so its source
        // callback fires; the pair is stored in tempLiveDataList.
        val observer: Observer<RepositoryData<T>> = Observer {
        }
        MapUtils.put(tempLiveDataList, data, observer)
        data.observeForever(observer)
    }

    fun <A> KMutableProperty1<MVIState, RepositoryData<A>>.observePropertyData(dataSource: LiveData<RepositoryData<A>>) {
        // With no current state there is nothing to write into, so no source is attached.
        if (getState() == null) {
            return
        }
        var data = MediatorLiveData<RepositoryData<A>>()
        data.addSource(dataSource) {
            when {
                it.isError() -> {
                }
                it.isLoading() -> {
                }
                else -> {
                    val value = it.data
                    val data = RepositoryData.success(value)
                    // This sets the property on the current state object in place and re-emits
                    // that same object. Error and loading results leave the state untouched.
                    emit(getState()?.also {
                        set(it, data)
                    })
                }
            }
        }
        val observer: Observer<RepositoryData<A>> = Observer {
        }
        MapUtils.put(tempLiveDataList, data, observer)
        data.observeForever(observer)
    }

    companion object {
        const val TAG: String = "BaseMVIViewModel"
    }
}

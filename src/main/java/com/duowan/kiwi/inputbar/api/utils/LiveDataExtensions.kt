/*
 * Helpers for LiveData: a view that skips repeated equal values, a re-emit of the current value to
 * observers, and a MediatorLiveData that copies every source value.
 */
package com.duowan.kiwi.inputbar.api.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> = Transformations.distinctUntilChanged(this)

fun <T> MutableLiveData<T>.notify() {
    value = value//让liveData重新输出内容
}

//包装成MediatorLiveData, 同步输出原liveData的内容
fun <T> LiveData<T>.toMutable(): MediatorLiveData<T> {
    return MediatorLiveData<T>().apply {
        // MediatorLiveData observes this source only while the mediator itself has active
        // observers, so values are copied only then.
        addSource(this@toMutable) {
            value = it
        }
    }
}

/*
 * Returns a MutableLiveData typed as read-only LiveData; it is the same object, only upcast.
 */
package com.duowan.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

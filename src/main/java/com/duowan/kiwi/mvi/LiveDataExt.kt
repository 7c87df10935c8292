/*
 * Extensions that watch only selected properties of a LiveData state. Each one copies one to three
 * properties into a StateTuple data class, whose generated equals lets distinctUntilChanged skip
 * updates where those values are unchanged, and then unpacks the tuple into the callback.
 */
package com.duowan.kiwi.mvi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlin.reflect.KProperty1

/**
 * Reads the current value without observing and gives null when the LiveData holds no value yet.
 */
inline fun <T, A> LiveData<T>.getProperty(
    prop1: KProperty1<T, A>
): A? = StateTuple1(value?.let { prop1(it) }).value

inline fun <T, A> LiveData<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    crossinline action: (A) -> Unit
) {
    // Example: if state goes from count=1,name=a to count=1,name=b, the tuple stays
    // StateTuple1(1), so action is not called.
    this.map { StateTuple1(prop1(it)) }.distinctUntilChanged().observe(lifecycleOwner) {
        action(it.value)
    }
}

inline fun <T, A> LiveData<T>.observeStateForever(
    prop1: KProperty1<T, A>,
    crossinline action: (A) -> Unit
) {
    // Registers only if a value already exists at call time; if there is no value, nothing is ever
    // observed.
    value?.let {
        this.map { StateTuple1(prop1(it)) }.distinctUntilChanged().observeForever { i ->
            action(i.value)
        }
    }
}

inline fun <T, A, B> LiveData<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    crossinline action: (A, B) -> Unit
) {
    this.map { StateTuple2(prop1(it), prop2(it)) }.distinctUntilChanged().observe(lifecycleOwner) {
        action(it.a, it.b)
    }
}

inline fun <T, A, B, C> LiveData<T>.observeState(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<T, A>,
    prop2: KProperty1<T, B>,
    prop3: KProperty1<T, C>,
    crossinline action: (A, B, C) -> Unit
) {
    this.map { StateTuple3(prop1(it), prop2(it), prop3(it)) }.distinctUntilChanged().observe(lifecycleOwner) {
        action(it.a, it.b, it.c)
    }
}

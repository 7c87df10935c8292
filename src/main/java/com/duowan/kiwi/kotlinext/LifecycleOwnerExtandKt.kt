/*
 * Turns the owner's resume and pause events into a Boolean stream, true on resume and false on
 * pause; each subscription adds its own observer, and disposing the subscription removes it.
 */
package com.duowan.kiwi.kotlinext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable

inline fun LifecycleOwner.onVisibleChange() =
    Observable.create<Boolean> {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                it.onNext(false)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                it.onNext(true)
            }
        }
        // An owner that is already resumed replays its events when the observer is added, so a new
        // subscriber first receives true.
        lifecycle.addObserver(observer)
        it.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() {
                lifecycle.removeObserver(observer)
            }
        })
    }

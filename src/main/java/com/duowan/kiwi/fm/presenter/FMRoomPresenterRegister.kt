/*
 * Forwards the observed owner's lifecycle events to an IFMRoomPresenter: create and destroy go to
 * onCreate and onDestroy, start and stop go to register and unregister, so bindings are held only
 * while started.
 */
package com.duowan.kiwi.fm.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FMRoomPresenterRegister(val p: IFMRoomPresenter) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        p.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        p.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        p.register()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        p.unregister()
    }

}

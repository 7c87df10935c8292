/*
 * Gives a lifecycle-aware service its own ViewModelStore, so ViewModels can be scoped to the
 * service. An observer registered in onCreate clears the store on ON_DESTROY, releasing those
 * ViewModels when the service ends.
 */
package com.duowan.kiwi.mvvm.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class CompatService : LifecycleService(), ViewModelStoreOwner {

    private val store: ViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store

    override fun onCreate() {
        super.onCreate()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                viewModelStore.clear()
            }
        })
    }

}

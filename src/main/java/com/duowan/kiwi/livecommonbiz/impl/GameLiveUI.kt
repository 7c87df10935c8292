/*
 * Keeps two process-wide icon URLs, one for a VR icon and one for a gift icon, in static LiveData
 * shared by every instance. Updates use postValue, so they may be called from any thread. Clears
 * run on the main thread and set the value straight back to its initial empty string. Observers
 * are tied to a LifecycleOwner and receive the latest value while it is active.
 */
package com.duowan.kiwi.livecommonbiz.impl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.livecommonbiz.api.IGameLiveUI

class GameLiveUI : IGameLiveUI {
    override fun updateFixedVrIconUrl(url: String) {
        sFixedVrIconUrl.postValue(url)
    }

    override fun clearFixedVrIconUrl() {
        BaseApp.runOnMainThread {
            sFixedVrIconUrl.value = ""
        }
    }

    override fun observeFixedVrIconUrl(owner: LifecycleOwner, observer: Observer<String>) {
        sFixedVrIconUrl.observe(owner, observer)
    }

    override fun updateFixedGiftIconUrl(url: String) {
        sFixedGiftIconUrl.postValue(url)
    }

    override fun clearFixedGiftIconUrl() {
        BaseApp.runOnMainThread {
            sFixedGiftIconUrl.value = ""
        }
    }

    override fun observeFixedGiftIconUrl(owner: LifecycleOwner, observer: Observer<String>) {
        sFixedGiftIconUrl.observe(owner, observer)
    }


    companion object {

        const val TAG = "GameLiveUI"

        /**
         * Companion fields are exposed to Java as static fields, so all instances read and write
         * the same two values.
         */
        @JvmField
        val sFixedVrIconUrl = MutableLiveData("")

        @JvmField
        val sFixedGiftIconUrl = MutableLiveData("")
    }
}

/*
 * Holds, as LiveData, whether the portrait property panel is shown, so observers can follow that
 * state.
 */
package com.duowan.kiwi.props.api.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PropsUIViewModel : ViewModel() {
    /**
     * Only this mutable backing field is written; outside code reads the read-only view below.
     */
    private val _mPropertyPortraitPanelIsShow = MutableLiveData<Boolean>()
    val mPropertyPortraitPanelIsShow: LiveData<Boolean> = _mPropertyPortraitPanelIsShow

    fun setPropertyPortraitPanelShown(isShown : Boolean) {
        // Setting value must happen on the main thread, and the value stays null until the first
        // call.
        _mPropertyPortraitPanelIsShow.value = isShown
    }
}

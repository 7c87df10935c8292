/*
 * Holds the state of a personal recommendation switch in switchLiveData and keeps it in step with
 * the repository. The get call loads the stored state and the set call writes a new one, and both
 * subscriptions are bound to the owner's ON_DESTROY. Any failure sets the LiveData to false, so
 * the UI shows the switch off rather than keeping an earlier value.
 */
package com.dallevex.pitaya.my.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.my.repository.PitayaPrivacySettingRepository
import com.dallevex.pitaya.my.visitor.model.PitayaPrivacySettingVisitor

class PitayaPrivacySettingViewModel(val lifecycle: LifecycleOwner) : ViewModel() {
    companion object {
        const val TAG = "PitayaPrivacySettingViewModel"
    }

    val switchLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getAcPersonalRcmdSwitchState() {
        LifecycleConvert.bindLifecycleWithError(
            PitayaPrivacySettingRepository.getAcPersonalRcmdSwitchState(),
            lifecycle, Lifecycle.Event.ON_DESTROY
        )
            .subscribe { rsp, error ->
                if (rsp == null || rsp.iSwitchType != 0) {
                    // Only a response with iSwitchType 0 counts as on. A missing response or any
                    // other type reads as off, and a log entry is written only when an actual
                    // error is present.
                    switchLiveData.value = false
                    if (error != null) {
                        KLog.error(TAG, "getAcPersonalRcmdSwitchState fail:${error.message}")
                    }
                } else {
                    switchLiveData.value = true
                }
            }
    }

    fun setAcPersonalRcmdSwitch(switchOn: Boolean) {
        LifecycleConvert.bindLifecycleWithError(
            PitayaPrivacySettingRepository.setAcPersonalRcmdSwitch(switchOn),
            lifecycle, Lifecycle.Event.ON_DESTROY
        )
            .subscribe { rsp, error ->
                if (rsp != null) {
                    // The requested value is posted only after the server replies, and
                    // PitayaPrivacySettingVisitor is given the same value.
                    switchLiveData.value = switchOn
                    PitayaPrivacySettingVisitor.updateDatePrivacySetting(switchOn)
                } else {
                    switchLiveData.value = false
                    if (error != null) {
                        KLog.error(TAG, "setAcPersonalRcmdSwitch fail:${error.message}")
                    }
                }

            }
    }

}

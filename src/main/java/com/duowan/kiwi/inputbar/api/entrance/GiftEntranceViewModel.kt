/*
 * Turns the module's gift entrance response into the icon and label to show. The icon is the first
 * entry, and the label is the first entry that passes match(). click() and timing() record a
 * label's materialId and then re-emit the response, so the label is chosen again without that
 * entry.
 */
package com.duowan.kiwi.inputbar.api.entrance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.core.ServiceCenter2
import com.duowan.HUYA.GetGiftEntranceIconRsp
import com.duowan.HUYA.GiftEntranceIconInformation
import com.duowan.HUYA.GiftEntranceLabelInformation
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.utils.toMutable

class GiftEntranceViewModel : ViewModel() {

    private val _entranceIcon = MediatorLiveData<GiftEntranceIconInformation>()
    /**
     * distinctUntilChanged drops repeats by equality, so re-emitting the response does not re-run
     * view handlers or restart timers when the choice is unchanged.
     */
    val entranceIcon: LiveData<GiftEntranceIconInformation> =
        _entranceIcon.distinctUntilChanged()

    private val _entranceLabel = MediatorLiveData<GiftEntranceLabelInformation>()
    val entranceLabel: LiveData<GiftEntranceLabelInformation> =
        _entranceLabel.distinctUntilChanged()

    private val _entranceIconRsp: MediatorLiveData<GetGiftEntranceIconRsp> =
        ServiceCenter2.getService(IInputBarModule::class.java).getGiftEntranceIconRsp.toMutable()
    init {
        _entranceIcon.addSource(_entranceIconRsp) {
            _entranceIcon.value = it?.iconInformation?.firstOrNull()
        }

        _entranceLabel.addSource(_entranceIconRsp) {
            // If no label matches, the value becomes null. For example, with a clicked type 2
            // label followed by a type 0 label, the type 0 label is picked.
            _entranceLabel.value = it?.labelInformation?.firstOrNull { match(it) }
        }
    }

    companion object {
        /**
         * Kept in the companion, so clicked ids persist across every instance in the process.
         * setTiming is per instance and starts empty in a new view model.
         */
        private val setClick = HashSet<Int>()

    }
    private val setTiming = HashSet<Int>()

    fun match(labelItem: GiftEntranceLabelInformation): Boolean {
        var match = false
        // 0、1 始终展示；2 点击后不再展示；3 计时结束后不再展示
        when (labelItem.labelType) {
            0,
            1 -> match = true
            2 -> match = !setClick.contains(labelItem.materialId)
            // Types outside 0–3 never match.
            3 -> match = !setTiming.contains(labelItem.materialId)
        }
        return match
    }

    fun click(labelItem: GiftEntranceLabelInformation): Boolean {
        val result = setClick.add(labelItem.materialId)
        notifyEntranceIconRsp()
        return result
    }

    fun timing(labelItem: GiftEntranceLabelInformation): Boolean {
        val result = setTiming.add(labelItem.materialId)
        notifyEntranceIconRsp()
        return result
    }

    fun notifyEntranceIconRsp() {
        // Setting the same value again makes both sources re-run their selection against the
        // updated sets; like any LiveData setValue, it must run on the main thread.
        _entranceIconRsp.value = _entranceIconRsp.value
    }

}

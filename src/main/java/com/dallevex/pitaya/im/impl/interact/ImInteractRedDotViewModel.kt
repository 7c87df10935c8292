package com.dallevex.pitaya.im.impl.interact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Red dots of the interaction tabs, keyed by notify session uid; held by the tab host so every
 * tab's presenter clears its own dot in the one map the host draws from.
 */
class ImInteractRedDotViewModel : ViewModel() {

    val redDots = MutableLiveData<Map<Long, Boolean>>(emptyMap())

    fun setRedDot(uid: Long, show: Boolean) {
        redDots.value = (redDots.value ?: emptyMap()) + (uid to show)
    }
}

/*
 * Holds LiveData channels shared through the activity's ViewModel store, so one component can post
 * gesture listeners, a guide flag and a reset flag that others observe. The setters assign value,
 * so they must run on the main thread. The clear methods null a listener only while it is still
 * the registered one. backIcon is a plain field that sits alongside without notifying anyone.
 */
package com.dallevex.live.sreenclear.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.live.sreenclear.gesture.PortraitLiveGesture

class UiClearViewModel: ViewModel() {
    private val horizontalScrollEvent = MutableLiveData<PortraitLiveGesture.HorizontalScrollEvent>()
    private val guideModel = MutableLiveData<Boolean>()
    private val resetModel = MutableLiveData<Boolean>()
    private val singleTapUpEvent = MutableLiveData<PortraitLiveGesture.SingleTapUpEvent>()
    /**
     * Plain field, not LiveData: updateBackIcon overwrites it, but no observer hears of the
     * change.
     */
    var backIcon = false

    fun getHorizontalScrollEvent() : MutableLiveData<PortraitLiveGesture.HorizontalScrollEvent> {
        return horizontalScrollEvent
    }

    fun getGuideModel(): MutableLiveData<Boolean> {
        return guideModel
    }

    fun getResetModel(): MutableLiveData<Boolean> {
        return resetModel
    }

    fun getSingleTapUpEvent(): MutableLiveData<PortraitLiveGesture.SingleTapUpEvent> {
        return singleTapUpEvent
    }

    fun setGuideModel(isLeft: Boolean) {
        this.guideModel.value = isLeft
    }

    fun setHScrollEvent(event: PortraitLiveGesture.HorizontalScrollEvent) {
        this.horizontalScrollEvent.value = event
    }

    fun setSingleTapUpEvent(event: PortraitLiveGesture.SingleTapUpEvent) {
        singleTapUpEvent.value = event
    }

    /**
     * Clears only when the stored listener equals the one passed. A component unregistering late
     * therefore cannot wipe out a listener that has already replaced it.
     */
    fun clearHScrollEvent(event: PortraitLiveGesture.HorizontalScrollEvent?) {
        if (horizontalScrollEvent.value == event) {
            horizontalScrollEvent.value = null
        }
    }

    /**
     * 置空 清屏手势监听
     */
    fun clearSingleTapUpEvent(event: PortraitLiveGesture.SingleTapUpEvent?) {
        if (singleTapUpEvent.value == event) {
            singleTapUpEvent.value = null
        }
    }

    fun updateResetModel(clearModel: Boolean) {
        this.resetModel.value = clearModel
    }

    fun updateBackIcon(clearModel: Boolean) {
        this.backIcon = clearModel
    }
}

/*
 * Routes raw touch events to gesture listeners that can be swapped at runtime. initGesture fetches
 * the activity-scoped UiClearViewModel and observes its scroll and tap LiveData, so whatever
 * listener is posted there becomes the current one. It then wraps a PortraitLiveGesture whose
 * callbacks forward to those current listeners. initGesture must run before handleTouch; until
 * then handleTouch returns false. onDestroy drops the listeners and the view model reference but
 * keeps mGesture.
 */
package com.dallevex.live.sreenclear.gesture

import android.app.Activity
import android.view.MotionEvent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.dallevex.live.sreenclear.api.SlideProperties
import com.dallevex.live.sreenclear.data.UiClearViewModel

class UiClearGestureHelper {

    private var mGesture: PortraitLiveGesture? = null
    private var mViewModel: UiClearViewModel? = null
    private var mHorizontalScrollEvent: PortraitLiveGesture.HorizontalScrollEvent? = null
    private var mSingleTapUpEvent: PortraitLiveGesture.SingleTapUpEvent? = null
    var mIUiClearModel: IUiClearModel? = null
    var mEnableSreenClear = true // 是否允许触发清屏

    fun initGesture(activity: Activity) {
        if (mViewModel == null) {
            // The activity must implement both ViewModelStoreOwner and LifecycleOwner, or these
            // casts throw. The LiveData observers added here are removed by the lifecycle owner
            // itself when it is destroyed.
            mViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(
                UiClearViewModel::class.java
            )
        }
        mViewModel?.getHorizontalScrollEvent()?.observe((activity as LifecycleOwner), {
            this.setHorizontalScrollEvent(it)
        })

        mViewModel?.getSingleTapUpEvent()?.observe((activity as LifecycleOwner), {
            this.setSingleTapUpEvent(it)
        })

        // Forwards clear-mode changes to mIUiClearModel. Nothing is delivered while that field is
        // still null.
        SlideProperties.mClearModel?.observe((activity as LifecycleOwner), {
            mIUiClearModel?.onClearMode(it)
        })


        mGesture = PortraitLiveGesture(activity)

        // The forwarders read the mutable listener fields at call time, so a listener replaced
        // later still receives events without rebuilding the gesture.
        mGesture?.setSingleTapUpEvent(object : PortraitLiveGesture.SingleTapUpEvent {
            override fun onSingleTapUp(e: MotionEvent) {
                mSingleTapUpEvent?.onSingleTapUp(e)
            }

        })

        mGesture?.setHorizontalScrollEvent(object: PortraitLiveGesture.HorizontalScrollEvent {
            override fun onHorizontalScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                isLeft: Boolean
            ) {
                mHorizontalScrollEvent?.onHorizontalScroll(e1, e2, isLeft)
            }

            override fun onStopHorizontalScroll(distance: Float, isLeft: Boolean) {
                mHorizontalScrollEvent?.onStopHorizontalScroll(distance, isLeft)
            }
        })

    }

    fun setHorizontalScrollEvent(event: PortraitLiveGesture.HorizontalScrollEvent?) {
        this.mHorizontalScrollEvent = event
    }

    fun showScreenClearGuide(isLeft: Boolean) {
        // The guide is posted only while screen clearing is enabled.
        if (mEnableSreenClear)
            mViewModel?.setGuideModel(isLeft)
    }

    fun handleTouch(event: MotionEvent): Boolean {
        // Elvis binds tighter than &&, so this reads as enabled && (result ?: false). When
        // clearing is disabled, the event never reaches the gesture. A null gesture also yields
        // false.
        return mEnableSreenClear && mGesture?.handleTouchEvent(event) ?: false
    }

    fun setSingleTapUpEvent(event: PortraitLiveGesture.SingleTapUpEvent?) {
        this.mSingleTapUpEvent = event
    }

    fun updateResetModel(clearModel: Boolean) {
        this.mViewModel?.updateResetModel(clearModel)
    }

    fun updateBackIcon(on: Boolean) {
        this.mViewModel?.updateBackIcon(on)
    }

    /**
     * After this call, updateResetModel, updateBackIcon and showScreenClearGuide do nothing
     * because mViewModel is null, while handleTouch still reaches mGesture.
     */
    fun onDestroy() {
        mHorizontalScrollEvent = null
        mViewModel = null
        mIUiClearModel = null
        mSingleTapUpEvent = null
    }

    interface IUiClearModel {
        fun onClearMode(clear: Boolean)
    }
}

/*
 * Passes pause, resume and destroy on to FloatWindowAdapter so every item view follows the host
 * lifecycle, and hides the container on a live page selection event.
 */
package com.duowan.kiwi.passage.impl.view.floatwindow

import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowContainer

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.LifeCyclePauseListener

class FloatWindowPresenter(private val container: IFloatWindowContainer, private val adapter: FloatWindowAdapter) : LifeCyclePauseListener() {

    override fun onDestroy() {
        adapter.onDestroy()
    }

    /**
     * Runs on the main thread for each OnChangeLivePageSelected event and hides the container
     * whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMobileLivingSlideSwitch(info: ILiveCommonEvent.OnChangeLivePageSelected?) {
        container.hideContainer()
    }

    override fun onCreate() {

    }

    override fun onPause() {
        super.onPause()
        adapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        adapter.onResume()
    }
}

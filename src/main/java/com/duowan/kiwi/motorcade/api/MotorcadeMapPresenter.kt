/*
 * Relays lifecycle calls to its container, and on the main thread closes the motorcade bar
 * whenever a live page selection change event arrives.
 */
package com.duowan.kiwi.motorcade.api

import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import ryxq.BasePresenter

class MotorcadeMapPresenter(val mMapContainer: MotorcadeMapContainer) : BasePresenter() {

    override fun onCreate() {
        mMapContainer.onCreate()
    }

    override fun onDestroy() {
        mMapContainer.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMobileLivingSlideSwitch(info: ILiveCommonEvent.OnChangeLivePageSelected?) {
        mMapContainer.dismiss()
    }
}

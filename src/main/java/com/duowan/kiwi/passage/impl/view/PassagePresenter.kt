/*
 * Hides the container when a live page selection event arrives, and forwards destroy, pause and
 * resume to the adapter, with pause and resume calling the base class first.
 */
package com.duowan.kiwi.passage.impl.view

import app.core.LifeCyclePauseListener
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent
import com.duowan.kiwi.passage.api.view.IPassageContainer
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class PassagePresenter(
    private val passageContainer: IPassageContainer,
    private val adapter: PassageAdapter
) : LifeCyclePauseListener() {

    /**
     * Any selection event hides the container, whatever the info argument holds, null included.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMobileLivingSlideSwitch(info: ILiveCommonEvent.OnChangeLivePageSelected?) {
        passageContainer.hideContainer()
    }

    override fun onCreate() {

    }

    override fun onDestroy() {
        adapter.onDestroy()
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

/*
 * Tears down live-channel playback while this screen is shown. onCreate clears channel, multi-line
 * stream, live info, live status, media and player state, then registers channelCallback on the
 * ArkUtils event bus. While it stays registered, every successful channel join is undone on the
 * main thread. onBackPress tears down and then sends ChannelPageEvent, and onDestroy unregisters
 * the callback.
 */
package com.duowan.kiwi.liveover

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.livemedia.LivingSession
import com.duowan.kiwi.status.api.ILiveStatusModule
import app.core.ChannelPageEvent
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class LiveOverPresenter {
    // Tears down the channel, live status and player state
    private fun leaveChannel() {
        LivingSession.getInstance().leaveChannel()
        ServiceCenter2.getService(ILiveComponent::class.java).liveMultiLineUI.updatedMultiStream(0L, 0L, null)
        // The safe call skips leave when no ILiveInfoModule service is returned.
        ServiceCenter2.getService(ILiveInfoModule::class.java)?.leave(false, false, false)
        ServiceCenter2.getService(ILiveStatusModule::class.java).resetLiveStatus(0L, true)
        // Paused media is resumed before stopMedia, so the stop always runs on an unpaused
        // controller.
        if (ServiceCenter2.getService(ILiveComponent::class.java).liveController.hasPauseMedia()) {
            ServiceCenter2.getService(ILiveComponent::class.java).liveController.resumeMediaStatus()
        }
        ServiceCenter2.getService(ILiveComponent::class.java).liveController.stopMedia()
        ServiceCenter2.getService(IHYPlayerComponent::class.java).player.release()
        ServiceCenter2.getService(IHYPlayerComponent::class.java).resetPlayer()
        // The session is reset last, after every service above has been cleared.
        LivingSession.getInstance().resetSession()
    }

    fun onBackPress() {
        leaveChannel()
        // The page event is sent only after the teardown has finished.
        ArkUtils.send(ChannelPageEvent())
    }

    fun onCreate() {
        leaveChannel()
        // Registering after the first teardown means only joins that come later trigger another
        // leave.
        ArkUtils.register(channelCallback)
    }

    fun onDestroy() {
        ArkUtils.unregister(channelCallback)
    }

    /**
     * Unregister must get this same instance, so the field stays one fixed object.
     */
    @JvmField
    val channelCallback = object: Any() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        fun onJoinChannel(event: LiveChannelEvent.OnJoinChannelSuccess?) {
            // Any join success, including a null event, is undone at once.
            leaveChannel()
        }
    }

}

package com.dallevex.pitaya.liveroom

import android.os.SystemClock
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import de.greenrobot.event.Subscribe
import java.util.concurrent.TimeUnit

class ChannelListener {
    @Volatile
    var startTime: Long = 0

    @Subscribe
    fun onJoin(event: LiveChannelEvent.OnJoinChannelSuccess) {
        // Elapsed realtime keeps counting through deep sleep and ignores wall-clock changes.
        startTime = SystemClock.elapsedRealtime()
    }

    // Reports how long the user stayed in the channel, in seconds.
    @Subscribe
    fun onLeave(event: LiveChannelEvent.OnLeaveChannel) {
        // If no join was seen, startTime is still zero, so the duration becomes time since boot.
        val dur = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - startTime)
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/quit/liveroom", mapOf("dur" to dur.toString()))
    }
}

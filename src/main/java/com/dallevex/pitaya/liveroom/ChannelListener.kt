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
        // If no join was seen, startTime is zero and there is no stay to report.
        val start = startTime
        if (start == 0L) return
        startTime = 0
        val dur = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - start)
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/quit/liveroom", mapOf("dur" to dur.toString()))
    }
}

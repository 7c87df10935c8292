/*
 * Implements the timing module with no state. Every query returns false or 0, setters discard
 * their argument, and the remaining calls only write a log line.
 */
package com.duowan.kiwi.scheduledtiming.api.mock

import com.duowan.ark.util.KLog
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingModule
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingOutCallback
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback
import java.util.concurrent.TimeUnit

class ScheduleTimingMockModule : IScheduleTimingModule {



    /**
     * Flags are not stored, so setIsYouLiao(true) followed by getIsYouLiao() still returns false.
     * The fullscreen flag pair behaves the same way.
     */
    override fun getIsYouLiao(): Boolean = false
    override fun setIsYouLiao(isYouLiao: Boolean) {}
    override fun getIsFullscreenBackGround(): Boolean = false
    override fun setIsFullscreenBackGround(isFullscreenBackGround: Boolean) {}

    override fun isActive(): Boolean {
        KLog.info("isCountDown mock")
        return false
    }

    /**
     * The callback is not kept, so onTimeOut is never delivered, and unregistering has nothing to
     * remove.
     */
    override fun registerScheduleTimingOutCallback(callback: IScheduleTimingOutCallback?) {
        KLog.info("registerScheduleTimeOutCallback mock , callback:$callback")
    }

    override fun registerScheduleTimingTickCallback(callback: IScheduleTimingTickCallback?) {
        KLog.info("registerScheduleTimingTickCallback mock , callback:$callback")
    }

    /**
     * Only logs; nothing counts down, so isActive stays false and getTimeInFeature stays 0
     * afterwards.
     */
    override fun start(time: Int, timeUnit: TimeUnit?, trace: String?) {
        KLog.info("startTiming mock , time:$time , timeUnit:$timeUnit , trace:$trace")
    }

    /**
     * Only logs, whatever force is; there is no running timing to stop.
     */
    override fun cancel(force: Boolean) {
        KLog.info("isCountDown mock , force:$force")
    }

    override fun unregisterScheduleTimingTickCallback(callback: IScheduleTimingTickCallback?) {
        KLog.info("unregisterScheduleTimingTickCallback mock")
    }

    override fun getTimeInFeature(): Int {
        KLog.info("getCountDown mock")
        return 0
    }

    override fun unregisterScheduleTimingOutCallback(callback: IScheduleTimingOutCallback?) {
        KLog.info("unRegisterScheduleTimeOutCallback mock , callback:$callback")
    }


}

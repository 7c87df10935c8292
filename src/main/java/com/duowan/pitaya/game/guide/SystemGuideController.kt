/*
 * Fetches guide configs for the presenter of the current live room and re-posts the ones still
 * inside their time window on a repeating RxJava timer. Live-info dispatch stops any running
 * SystemGuideTimer and starts a fetch through SystemGuideRepository. A successful fetch replaces
 * timerTask with a new SystemGuideTimer, but only while isRegistered is true. When no config is
 * still in its window, the timer calls back into tryFetchConfig to fetch again.
 */
package com.duowan.pitaya.game.guide

import android.annotation.SuppressLint
import app.core.ServiceCenter2
import com.duowan.HUYA.LiveRoomBarrageExtend
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class SystemGuideController : ILiveInfoModule.ILiveInfoDispatcher {

    companion object {
        const val TAG = "SystemGuideController"

        /**
         * Converts each server record into a SystemGuideConfig, turning the minute interval into
         * seconds; for example, iItntervalOfShow = 2 gives initDelay = 120 and period = 120.
         */
        private fun convert(configList: List<LiveRoomBarrageExtend>) = ArrayList<SystemGuideConfig>(configList.size).apply {
            for (config in configList) {
                val animationType = config.iExtendType
                val message = config.sTips
                val buttonMessage = config.sButtonTips
                val actionUrl = config.sButtonAction
                val fetchInterval = config.iItntervalOfShow
                val initDelay = fetchInterval.toLong() * 60L
                val startTime = config.iStartTime
                val endTime = config.iEndTime
                // the first constructor parameter keeps its default value
                add(SystemGuideConfig(type = animationType, originContent = message, actionText = buttonMessage,
                        action = actionUrl, initDelay = initDelay, period = fetchInterval.toLong() * 60L,
                        startTime = startTime, endTime = endTime))
            }
        }
    }

    /**
     * Holds the single active timer; each successful fetch replaces it.
     */
    private var timerTask: SystemGuideTimer? = null
    /**
     * Pairs register with unRegister, and tells late fetch results whether they may still start a
     * timer.
     */
    private val isRegistered = AtomicBoolean(false)

    private fun stopTimer() {
        timerTask?.stop()
    }

    @SuppressLint("CheckResult")
    private fun tryFetchConfig(presenterUid: Long) {
        // A presenter uid of zero or below means there is no one to fetch for.
        if (presenterUid <= 0) {
            return
        }

        SystemGuideRepository.requestGuideList(presenterUid).subscribe({ config ->
            val running = isRegistered.get()
            KLog.info(TAG, "requestGuideList running = $running, pid = $presenterUid, config = $config")
            // Stops the previous timer before replacing it, including on the refetch path that the
            // expiring timer triggers.
            stopTimer()
            if (running && config != null) {
                timerTask = SystemGuideTimer(config).apply {
                    // The refetch's own result disposes of this timer and may install a new one.
                    start {
                        tryFetchConfig(presenterUid)
                    }
                }
            }
        }, { t ->
            KLog.error(TAG, t)
        })
    }

    override fun onLivingInfoDispatched(onGetLivingInfo: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        // Stops the old room's timer at once, so its guides are not posted while the new request
        // is in flight.
        stopTimer()
        tryFetchConfig(onGetLivingInfo.liveInfo.presenterUid)
    }

    fun register() {
        // compareAndSet makes repeated register calls no-ops, so the dispatcher is added only
        // once.
        if (isRegistered.compareAndSet(false, true)) {
            val module = ServiceCenter2.getService(ILiveInfoModule::class.java)
            module.addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal,
                    ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "节目导流弹幕需求：SystemGuideController")
        }
    }

    fun unRegister() {
        if (isRegistered.compareAndSet(true, false)) {
            stopTimer()
            val module = ServiceCenter2.getService(ILiveInfoModule::class.java)
            module.removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal)
        }
    }

    class SystemGuideTimer(val config: List<LiveRoomBarrageExtend>) {

        /**
         * Converted once, so every tick checks the same list.
         */
        private val systemConfig = convert(config)

        private var timer: Disposable? = null

        fun start(onConfigExpire: () -> Unit) {
            // Takes the smallest delay and period of all configs, so the most frequent guide sets
            // the tick rate; intervals of 2 and 5 minutes give 120 s for both.
            var initDelay = Int.MAX_VALUE.toLong()
            var period = Int.MAX_VALUE.toLong()

            for (c in systemConfig) {
                if (c.initDelay < initDelay) {
                    initDelay = c.initDelay
                }

                if (c.period < period) {
                    period = c.period
                }
            }

            // Only an empty list leaves period at the sentinel, so it falls back to 60 s.
            if (period == Int.MAX_VALUE.toLong()) {
                period = 60L
            }

            // A non-positive delay starts a plain interval, and a positive delay with a
            // non-positive period fires only once.
            val interval = when {
                initDelay > 0 && period > 0 -> Observable.interval(initDelay, period, TimeUnit.SECONDS)
                initDelay > 0 -> Observable.timer(initDelay, TimeUnit.SECONDS)
                else -> Observable.interval(period, TimeUnit.SECONDS)
            }
            KLog.info(TAG, "startTimer initDelay = ${initDelay}s, period = ${period}s")

            // On each tick, posts the configs still inside their window as one list through
            // ArkUtils; if none remain, asks the owner to refetch.
            timer = interval.subscribe { time ->
                val validConfigList = ArrayList<SystemGuideConfig>()
                for (c in systemConfig) {
                    if (SystemGuideRepository.timeValid(c)) {
                        validConfigList.add(c)
                    }
                }

                if (validConfigList.isNotEmpty()) {
                    ArkUtils.send(validConfigList)
                } else {
                    KLog.error(TAG, "config expire: $config")
                    onConfigExpire()
                }
            }
        }

        fun stop() {
            KLog.info(TAG, "stopTimer")
            timer?.dispose()
            timer = null
        }
    }
}

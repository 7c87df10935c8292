/*
 * Runs two independent coroutine timers, a finite countdown and an endless periodic tick, each in
 * its own scope so stopping one leaves the other running. Each start method cancels and drops any
 * live scope of its kind, builds a fresh one through createScope, then launches one loop that
 * reports to the caller's listener. Cancelling nulls the scope, which is how the next start knows
 * to build a new one.
 */
package com.duowan.kiwi.common.util

import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.base.launchWithCatch
import com.duowan.kiwi.common.base.mainDispatcher

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CoroutineTimer {
    companion object {
        const val TAG = "CoroutineTimer"
    }

    private var countDownScope: CoroutineScope? = null
    private var timeScope: CoroutineScope? = null

    /**
     * Cancelling the scope cancels its SupervisorJob and the loop running in it; the null lets the
     * next start create a usable scope.
     */
    private fun cancelCountDown() {
        countDownScope?.cancel()
        countDownScope = null
    }

    private fun cancelTime() {
        timeScope?.cancel()
        timeScope = null
    }

    private fun createScope(): CoroutineScope {
        // SupervisorJob keeps a failing child from cancelling the whole scope, and the handler
        // logs exceptions nothing else caught; listener calls run on mainDispatcher.
        return CoroutineScope(
            SupervisorJob() + mainDispatcher + CoroutineExceptionHandler { _, exception ->
                KLog.error(TAG,exception)
            })
    }

    // 取消所有协程
    fun cancel() {
        cancelTime()
        cancelCountDown()
    }

    // 定时器是否在运行
    fun isRunning() = timeScope?.isActive == true

    // 开始倒计时
    fun startCountdown(totalTimeInMills: Long,
                       intervalInMills: Long,
                       countDownListener: CountDownListener) {
        KLog.info(TAG, "startCountdown , totalTimeInMills:$totalTimeInMills, intervalInMills:$intervalInMills")
        // 如果先前的协程在运行则先取消任务
        if (countDownScope?.isActive == true) {
            cancelCountDown()
        }
        if (countDownScope == null) {
            countDownScope = createScope()
        }

        if (totalTimeInMills < intervalInMills) {
            KLog.error(TAG, "startCountdown totalTimeInMills < intervalInMills")
            return
        }

        countDownScope?.launchWithCatch {
            countDownListener.onStart(totalTimeInMills)
            // Example: total 2500, interval 1000 reports 2500, 1500 and 500, waits once more, then
            // completes; total 3000 reports 3000, 2000, 1000 and 0.
            for (currentInMills in totalTimeInMills downTo 0 step intervalInMills) {
                if (!isActive) {
                    KLog.info(TAG, "startCountdown canceled.")
                    return@launchWithCatch
                }

                countDownListener.onIntervalArrive(currentInMills)
                // Skipping the wait at 0 lets onComplete follow the last tick at once.
                if (currentInMills != 0L) {
                    delay(intervalInMills)
                }
            }
            // 执行完毕
            countDownListener.onComplete()
        }?.catch {
            KLog.error(TAG, it)
        }
    }

    // 开启定时器
    fun startTime(intervalInMills: Long, timeListener: TimeListener) {
        KLog.info(TAG, "startTime , intervalInMills:$intervalInMills")
        // 如果先前的协程在运行则先取消任务
        if (timeScope?.isActive == true) {
            cancelTime()
        }
        if (timeScope == null) {
            timeScope = createScope()
        }
        // A zero or negative interval is rejected here, since the loop below needs a real pause
        // between calls.
        if (intervalInMills <= 0) {
            KLog.error(TAG, "startTime , intervalInMills <= 0")
            return
        }

        timeScope?.launchWithCatch {
            timeListener.onStart()
            // onStart fires at once, the first tick only after one full interval; cancelling the
            // scope ends the loop here or by making delay throw.
            while (isActive) {
                delay(intervalInMills)
                timeListener.onIntervalArrive()
            }
        }?.catch {
            KLog.error(TAG, it)
        }
    }

    // 停止倒计时
    fun stopCountdown() {
        cancelCountDown()
    }

    // 停止定时器
    fun stopTime() {
        cancelTime()
    }

    interface CountDownListener {
        fun onStart(totalTimeInMills: Long)
        fun onComplete()
        fun onIntervalArrive(currentInMills: Long)
    }

    interface TimeListener {
        fun onStart()
        fun onIntervalArrive()
    }
}

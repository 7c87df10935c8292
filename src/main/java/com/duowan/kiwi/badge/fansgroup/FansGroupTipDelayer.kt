/*
 * Schedules a single main-thread check that posts a FansGroupTaskProgressEvent when the badge
 * module has fans group mission info. Each start removes any pending run first, so repeated calls
 * restart the delay instead of stacking. startPolling uses the 5000 ms POLL_DELAY, and cancel
 * drops the pending run.
 */
package com.duowan.kiwi.badge.fansgroup

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.IBadgeComponent
import app.core.FansGroupTaskProgressEvent
import app.core.ServiceCenter2

object FansGroupTipDelayer {
    const val TAG = "FansGroupTipDelayer"

    const val POLL_DELAY = 5 * 1000L

    /**
     * A single shared Runnable instance lets removeRunOnMainThread match the scheduled run; NONE
     * applies no locking on first access.
     */
    private val mFansGroupTipRunnable by lazy(LazyThreadSafetyMode.NONE) {
        Runnable {
            // 如果有粉丝团消息, 显示粉丝团信息
            ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().getFansGroupMissionInfo()?.let {
                KLog.info(TAG, "[FansGroupTipRunnable] info=$it")
                ArkUtils.send(FansGroupTaskProgressEvent(it))
            }
        }
    }

    fun start(delay: Long) {
        BaseApp.removeRunOnMainThread(mFansGroupTipRunnable)
        BaseApp.runOnMainThreadDelayed(mFansGroupTipRunnable, delay)
    }

    fun startPolling() {
        start(POLL_DELAY)
    }

    fun cancel() {
        BaseApp.removeRunOnMainThread(mFansGroupTipRunnable)
    }
}

/*
 * Posts an OnActTipsInfoEvent on the main thread after a delay. Because start cancels first,
 * repeated calls keep at most one post pending.
 */
package com.duowan.kiwi.inputbar.impl.util

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.api.event.InputBarEvent

object ActTipsDelayer {

    const val TAG = "FansGroupTipDelayer"

    const val POLL_DELAY = 5_000L

    /**
     * Created once and reused, so cancel removes the same instance that start posted.
     */
    private val mFansGroupTipRunnable: Runnable by lazy(LazyThreadSafetyMode.NONE) {
        Runnable {
            ArkUtils.send(InputBarEvent.OnActTipsInfoEvent())
        }
    }

    fun cancel() {
        BaseApp.removeRunOnMainThread(mFansGroupTipRunnable)
    }

    fun start(delay: Long) {
        cancel()
        BaseApp.runOnMainThreadDelayed(mFansGroupTipRunnable, delay)
    }

    fun startPolling() {
        start(POLL_DELAY)
    }
}

/*
 * Drives gift counting for the "game" type, starting only while a dynamic gift count sticker is in
 * use. Each response's infos replace mLastGiftCountInfo on the main thread. A single pending
 * mUpdateStickerRunnable then copies them into the saved bean and the sticker, at most about once
 * per STICKER_UPDATE_TIME. stopGiftCount also drops any pending sticker update.
 */
package com.dallevex.live.giftcount.presenter

import android.os.Handler
import android.os.SystemClock
import app.core.ThrottledLogger3
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.HUYA.GetLiveItemTallyRsp
import com.duowan.networkmars.push.TransmitService
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.giftcount.action.GiftCountUpdateManager
import com.dallevex.live.giftcount.data.GiftCountHelper
import com.dallevex.live.giftcount.model.GiftCountInfo
import com.dallevex.live.giftcount.report.GameGiftCountCode
import com.dallevex.mtp.utils.FP
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class GiftCountGamePresenter(giftCountUpdateManager: GiftCountUpdateManager) : BaseGiftCountPresenter() {
    private lateinit var mGiftCountUpdateManager: GiftCountUpdateManager

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the presenter must be
     * created on a thread that has one.
     */
    private val mGiftCountHandler = Handler()
    /**
     * Only the newest list is kept; each response overwrites it before the throttled update
     * applies it.
     */
    private var mLastGiftCountInfo: List<GiftCountInfo>? = null
    /**
     * It starts at 0, so the first computed delay is negative and that update runs at once.
     */
    private var mLastUpdateStickerTime: Long = 0
    override fun checkGiftCountInfoChange(rsp: GetLiveItemTallyRsp?) {
        if (rsp == null || rsp.vRecords == null) {
            return
        }
        val infos = getGiftInfos(rsp.vRecords)
        ArkValue.gMainHandler.post(object : Runnable {
            override fun run() {
                //If no dynamic gift count sticker is in use, stop timer
                if (!GiftCountHelper.isUsingDynamicGiftCount()) {
                    stopGiftCount()
                    return
                }
                //If there are none selected gift, stop timer
                if (FP.empty(infos)) {
                    // Execution continues past this stop, so the empty list is still stored and a
                    // sticker update is posted afterwards.
                    stopGiftCount()
                }

                mLastGiftCountInfo = infos
                mGiftCountHandler.removeCallbacks(mUpdateStickerRunnable)
                // The pending update is replaced, never queued twice. Example: last update at
                // 10,000 and now 10,300 gives 1000 - 300 = 700 ms of delay. Past one second, the
                // negative delay runs it immediately.
                mGiftCountHandler.postDelayed(mUpdateStickerRunnable, STICKER_UPDATE_TIME - (SystemClock.uptimeMillis() - mLastUpdateStickerTime)) // Sticker update period limit
                ThrottledLogger3.logThrottled("onGiftCountInfoChanged end", 10 * 1000, "onGiftCountInfoChanged end", "onGiftCountInfoChanged")
            }
        })
    }

    /**
     * Runs on mGiftCountHandler's thread and records the update time first. It then replaces the
     * bean's list with the latest infos, leaving it empty if none arrived, saves the bean and
     * refreshes the sticker with true.
     */
    private val mUpdateStickerRunnable = object : Runnable {
        override fun run() {
            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                mLastUpdateStickerTime = SystemClock.uptimeMillis()
                val giftCountBean = GiftCountHelper.getUsingGiftCountBean()
                if (giftCountBean != null) {
                    giftCountBean.giftCountInfos.clear()
                    if (mLastGiftCountInfo != null) {
                        mLastGiftCountInfo?.let { giftCountBean.giftCountInfos.addAll(it) }
                    }
                    /**
                     * 更新状态
                     */
                    GiftCountHelper.setUsingGiftCountBean(giftCountBean)
                    mGiftCountUpdateManager.updateDynamicGiftCountSticker(giftCountBean.giftCountInfos, true)
                }
            }
        }
    }

    override fun startGiftCount() {
        // Does nothing when no dynamic sticker is in use or a timer already runs. Unlike the ent
        // presenter, there is no sticker-info check.
        if (GiftCountHelper.isUsingDynamicGiftCount() && mTimer == null) {
            val giftCountBean = GiftCountHelper.getUsingGiftCountBean()
            mGiftCountUpdateManager.updateDynamicGiftCountSticker(giftCountBean.giftCountInfos, false)
            mTimer = Timer()
            mTimerTask = object : TimerTask() {
                override fun run() {
                    L.info(TAG, "mTimerTask fetchGiftCountInfo")
                    fetchGiftCountData()
                }
            }
            // First fetch after 1000 ms, then every 20,000 ms.
            mTimer?.schedule(mTimerTask, 1000, 20 * 1000.toLong())
            L.info(TAG, "start get giftcount info")
            TransmitService.getInstance().registerWatcher(this, 6510)

            val map: MutableMap<String, Any> = HashMap()
            map["type"] = "game"
            Func.report(GameGiftCountCode.Code.START_COUNT, map)
        }
    }

    override fun stopGiftCount() {
        super.stopGiftCount()
        mGiftCountHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val TAG = "GiftCountPresenter"
        /**
         * In milliseconds, and used as the minimum gap between sticker updates.
         */
        const val STICKER_UPDATE_TIME = 1000 //Sticker update interval
    }

    init {
        mGiftCountUpdateManager = giftCountUpdateManager
    }
}

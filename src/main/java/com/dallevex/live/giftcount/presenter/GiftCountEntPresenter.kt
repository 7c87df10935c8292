/*
 * Drives gift counting for the "ent" type: a timer polls the tally and a push watcher listens for
 * updates, and each response is mapped and delivered to a GiftCountUpdateManager on the main
 * thread. The view is held weakly. Once it has been collected, start only logs and updates are
 * silently dropped. Counting starts only after the view reports sticker info.
 */
package com.dallevex.live.giftcount.presenter

import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.HUYA.GetLiveItemTallyRsp
import com.duowan.networkmars.push.TransmitService
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.giftcount.action.GiftCountUpdateManager
import com.dallevex.live.giftcount.data.GiftCountHelper
import com.dallevex.live.giftcount.report.GameGiftCountCode
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Gift count presenter of the "ent" type, updating a weakly held view.
 */
class GiftCountEntPresenter(view: GiftCountUpdateManager?) : BaseGiftCountPresenter() {
    private val mView: WeakReference<GiftCountUpdateManager> = WeakReference(view)
    /**
     * Null responses or records are skipped. Mapping happens on the calling timer or push thread,
     * and only the view call is posted to the main handler.
     */
    override fun checkGiftCountInfoChange(rsp: GetLiveItemTallyRsp?) {
        if (rsp == null || rsp.vRecords == null) {
            return
        }
        val infos = getGiftInfos(rsp.vRecords)
        ArkValue.gMainHandler.post(object : Runnable {
            override fun run() {
                // The view is read again inside the runnable because it may be collected between
                // post and run.
                val view: GiftCountUpdateManager? = mView.get()
                view?.onGiftCountInfoChanged(infos)
            }
        })
    }

    override fun startGiftCount() {
        val view: GiftCountUpdateManager? = mView.get()
        if (view != null) {
            // Without sticker info this asks for a capture and returns without starting the timer.
            // Polling stays off until startGiftCount is called again.
            if (view.findGiftCountStickerInfo() == null) {
                view.scheduleCapture()
                L.info(TAG, "no gift sticker")
                return
            }
            // Shows the saved counts right away, passing false, before the first poll returns.
            if (GiftCountHelper.isUsingDynamicGiftCount()) {
                val giftCountBean = GiftCountHelper.getUsingGiftCountBean()
                view.updateDynamicGiftCountSticker(giftCountBean.giftCountInfos, false)
            }
            // Repeated starts reuse the running timer; only stopGiftCount clears it.
            if (mTimer == null) {
                mTimer = Timer()
                mTimerTask = object : TimerTask() {
                    override fun run() {
                        fetchGiftCountData()
                    }
                }
                // The first fetch runs 1000 ms after start, then every 20,000 ms, on the Timer's
                // own background thread.
                mTimer!!.schedule(mTimerTask, 1000, 20 * 1000.toLong())
                L.info(TAG, "start get giftcount info")
                TransmitService.getInstance().registerWatcher(this, 6510)
                val map: MutableMap<String, Any> = HashMap()
                map["type"] = "ent"
                Func.report(GameGiftCountCode.Code.START_COUNT, map)
            }
        } else {
            L.info(TAG, "no view")
        }
    }

    companion object {
        const val TAG = "GiftCountEntPresenter"
    }
}

/*
 * Keeps a live stream's gift tally current through two routes: polling via GiftCountModel and push
 * messages of type 6510 from TransmitService. Both routes end in checkGiftCountInfoChange, which
 * each subclass implements. Pushes also update GiftCountManager first. Subclasses own
 * startGiftCount, which creates mTimer and mTimerTask and registers the watcher. stopGiftCount
 * tears all of that down, and restartGiftCount depends on stop nulling mTimer so the subclass's
 * null check lets start run again.
 */
package com.dallevex.live.giftcount.presenter

import app.core.GiftCountManager
import app.core.ThrottledLogger3
import com.duowan.auk.util.L
import com.duowan.live.HUYA.GetLiveItemTallyRsp
import com.duowan.live.HUYA.ItemTallyRecord
import com.duowan.live.common.framework.AbsPresenter
import com.duowan.networkmars.push.IPushWatcher
import com.duowan.networkmars.push.TransmitService
import com.duowan.networkmars.wup.WupHelper
import com.dallevex.live.giftcount.api.IGiftCountPresenter
import com.dallevex.live.giftcount.model.GiftCountInfo
import com.dallevex.live.giftcount.model.GiftCountModel
import java.util.Timer
import java.util.TimerTask

abstract class BaseGiftCountPresenter: AbsPresenter(), IGiftCountPresenter, IPushWatcher, GiftCountModel.IGiftCount {
    var mTimer: Timer? = null
    var mTimerTask: TimerTask? = null
    var giftCountModel = GiftCountModel()
    abstract fun checkGiftCountInfoChange(rsp: GetLiveItemTallyRsp?)

    /**
     * Pushes whose parse result is null are ignored. Logging is throttled per key to once every
     * 10,000 ms. Exceptions from the subclass check are caught so they do not escape onCastPush.
     */
    private fun onItemTallyNotify(msg: ByteArray?) {
        val rsp = WupHelper.parseJce(msg, GetLiveItemTallyRsp())
        if (rsp != null) {
            ThrottledLogger3.logThrottled("onItemTallyNotify", 10 * 1000, TAG, "rsp=$rsp")
            GiftCountManager.getInstance().updateInfo(rsp.vRecords, rsp.lExeTime)
            try {
                checkGiftCountInfoChange(rsp)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun fetchGiftCountData() {
        // Polls the tally once, passing this presenter for both model parameters.
        giftCountModel.fetchGiftCount(this, this)
    }

    /**
     * Maps records one-to-one and in order, copying type, title and target value and marking each
     * entry saved. Three records give three infos, and an empty list gives an empty result.
     */
    fun getGiftInfos(datas: ArrayList<ItemTallyRecord>): List<GiftCountInfo> {
        val giftCountInfos = mutableListOf<GiftCountInfo>()
        for (giftCount in datas) {
            val giftInfo = GiftCountInfo()
            giftInfo.itemType = giftCount.iItemType
            giftInfo.title = giftCount.sTitle
            giftInfo.targetCount = giftCount.iTargetValue
            giftInfo.setStatusSave(true)
            giftCountInfos.add(giftInfo)
        }
        return giftCountInfos
    }

    override fun startGiftCount() {

    }

    /**
     * Calling this again is harmless because every step is null-safe. Nulling mTimer is what lets
     * a later startGiftCount build a new timer.
     */
    override fun stopGiftCount() {
        mTimer?.cancel()
        mTimer = null
        TransmitService.getInstance().unregisterWatcher(this, 6510)
        L.info(TAG, "stop get giftcount info")
        mTimerTask?.cancel()
        mTimerTask = null
    }

    override fun restartGiftCount() {
        stopGiftCount()
        startGiftCount()
    }

    /**
     * Only message type 6510 is handled; all other types are ignored.
     */
    override fun onCastPush(msgType: Int, msg: ByteArray?) {
        when (msgType) {
            6510 -> onItemTallyNotify(msg)
            else -> {
            }
        }
    }

    /**
     * Poll results go straight to the subclass, possibly null. Unlike pushes, they do not update
     * GiftCountManager and exceptions are not caught here.
     */
    override fun onSuccess(response: GetLiveItemTallyRsp?) {
        checkGiftCountInfoChange(response)
    }

    override fun onFail() {

    }

    companion object {
        const val TAG = "BaseGiftCountPresenter"
    }
}

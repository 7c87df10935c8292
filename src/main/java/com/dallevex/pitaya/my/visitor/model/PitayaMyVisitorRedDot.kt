/*
 * Keeps the latest visitor badge info in a BehaviorSubject that callers read through currentValue
 * or observe through onChange. update fetches fresh info from the server. clear asks the server to
 * reset the badge and zeroes it locally. While registered, a push notice on URI 1060008 can
 * trigger update.
 */
package com.dallevex.pitaya.my.visitor.model

import android.annotation.SuppressLint
import app.core.ServiceCenter2
import com.duowan.HUYA.ACMyTabVisitorStateInfo
import com.duowan.HUYA.AccompanyMyTabUpdateNotice
import com.duowan.HUYA.ClearACVisitorListBadgeRsp
import com.duowan.HUYA.GetACVisitorListStateInfoRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.HUYA.ClearACVisitorListBadgeReq
import com.duowan.HUYA.GetACVisitorListStateInfoReq
import com.duowan.kiwi.base.transmit.api.IPushService
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

object PitayaMyVisitorRedDot {
    const val TAG = "VisitorRedDot"

    private val NO_VISITORS = ACMyTabVisitorStateInfo()
    /**
     * The subject is seeded with NO_VISITORS, so new subscribers get a value immediately and the
     * !! in currentValue has a value to read.
     */
    private val redDotCountNotify = BehaviorSubject.createDefault(NO_VISITORS)
    private val hasRegistered = AtomicBoolean(false)

    @SuppressLint("CheckResult")
    fun clear() {
        val req = ClearACVisitorListBadgeReq().apply {
            tId = WupHelper.getUserId()
        }
        sendRequest("pitaya_ui", "clearACVisitorListBadge", req, ClearACVisitorListBadgeRsp())
            .subscribe { response, error ->
                if (response != null) {
                    KLog.info(TAG, response.toString())
                } else {
                    KLog.error(TAG, error)
                }
            }

        // The local badge is zeroed at once, without waiting for the clear request. The current
        // instance is changed in place and then re-emitted, so onChange subscribers see iBadge as
        // 0.
        currentValue()
            .apply {
                iBadge = 0
            }
            .apply(redDotCountNotify::onNext)
    }

    fun currentValue(): ACMyTabVisitorStateInfo = redDotCountNotify.value!!

    /**
     * hide() exposes the stream without letting callers push values into the subject.
     */
    fun onChange(): Observable<ACMyTabVisitorStateInfo> = redDotCountNotify.hide()

    fun registerBroadcast() {
        if (hasRegistered.compareAndSet(false, true)) {
            pushService.regCastProto(broadcastReceiver, 1060008, AccompanyMyTabUpdateNotice::class.java)
        }
    }

    fun unRegisterBroadcast() {
        if (hasRegistered.compareAndSet(true, false)) {
            pushService.unRegCastProto(broadcastReceiver)
        }
    }

    @SuppressLint("CheckResult")
    fun update() {
        val req = GetACVisitorListStateInfoReq().apply {
            tId = WupHelper.getUserId()
        }
        sendRequest("pitaya_ui", "getACVisitorListStateInfo", req, GetACVisitorListStateInfoRsp())
            .map { response ->
                response.tStatInfo
            }
            .onErrorReturnItem(NO_VISITORS)
            .subscribe { data ->
                KLog.info(TAG, "request info = $data")

                // A failed request is replaced upstream by NO_VISITORS, so observers receive the
                // empty info instead of an error.
                redDotCountNotify.onNext(data)
            }
    }

    private val pushService: IPushService
        get() = ServiceCenter2.getService(ITransmitService::class.java).pushService()

    private val broadcastReceiver = IPushWatcher { uri, rsp ->
        when (uri) {
            1060008 -> {
                rsp as AccompanyMyTabUpdateNotice

                // Only notices with iRedDotUpdate equal to 1 cause a refetch, and all other values
                // are ignored.
                if (rsp.iRedDotUpdate == 1) {
                    update()
                }
            }
        }
    }
}

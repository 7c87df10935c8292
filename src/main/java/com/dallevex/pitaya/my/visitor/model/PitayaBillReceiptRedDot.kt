/*
 * Tracks three persisted red-dot flags and raises them from a push broadcast. An AtomicBoolean
 * ensures that registerBroadcast attaches the watcher to URI 6501 at most once until
 * unRegisterBroadcast runs. When a matching packet arrives, the flags are set and the component is
 * asked to refresh its dots. clear resets only the three visible flags.
 */
package com.dallevex.pitaya.my.visitor.model

import app.core.ServiceCenter2
import com.duowan.HUYA.SendItemSubBroadcastPacket
import com.duowan.kiwi.base.transmit.api.IPushService
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent
import com.dallevex.pitaya.mvp.common.LocalStore
import java.util.concurrent.atomic.AtomicBoolean

object PitayaBillReceiptRedDot {
    /**
     * This is a persisted one-shot gate. Once it is false, the broadcast never raises the dots
     * again, and clear does not reset it.
     */
    private var showRedDotFirst by LocalStore(key = "showBillRedDot", defaultValue = true)

    var myTabRedDot by LocalStore(key = "myTabRedDot", defaultValue = false)
    var hyCoinRedDot by LocalStore(key = "hyCoinRedDot", defaultValue = false)
    var billRedDot by LocalStore(key = "billRedDot", defaultValue = false)

    private val hasRegistered = AtomicBoolean(false)

    fun clear() {
        myTabRedDot = false
        hyCoinRedDot = false
        billRedDot = false
    }

    fun registerBroadcast() {
        if (hasRegistered.compareAndSet(false, true)) {
            pushService.regCastProto(broadcastReceiver, 6501, SendItemSubBroadcastPacket::class.java)
        }
    }

    fun setRedDot() {
        myTabRedDot = true
        hyCoinRedDot = true
        billRedDot = true
    }

    fun unRegisterBroadcast() {
        if (hasRegistered.compareAndSet(true, false)) {
            pushService.unRegCastProto(broadcastReceiver)
        }
    }

    /**
     * The service is looked up on every access instead of being cached, so registering and
     * unregistering each fetch it again.
     */
    private val pushService: IPushService
        get() =
            ServiceCenter2.getService(ITransmitService::class.java).pushService()
    private val broadcastReceiver = IPushWatcher { uri, rsp ->
        when (uri) {
            6501 -> {
                rsp as SendItemSubBroadcastPacket

                // 仅道具类型 20915 触发红点，且只提示一次
                if (rsp.iItemType == 20915 && showRedDotFirst) {
                    setRedDot()
                    ServiceCenter2.getService(IPitayaMyComponent::class.java).refreshRedDot()
                    showRedDotFirst = false
                }
            }
        }
    }
}

/*
 * Registers for two push message types and for live info dispatch when started. While receiveMsg
 * has switched intake on, it feeds each MessageNotice push into BarrageCountSource. Entering a
 * room records the enter time through BarrageCountHelper. Leaving a room resets the source and the
 * record's message position. onStop undoes both registrations. The data source, reporter and UI it
 * exposes are singleton objects, so every caller shares the same state.
 */
package com.duowan.kiwi.barragecount.impl

import com.duowan.HUYA.MessageNotice
import com.duowan.ark.util.KLog
import com.duowan.kiwi.barragecount.api.IBarrageCountModule
import com.duowan.kiwi.barragecount.api.record.BarrageCountRecord
import com.duowan.kiwi.barragecount.impl.helper.BarrageCountHelper
import com.duowan.kiwi.base.transmit.api.IPushService
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.taf.jce.JceStruct
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.ServiceCenter2
import java.util.concurrent.atomic.AtomicBoolean

@Service
class BarrageCountModule : AbsXService(), IBarrageCountModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    companion object {

        private const val TAG = "BarrageCountModule"
    }

    private var mPush: IPushService? = null

    /**
     * Starts false, so every push is ignored until receiveMsg(true) is called.
     */
    private val mReceiveMsg = AtomicBoolean(false)

    /**
     * Registers this module with the push service for msgType, paired with the struct class it
     * should carry.
     */
    private fun IPushService.castPush(msgType: Int, type: Class<out JceStruct>) {
        regCastProto(this@BarrageCountModule, msgType, type)
    }

    private fun handleBarrageCount(notice: MessageNotice) {
        BarrageCountSource.update(notice)
    }

    /**
     * Both registered push types take the same path into BarrageCountSource.update.
     */
    private fun handleMessageNotice(notice: MessageNotice) = handleBarrageCount(notice)

    private fun handleImitateEasterEgg(notice: MessageNotice) = handleBarrageCount(notice)

    override fun onCastPush(msgType: Int, protocol: Any?) {

        if (!mReceiveMsg.get()) {
            return
        }
        when (msgType) {
            // The casts rely on the MessageNotice class registered for both types in onStart. Any
            // other msgType falls through and is ignored.
            1400 -> handleMessageNotice(protocol as MessageNotice)
            8700 -> handleImitateEasterEgg(protocol as MessageNotice)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLeaveChannel(channel: LiveChannelEvent.OnLeaveChannel?) {
        // The event is nullable, so the presenter uid is logged as null when no event object is
        // given.
        KLog.info(TAG, "[onLeaveChannel] pid: ${channel?.presenterUid}.")
        // Clearing the source here keeps a count from one room from showing in the next.
        BarrageCountSource.reset()
        BarrageCountRecord.resetMessagePos()
    }

    override fun onLivingInfoDispatched(channel: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        KLog.info(TAG, "[onEnterChannel] pid: ${channel.liveInfo?.presenterUid}.")
        // Runs on the child work thread requested when the dispatcher was added in onStart.
        BarrageCountHelper.updateEnterLiveRoomTime()
    }

    override fun onStart() {
        super.onStart()
        // If no push service is returned, mPush stays null and no push types are registered.
        mPush = ServiceCenter2.getService(ITransmitService::class.java).pushService()
        mPush?.let {
            it.castPush(1400, MessageNotice::class.java)
            it.castPush(8700, MessageNotice::class.java)
        }
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "弹幕计数：BarrageCountModule")
    }

    override fun onStop() {
        super.onStop()
        KLog.info(TAG, "[onStop] barrageCountModule stop.")
        mPush?.unRegCastProto(this)
        // Removal uses the same Middle priority the dispatcher was added with in onStart.
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle)
    }

    override fun receiveMsg(receive: Boolean) {
        // The flag is checked on every onCastPush, so switching it off drops later pushes at once.
        mReceiveMsg.set(receive)
    }

    override val dataSource: BarrageCountSource
        get() = BarrageCountSource

    override val reporter: BarrageCountReporter
        get() = BarrageCountReporter

    override val ui: BarrageCountUI
        get() = BarrageCountUI
}

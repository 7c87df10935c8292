/*
 * Links red packet push messages and live-room events to the shared red packet view model. onStart
 * registers push type 6705 with NotifyRedBagInfo and adds this object as a high-priority live-info
 * dispatcher. After that, matching pushes are posted to the main thread and passed to the view
 * model. Leaving a channel and receiving living info are forwarded the same way. Each forward is
 * skipped when the helper returns no view model, so events that arrive before a view model exists
 * are lost.
 */
package com.duowan.kiwi.redpacket.impl

import com.duowan.HUYA.NotifyRedBagInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.redpacket.api.IRedPacketModule
import com.duowan.kiwi.redpacket.impl.utils.regCastProto
import com.duowan.kiwi.redpacket.impl.utils.unRegCastProto
import com.duowan.kiwi.redpacket.impl.viewmodel.RedPacketViewModelHelper
import app.core.ServiceCenter2
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@Service
class RedPacketModule : AbsXService(), IRedPacketModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    override fun onCastPush(msgType: Int, protocol: Any?) {
        // The debug log is written only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug("RedPacketViewModel", "eventbus send push")
        }
        // Other message types fall through the when without any action.
        when (msgType) {
            // push type registered for NotifyRedBagInfo in onStart
            6705 -> {
                // The forward runs on the main thread, which lets the view model be touched from
                // the push thread.
                ThreadUtils.runOnMainThread {
                    RedPacketViewModelHelper.getRedPacketViewModel()?.onRedPacketNotify(protocol as NotifyRedBagInfo)
                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread whenever the live channel is left.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLeaveLivingRoom(event: LiveChannelEvent.OnLeaveChannel) {
        RedPacketViewModelHelper.getRedPacketViewModel()?.onLeaveLivingRoom()
    }

    /**
     * The priority argument is not read; every dispatch starts a fresh red packet info request.
     */
    override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        RedPacketViewModelHelper.getRedPacketViewModel()?.getRedPacketInfo()
    }

    override fun onStart() {
        super.onStart()
        // The pair maps push type 6705 to the class its payload is parsed into, which is how
        // onCastPush gets a NotifyRedBagInfo for that type.
        regCastProto(6705 to NotifyRedBagInfo::class.java)
        // Registration uses high priority and the async work thread, with a readable label that
        // names this module.
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "红包：RedPacketModule")
    }

    /**
     * Only the push registration is undone here.
     */
    override fun onStop() {
        super.onStop()
        unRegCastProto()
    }
}

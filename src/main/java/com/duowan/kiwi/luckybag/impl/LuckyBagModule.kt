/*
 * Keeps the lucky bag panel state for the current presenter in one observable property and pushes
 * it to bound views. State comes in two ways: a panel query (queryLuckBagInfo, then
 * WupFunction.GetLuckyBagPanel, then handleLuckyBagPanel) builds a fresh entity, and cast pushes
 * of type 6700 (onCastPush, then handleLuckyBagInfo) merge into an existing entity for the same
 * presenter or fall back to a query. Queries are started by live-info dispatch, network recovery
 * and a delayed runnable after entering from a float event, and an AtomicBoolean lets only one run
 * at a time. onStart registers the push protocol and the live-info dispatcher and binds the gift
 * direct module, and onStop undoes all three. Both paths drop data whose pid is not the current
 * presenterUid, and both stop when the dynamic config key turns the panel off.
 */
package com.duowan.kiwi.luckybag.impl

import com.duowan.HUYA.LuckyBagCommReq
import com.duowan.HUYA.LuckyBagInfo
import com.duowan.HUYA.LuckyBagPanel
import com.duowan.HUYA.NotifyLuckyBagInfo
import com.duowan.ark.ArkProperties
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.inputbar.api.IGiftDirectModule
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.luckybag.api.ILuckyBagModule
import com.duowan.kiwi.luckybag.api.entity.LuckyBagEntity
import com.duowan.kiwi.luckybag.impl.wup.WupFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import app.core.BindingHelper
import app.core.ServiceCenter2
import app.core.LiveRoomFinishEvent

@Service
class LuckyBagModule : ILuckyBagModule, AbsXService(), IPushWatcher,
        ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * Single source of panel state read through bindLuckyBagInfo; null means no panel is known,
     * and each set call notifies every bound ViewBinder.
     */
    private val mLuckyBagEntity = DependencyProperty<LuckyBagEntity>(null)
    /**
     * In-flight flag for panel queries; cleared on response, error, config refusal, room finish
     * and reset.
     */
    private val isRequestIng = AtomicBoolean(false)


    /**
     * Kept as a field so the same instance can be cancelled with removeRunOnMainThread when the
     * room finishes or the channel is left.
     */
    private val delayRequestRunnable = Runnable {
        queryLuckBagInfo(true, "delayRequestRunnable")
    }

    override fun <V> bindLuckyBagInfo(any: V, viewBinder: ViewBinder<V, LuckyBagEntity>) {
         BindingHelper.bindingView(any,mLuckyBagEntity,viewBinder)
    }

    override fun <V> unbindLuckyBagInfo(any: V) {
        BindingHelper.unbinding(any, mLuckyBagEntity);
    }

    /**
     * 先查询一次面板状态，后续以推送上报为准
     *
     */
    override fun queryLuckyBagPanel() {
        // Passes false, so this query runs even before live info has arrived, unlike the push and
        // network triggers.
        queryLuckBagInfo(false, "state changed")
    }

    /** <LuckyBag command: 6700> 广播：lucky bag 信息更新 **/
    override fun onCastPush(msgType: Int, protocol: Any?) {
        // Only type 6700 pushes carrying NotifyLuckyBagInfo are handled; a push with a null tInfo
        // is ignored.
        if (msgType == 6700 && protocol is NotifyLuckyBagInfo) {
            val bytes = protocol
            bytes.tInfo?.let {
                handleLuckyBagInfo(it, bytes.lSrvTime)
            }
        }
    }

    private fun handleLuckyBagInfo(luckyBagInfo: LuckyBagInfo, srvTime: Long) {
        KLog.info(TAG, "==handleLuckyBagInfo:%s, %s", srvTime, luckyBagInfo)
        // The default is true, so the panel shows unless the key explicitly disables it.
        val canShow = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getBoolean("key_lucky_bag_panel_can_show", true)
        if (!canShow) {
            KLog.error(TAG, "==handleLuckyBagInfo: never show lucky bag panel==")
            return
        }

        if (!isCurrentPresenterId(luckyBagInfo.lPid)) {
            return
        }

        val currentLuckBagEntity = mLuckyBagEntity.get()
        // A push is merged only into an entity with the same pid; with no entity, or one for
        // another presenter, a full query is made instead.
        if (currentLuckBagEntity != null && currentLuckBagEntity.pid == luckyBagInfo.lPid) {
            // Push state 0 clears the entity, so bound views receive null.
            if (luckyBagInfo.iState == 0) {
                mLuckyBagEntity.set(null)
                return
            }

            // Pushed 3 always wins; if either side is 2 the current state is kept; otherwise the
            // pushed state is used. Example: current 2, push 1 stays 2; current 1, push 2 stays 1;
            // current 2, push 3 becomes 3.
            val state = when {
                luckyBagInfo.iState == 3 -> 3
                luckyBagInfo.iState == 2 || currentLuckBagEntity.state == 2 -> currentLuckBagEntity.state
                else -> luckyBagInfo.iState
            }
            // Remaining time is end minus server time, e.g. lEndTime 1000 and lSrvTime 940 give
            // 60.
            val luckData = LuckyBagEntity(luckyBagInfo.lPid, state,
                    luckyBagInfo.lEndTime - srvTime)
            // Award show time is only set by the panel query, so it is carried over;
            // resultShowTime is reset to the raw value, not the remaining-time-plus-award value
            // handleLuckyBagPanel sets for state 3.
            luckData.originalResultShowTime = currentLuckBagEntity.originalResultShowTime
            luckData.resultShowTime = luckData.originalResultShowTime
            mLuckyBagEntity.set(luckData)
        } else {
            KLog.error(TAG, "handleLuckyBagInfo, but not has panel message")
            queryLuckBagInfo(true, "onCastPush")
        }
    }

    private fun isCurrentPresenterId(pid: Long): Boolean {
        // Compared with presenterUid at call time, so data arriving for a previous channel is
        // dropped.
        val isCurrent = pid == ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid

        if (!isCurrent) {
            KLog.error(TAG, "not current pid, current:" + ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid +
                    ", data pid:" + pid)
        }

        return isCurrent
    }

    private fun queryLuckBagInfo(shouldCheckLiveInfo: Boolean, source: String) {
        KLog.info(TAG, "==queryLuckBagInfo from [$source], shouldCheck = $shouldCheckLiveInfo")
        // With the check on, the query waits for live info because the request sends presenterUid
        // as lPid.
        if (shouldCheckLiveInfo &&
                !ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isLiveInfoArrived) {
            return
        }
        KLog.info(TAG, "==queryLuckBagInfo:%s==", isRequestIng.get())
        // Only the caller that wins the false-to-true swap continues; triggers during an in-flight
        // request are dropped, not queued.
        if (!isRequestIng.compareAndSet(false, true)) {
            return
        }
        val canShow = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getBoolean("key_lucky_bag_panel_can_show", true)
        if (!canShow) {
            KLog.error(TAG, "==queryLuckBagInfo: never show lucky bag panel==")
            // The flag must be released here or every later query would return at the
            // compareAndSet.
            isRequestIng.set(false)
            return
        }
        val request = LuckyBagCommReq().apply {
            tId = WupHelper.getUserId()
            lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        }

        // Both callbacks clear the flag; a null response clears it but leaves the current entity
        // untouched.
        val function = object : WupFunction.GetLuckyBagPanel(request) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                isRequestIng.set(false)
                KLog.error(TAG, "[queryLuckBagInfo] onError " + error?.message)

            }

            override fun onResponse(response: LuckyBagPanel?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                isRequestIng.set(false)
                response?.let {
                    handleLuckyBagPanel(it)
                }
            }
        }
        function.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(request.lPid, function)
    }

    private fun handleLuckyBagPanel(luckyBagPanel: LuckyBagPanel) {
        if (!isCurrentPresenterId(luckyBagPanel.lPid)) {
            return
        }

        val luckyBagInfo = luckyBagPanel.tInfo ?: return

        // Panel state 0 leaves the current entity as it is, unlike push state 0, which clears it.
        if (luckyBagInfo.iState == 0) {
            return
        } else {
            // State 3 is kept; otherwise a non-zero join count gives 2, else 1. Example: iState 1
            // with iJoinNum 5 gives 2.
            val state = when {
                luckyBagInfo.iState == 3 -> {
                    3
                }
                luckyBagPanel.iJoinNum != 0 -> {
                    2
                }
                else -> {
                    1
                }
            }

            val diffTime = luckyBagInfo.lEndTime - luckyBagPanel.lSrvTime
            val luckData = LuckyBagEntity(luckyBagPanel.lPid, state, diffTime)
            if (state == 3) {
                // For state 3 the result show time is remaining time plus award show time, e.g. 10
                // and 5 give 15; the Long difference is truncated by toInt.
                luckData.resultShowTime = diffTime.toInt() + luckyBagPanel.iAwardShowTime
            }
            luckData.originalResultShowTime = luckyBagPanel.iAwardShowTime
            mLuckyBagEntity.set(luckData)
        }
    }

    override fun onStart() {
        super.onStart()
        ServiceCenter2.getService(ITransmitService::class.java).pushService().apply {
            regCastProto(this@LuckyBagModule, 6700, NotifyLuckyBagInfo::class.java)
        }

        // Registered at High priority on an async worker; each dispatch calls
        // onLivingInfoDispatched, which queries the panel.
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "福袋：LuckyBagModule")

        val giftFragment = ServiceCenter2.getService(IInputBarComponent::class.java).giftDirectModule
        // The gift direct module is told to show the lucky bag only when an entity exists and its
        // state is non-zero.
        bindLuckyBagInfo(giftFragment, object : ViewBinder<IGiftDirectModule, LuckyBagEntity>() {
            override fun bindView(view: IGiftDirectModule?, vo: LuckyBagEntity?): Boolean {
                val isShowLuckyBag = vo != null && vo.state != 0
                view?.onLuckyBagChange(isShowLuckyBag)
                return true
            }
        })
    }

    override fun onStop() {
        super.onStop()
        ServiceCenter2.getService(ITransmitService::class.java).pushService().apply {
            unRegCastProto(this@LuckyBagModule)
        }
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.High)

        unbindLuckyBagInfo(ServiceCenter2.getService(IInputBarComponent::class.java).giftDirectModule)
    }

    /**
     * Changes state in place without calling set, so bound views are not re-notified by this call.
     */
    override fun resetState() {
        mLuckyBagEntity.get()?.let {
            it.state = 0
        }
    }

    override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent, priority: ILiveInfoModule.ILiveInfoDispatcher.Priority) {
        queryLuckBagInfo(false, "onJoinChannel")
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onEnterLiveRoomFromFloatEvent(event: ILiveCommonEvent.EnterLiveRoomFromFloatEvent) {
        KLog.info(TAG, "=onEnterLiveRoomFromFloatEvent=")
        // The query is deferred by 1005 on the main thread and then checks that live info has
        // arrived.
        BaseApp.runOnMainThreadDelayed(delayRequestRunnable, 1005)
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onNetworkChanged(networkAvailableSet: ArkProperties.NetworkAvailableSet<Boolean>) {
        // Only a change to available triggers a query; losing the network does nothing.
        if (networkAvailableSet.newValue) {
            queryLuckBagInfo(true, "onNetworkChanged")
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onFinishChanelPage(ev: LiveRoomFinishEvent) {
        KLog.info(TAG, "=onFinishChanelPage=")
        // Clears the flag so the next room can query even if the pending response never arrives;
        // the entity itself is kept, unlike in onLeaveChannel.
        isRequestIng.set(false)
        BaseApp.removeRunOnMainThread(delayRequestRunnable)
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    fun onLeaveChannel(ev: LiveChannelEvent.OnLeaveChannel) {
        KLog.info(TAG, "=onLeaveChannel=")
        BaseApp.removeRunOnMainThread(delayRequestRunnable)
        // Also clears the entity, so bound views get null and hide the panel.
        reset()
    }

    private fun reset() {
        isRequestIng.set(false)
        mLuckyBagEntity.set(null);
    }

    companion object {
        const val TAG = "LuckyBagModule"
    }
}

/*
 * Drives a quick-send gift entrance and timed guide prompts for the current live room. Inputs come
 * from push messages, EventBus events, the live-info dispatcher and interface callbacks, and most
 * become an IDirectGiftAction passed to doGuideAction. That method checks a cooldown against
 * lastGuideFlow, then on the coroutine scope updates directGift, emits the action on guideAction
 * and schedules a later hide. The paths share the config, several Job handles for pending timers,
 * and the go-TV, red packet and lucky bag flags; three values persist in MMKV. Registrations made
 * in init must be undone by onStop, which also resets state and cancels the scope.
 */
package com.duowan.kiwi.inputbar.impl

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.duowan.GiftGuide.OtherUserSendGiftNotify
import com.duowan.GiftGuide.PkGiftGuideNotify
import com.duowan.HUYA.OnTVPanel
import com.duowan.HUYA.SendItemSubBroadcastPacket
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.delegate.delegateMMKV
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.common.base.coroutineDispatcher
import com.duowan.kiwi.inputbar.api.IGiftDirectModule
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction.IGuideAction
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction.INoCoolDownAction
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction.LinkMicStay
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction.NoGiftSend
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction.OtherSend
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction.PkScoreLose
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftAction.SubscribeStay
import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftEntrance
import com.duowan.kiwi.inputbar.api.giftquick.IGuideConfig
import com.duowan.kiwi.inputbar.impl.giftquick.DirectGiftEntrance
import com.duowan.kiwi.inputbar.impl.giftquick.GiftDirectConfirmDialog
import com.duowan.kiwi.inputbar.impl.util.isToday
import com.duowan.kiwi.kotlinext.orTopActivity
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.WorkThread
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.GetLivingInfoEvent
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents.DownloadPropsListSuccess
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.core.ServiceCenter2

class GiftDirectModule : IGiftDirectModule,
    IPushWatcher,
    ILiveInfoDispatcher {

    companion object {
        const val TAG = "GiftDirectModule"

        const val KEY_SHOW_QUICK_SEND_CONFIRM_DIALOG = "key_show_quick_send_confirm_dialog"
        /**
         *
         * 一天的常驻引导展示次数
         */
        const val KEY_STAY_GUIDE_SHOW_TODAY = "key_stay_guide_show_today"
        /**
         *
         * 上一次的常驻引导展示时间
         */
        const val KEY_LAST_STAY_GUIDE_SHOW = "key_last_stay_guide_show"
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the other timers and emitters, and the
     * handler logs uncaught errors instead of letting them propagate.
     */
    private val scope: CoroutineScope = CoroutineScope(
        coroutineDispatcher + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            KLog.error(TAG, "coroutine error: $throwable")
        }
    )

    /**
     * Persisted in MMKV, so the choice survives restarts; reads true until something writes it.
     */
    override var isShowConfirmDialog: Boolean by delegateMMKV(ArkValue.gContext, KEY_SHOW_QUICK_SEND_CONFIRM_DIALOG, default = { true })

    /**
     * Read with lastStayGuideShowTs and isToday to enforce config.subscribeOneDayLimit;
     * canDispatchGuideAction resets it to 0 once the stored time is no longer today.
     */
    internal var stayGuideShowToday: Int by delegateMMKV(ArkValue.gContext, KEY_STAY_GUIDE_SHOW_TODAY, default = { 0 })

    internal var lastStayGuideShowTs: Long by delegateMMKV(ArkValue.gContext, KEY_LAST_STAY_GUIDE_SHOW, { 0L })

    /**
     * A SharedFlow with no replay: an emission with no active collector is dropped, and a later
     * collector sees only later actions.
     */
    override val guideAction: MutableSharedFlow<IDirectGiftAction> = MutableSharedFlow()

    /**
     * A StateFlow, so collectors get the current entrance at once and an emission equal to the
     * current value is not re-delivered.
     */
    override val directGift: MutableStateFlow<IDirectGiftEntrance> = MutableStateFlow(IDirectGiftEntrance.None)

    /**
     * Holds the last action and its SystemClock.elapsedRealtime() stamp for the cooldown in
     * doGuideAction; reset restores None and 0, so the first action after it is not held back by
     * an earlier one.
     */
    internal val lastGuideFlow: MutableStateFlow<Pair<IDirectGiftAction, Long>> =
        MutableStateFlow(IDirectGiftAction.None to 0L)

    /**
     * Every duration and delay below is read from here; a zero or negative value disables the
     * matching guide, and reset puts it back to None.
     */
    internal var config: IGuideConfig = IGuideConfig.None

    /**
     * Bound in init and unbound in onStop.
     */
    private val subscribeBinder: ViewBinder<GiftDirectModule, Int> = SubscribeBinder()

    /**
     * Each Job is cancelled before being replaced, so at most one timer of each kind is meant to
     * be pending.
     */
    internal var stayJob: Job? = null
    private var giftConsumeJob: Job? = null
    private var hideJob: Job? = null
    private var hideJob2: Job? = null
    // 连麦进入引导
    private var linkMicGuideJob: Job? = null

    /**
     * While true, updateQuickGift ignores updates and doGuideAction drops IGuideAction actions;
     * onGoTvPanel sets it.
     */
    private val isGoTv: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isShowRedPacket: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isShowLuckyBag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val isSubscribed: AtomicBoolean = AtomicBoolean(false)

    /**
     *
     * 当前是否处于连麦中
     */
    internal val isGameLinkMic: AtomicBoolean = AtomicBoolean(false)
    /**
     *
     * 道具是否拉取
     */
    internal val isGiftDownload: AtomicBoolean = AtomicBoolean(false)
    /**
     *
     * 等待弹出的道具id(0表示没有等待)
     */
    internal val waitPropId: AtomicInteger = AtomicInteger(0)

    init {
        scope.launch(block = GuideActionCollectCoroutine(guideAction, this@GiftDirectModule))
        ArkUtils.register(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(
            this,
            Priority.Low,
            WorkThread.Child,
            "快捷送礼: $TAG"
        )
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeModule.bindSubscribeStatus(this, subscribeBinder)
        // 6080: 他人送礼通知, 6081: PK 送礼引导通知
        ServiceCenter2.getService(ITransmitService::class.java).pushService().apply {
            // Each message type is bound to its class here; onCastPush still checks the runtime
            // type before use.
            regCastProto(this@GiftDirectModule, 6080, OtherUserSendGiftNotify::class.java)
            regCastProto(this@GiftDirectModule, 6081, PkGiftGuideNotify::class.java)
        }
    }

    /**
     * Runs before every emission and updates the quick gift as a side effect even when it then
     * returns false. Example: NoGiftSend with an empty propList gives id 0, so the entrance
     * becomes None; if noGiftSendDuration is 0 the guide itself is then refused. The trigger mode
     * passed to updateQuickGift differs per action type.
     */
    private suspend fun IDirectGiftAction.canDispatchGuideAction(): Boolean {
        when (this) {
            is OtherSend -> {
                updateQuickGift(id, 1)
                if (config.otherSendMaxDuration <= 0L) {
                    return false
                }
            }

            is NoGiftSend -> {
                val id = config.propList.randomOrNull() ?: 0
                updateQuickGift(id, 2)
                if (config.noGiftSendDuration <= 0L) {
                    return false
                }
            }

            is PkScoreLose -> {
                val id = id
                updateQuickGift(id, 4)
                if (seconds <= 0L) {
                    return false
                }
            }

            is LinkMicStay -> {
                val id = config.propList.randomOrNull() ?: 0
                updateQuickGift(id, 5)
                if (config.linkMicStayDuration <= 0L) {
                    return false
                }
            }

            is SubscribeStay -> {
                val id = config.propList.randomOrNull() ?: 0
                updateQuickGift(id, 3)
                if (config.subscribeStayDuration <= 0L) {
                    return false
                }
                // Example: limit 3, last shown today, count 3 gives false; if the last show was
                // yesterday the count goes back to 0 and the guide is allowed.
                if (isToday(lastStayGuideShowTs)) {
                    if (stayGuideShowToday >= config.subscribeOneDayLimit) {
                        return false
                    }
                } else {
                    stayGuideShowToday = 0
                }
            }

            else -> {}
        }
        return true
    }

    /**
     * Schedules hiding by emitting None later. Durations go straight to delay, so they are in
     * milliseconds; PkScoreLose with 15 seconds gives 15000. OtherSend also restarts its own short
     * hideJob on each call.
     */
    private suspend fun IDirectGiftAction.delayHideGuide() {
        var delayTime = 0L

        when (this) {
            is OtherSend -> {
                hideJob?.cancel()
                hideJob = scope.launch {
                    delay(config.otherSendEachDuration)
                    doGuideAction(IDirectGiftAction.None)
                }
                // The overall OtherSend timer is set only when the previous guide was not an
                // OtherSend, so a run of OtherSend actions keeps the first timer instead of
                // extending it.
                if (lastGuideFlow.value.first !is OtherSend) {
                    delayTime = config.otherSendMaxDuration
                }
            }

            is NoGiftSend -> {
                delayTime = config.noGiftSendDuration
            }

            is PkScoreLose -> {
                delayTime = seconds * 1000
            }

            is LinkMicStay -> {
                delayTime = config.linkMicStayDuration
            }

            is SubscribeStay -> {
                delayTime = config.subscribeStayDuration
            }

            else -> {}
        }
        // With no duration, any earlier overall hide timer is left running.
        if (delayTime > 0L) {
            hideJob2?.cancel()
            hideJob2 = scope.launch(block = DelayHideGuideCoroutine(delayTime, this@GiftDirectModule))
        }
    }

    private fun onOtherUserGiftNotify(notify: OtherUserSendGiftNotify) {
        KLog.info(TAG, "onOtherUserGiftNotify:$notify")
        // Notifications for a presenter other than the current one are ignored; the gift id is
        // narrowed from Long to Int.
        if (notify.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.getPresenterUid()) {
            KLog.error(TAG, "onOtherUserGiftNotify: pid changed!")
            return
        }
        doGuideAction(OtherSend(notify.lGiftId.toInt(), notify.iCount))
    }

    private fun onPKGiftGuideNotify(notify: PkGiftGuideNotify) {
        KLog.info(TAG, "onPkGiftGuideNotify:$notify")
        if (notify.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.getPresenterUid()) {
            KLog.error(TAG, "onPkGiftGuideNotify: pid changed!")
            return
        }
        doGuideAction(PkScoreLose(notify.lGiftId.toInt(), notify.lShowSecond))
    }

    private fun refreshGuideInfo(pid: Long) {
        // fetchGuideInfo runs on the scope, off the dispatcher's calling thread.
        scope.launch {
            fetchGuideInfo(pid)
        }
    }

    /**
     * Only linkMicGuideJob is nulled because startLinkMicStay tests for null; the other jobs are
     * simply replaced on their next start. The emits are launched, so they run after config is
     * already None.
     */
    private fun reset() {
        hideJob?.cancel()
        hideJob2?.cancel()
        giftConsumeJob?.cancel()
        stayJob?.cancel()
        linkMicGuideJob?.cancel()
        linkMicGuideJob = null
        scope.launch {
            directGift.emit(IDirectGiftEntrance.None)
            guideAction.emit(IDirectGiftAction.None)
            lastGuideFlow.emit(IDirectGiftAction.None to 0L)
        }
        config = IGuideConfig.None

        waitPropId.set(0)
        // Cleared so the next props download starts from a fresh state and waitPropId handling
        // works again.
        isGiftDownload.set(false)
    }

    internal fun startLinkMicStay() {
        // Any non-null job, whether pending, finished or cancelled, blocks a new start until reset
        // or an empty mic list clears it.
        if (linkMicGuideJob != null) return
        // Both the delay and the stay duration must be positive, or the guide would be refused by
        // canDispatchGuideAction anyway.
        if (config.linkMicGuideDelay <= 0L || config.linkMicStayDuration <= 0L) return
        linkMicGuideJob = scope.launch {
            delay(config.linkMicGuideDelay)
            doGuideAction(LinkMicStay)
        }
    }

    internal fun startStayRoom() {
        // The previous timer is cancelled first, so a delay of zero or less leaves no stay guide
        // pending at all.
        stayJob?.cancel()
        if (config.subscribeGuideDelay > 0L) {
            stayJob = scope.launch {
                delay(config.subscribeGuideDelay)
                doGuideAction(SubscribeStay)
            }
        }
    }

    internal suspend fun updateQuickGift(id: Int, triggerMode: Int = 0) {
        // 上电视期间不更新快捷礼物
        if (isGoTv.value) {
            KLog.info(TAG, "updateQuickGift cancel by isGoTv")
            return
        }
        // Id 0 clears the entrance; any other id builds a new DirectGiftEntrance carrying the
        // trigger mode.
        directGift.emit(
            if (id == 0) {
                IDirectGiftEntrance.None
            } else {
                DirectGiftEntrance(id = id, triggerMode = triggerMode)
            }
        )
    }

    override fun <T : IDirectGiftAction> doGuideAction(action: T) {
        KLog.info(TAG, "onQuickSendGuide:$action")
        // Only IGuideAction actions are blocked during go-TV; other actions still pass.
        if (isGoTv.value && action is IGuideAction) {
            KLog.info(TAG, "doGuideAction cancel by isGoTv")
            return
        }
        // Cooldown check: && binds tighter than ||, so an OtherSend repeating the last OtherSend
        // id, or any INoCoolDownAction, skips the interval. Example: guideInterval 60000, last
        // stamp 100000, a NoGiftSend at 130000 gives 30000 < 60000 and is dropped.
        val (lastAction, timeStamp) = lastGuideFlow.value
        val now = SystemClock.elapsedRealtime()
        if ((
                action is OtherSend &&
                    lastAction is OtherSend &&
                    lastAction.id == action.id
                    || action is INoCoolDownAction
                    || now - timeStamp >= config.guideInterval
                )
        ) {
            // The dispatch check, emit and hide scheduling run in this order on one coroutine, so
            // the hide timer only starts for a guide that was emitted.
            scope.launch {
                if (!action.canDispatchGuideAction()) return@launch
                guideAction.emit(action)
                action.delayHideGuide()
            }
        } else {
            KLog.warn(TAG, "cooling down, interrupt")
        }
    }

    /**
     * True while any of the go-TV, red packet or lucky bag flags is set.
     */
    override val isBlockGuide: Boolean
        get() = isGoTv.value || isShowRedPacket.value || isShowLuckyBag.value

    override fun onCastPush(msgType: Int, protocol: Any?) {
        when (msgType) {
            6080 -> {
                if (protocol is OtherUserSendGiftNotify) {
                    onOtherUserGiftNotify(protocol)
                }
            }

            6081 -> {
                if (protocol is PkGiftGuideNotify) {
                    onPKGiftGuideNotify(protocol)
                }
            }
        }
    }

    override fun onGoTvPanel(panel: OnTVPanel?) {
        // The go-TV flag needs live state plus panel state, whatever the award mode; choosing a
        // gift additionally needs award mode 2.
        val isBeingLiving = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isBeginLiving
        val isBeingGoTv = panel != null && panel.iState == 1
        val isGiftGoTv = panel?.tInfo?.tSettingInfo?.iAwardMode == 2
        scope.launch {
            isGoTv.emit(isBeingLiving && isBeingGoTv)
        }
        // The local value is used because the flow emission above is launched and may not have
        // landed yet.
        val isGoTv = isBeingLiving && isBeingGoTv && isGiftGoTv

        KLog.info(
            TAG,
            "onGoTvPanel, isBeingLiving:$isBeingLiving, isBeingGoTv:$isBeingGoTv, isGiftGoTv:$isGiftGoTv, " +
                "isGoTv:$isGoTv"
        )

        if (isGoTv) {
            if (panel != null) {
                val list = panel.tInfo?.tSettingInfo?.vPack ?: return
                // An empty pack yields null. Props without a known greenBean rank as infinity, so
                // priced items win; for greenBean 10, 5 and one unknown, the 5 item is picked.
                val cheapestGift = if (!list.iterator().hasNext()) null
                else list.minByOrNull {
                    ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getProp(it.iItemId)?.greenBean?.times(1.0)
                        ?: Double.POSITIVE_INFINITY
                }
                cheapestGift?.let {
                    KLog.info(
                        TAG,
                        "onGoTvPanel choose gift: ${it.iItemId}"
                    )
                    // Any guide is cleared and directGift set directly, because updateQuickGift
                    // would refuse while go-TV is active.
                    scope.launch {
                        guideAction.emit(IDirectGiftAction.None)
                        directGift.emit(
                            DirectGiftEntrance(
                                id = it.iItemId,
                                isGoTv = true
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Leaving a channel drops all timers and cached config for the room.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLeaveChannel(event: LiveChannelEvent.OnLeaveChannel) {
        KLog.info(TAG, "onLeaveChannel")
        reset()
    }


    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLinkMicEvent(event: IGiftDirectModule.LinkMicInfo) {
        // A non-empty mic list starts the link-mic timer, which is a no-op if one exists; an empty
        // list cancels and clears it.
        val isGameLinkMic = event.micList.isNotEmpty()
        KLog.info(TAG, "isGameLinkMic: $isGameLinkMic")
        if (isGameLinkMic) {
            startLinkMicStay()
        } else {
            linkMicGuideJob?.cancel()
            linkMicGuideJob = null
        }
        this.isGameLinkMic.set(isGameLinkMic)
    }

    /**
     *
     * 信息更新
     */
    override fun onLivingInfoDispatched(event: GetLivingInfoEvent, priority: Priority) {
        KLog.info(TAG, "onLivingInfoDispatched")
        refreshGuideInfo(event.liveInfo.getPresenterUid())
    }

    override fun onLuckyBagChange(isShow: Boolean) {
        scope.launch {
            isShowLuckyBag.emit(isShow)
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onPropsDownloadSuccess(event: DownloadPropsListSuccess) {
        scope.launch {
            // A waiting prop id is applied with the default trigger mode, then cleared, and the
            // download flag is set whether or not an id was waiting.
            val waitId = waitPropId.get()
            if (waitId != 0) {
                KLog.info(TAG, "onPropsDownloadSuccess waitPropId:$waitId")
                updateQuickGift(waitId)
            }
            waitPropId.set(0)
            isGiftDownload.set(true)
        }
    }

    override fun onReceiveGiftConsume(notify: SendItemSubBroadcastPacket?) {
        // Any consume notice, even null, restarts the gift-consume timer with
        // noGiftSendTriggerDuration; if that is not positive the old timer is cancelled and none
        // replaces it.
        giftConsumeJob?.cancel()
        config.noGiftSendTriggerDuration.takeIf { it > 0L }?.let {
            giftConsumeJob = scope.launch(block = OnReceiveGiftConsumeCoroutine(it, this@GiftDirectModule))
        }

        // 本地用户使用礼物需要更新
        if (notify != null && notify.lSenderUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getUid()) {
            // 已送礼，取消连麦引导
            linkMicGuideJob?.cancel()
            // 快速送礼更换
            if (notify.iPayType != 8 && notify.iItemType != 0) {
                // The quick gift follows the item the local user just sent, except for the
                // excluded pay type or a zero item type.
                scope.launch {
                    updateQuickGift(notify.iItemType)
                }
            }
        }
    }

    override fun onRedPacketShow(isShow: Boolean) {
        scope.launch {
            isShowRedPacket.emit(isShow)
        }
    }

    fun onStop() {
        // Event sources are unregistered before reset so none can start new timers, and the scope
        // is cancelled last; after this, launches on the scope do not run.
        ArkUtils.unregister(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, Priority.Low)
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeModule.unBindSubscribeStatus(this)
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this)
        reset()
        scope.cancel()
    }

    override fun showConfirmDialog(context: Context, directGift: IDirectGiftEntrance) {
        // The entrance is wrapped in a new DirectGiftEntrance so it can be passed as a Parcelable
        // argument.
        val arg = Bundle().apply {
            putParcelable("key_direct_gift", DirectGiftEntrance(directGift))
        }
        context.orTopActivity()?.let {
            // A finishing or destroyed activity cannot host the dialog, so the request is dropped.
            if (it.isFinishing || it.isDestroyed) {
                KLog.error(TAG, "showConfirmDialog isFinishing or isDestroyed")
                return
            }
            val manager = it.supportFragmentManager
            // The tag lookup keeps repeated calls from stacking a second confirm dialog.
            if (!manager.isDestroyed && manager.findFragmentByTag("QuickSendConfirmDialog") == null) {
                val dialogFragment = GiftDirectConfirmDialog::class.java.newInstance().apply {
                    arguments = arg
                }
                dialogFragment.show(
                    manager,
                    "QuickSendConfirmDialog"
                )
            }
        } ?: ArkUtils.crashIfDebug(
            "showConfirmDialog context:($context) is not FragmentActivity"
        )
    }
}

/*
 * Tracks whether the viewer may watch the current live room and pauses or resumes the stream to
 * match. Entering a channel, a live start, login, logout, a network return or a limit-change push
 * each triggers queryPrivilege, which requests the limit info for the current presenter.
 * onGetPrivilege then copies the response into fields and turns the limit type into a VipPlayState
 * held in mCurrentPlayState. In onStart the module binds to its own play state, so every state
 * change stops or resumes the stream and may send a report. A countdown timer and a delayed
 * dismiss runnable run on their own clocks, and the pair of calls onStart then onStop registers
 * and removes all listeners.
 */
package com.duowan.kiwi.biz.paylive.impl

import android.os.CountDownTimer
import android.text.TextUtils
import app.core.BindingHelper
import app.core.BooleanFlagHolder2
import app.core.CaptureCache
import app.core.LoginResult
import app.core.MapUtils
import app.core.MathUtils2
import app.core.ParseUtil2
import app.core.OrientationUtil
import app.core.ServiceCenter2
import app.core.TimeConstants
import com.duowan.HUYA.GetLiveViewLimitInfoReq
import com.duowan.HUYA.GetLiveViewLimitInfoRsp
import com.duowan.HUYA.LiveViewLimitChangeNotice
import com.duowan.HUYA.PrivilegeRenewalNotice
import com.duowan.ark.ArkProperties.NetworkAvailableSet
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.background.api.IBackgroundPlayModule
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.event.EventLogin.LoginOut
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule
import com.duowan.kiwi.biz.paylive.api.event.LiveVipExpireEvent
import com.duowan.kiwi.biz.paylive.impl.wupfunction.WupFunction.WupUIFunction
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.status.api.ILiveStatusModule
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import java.util.HashMap
import java.util.Random

@Service
class WatchTogetherVipModule : AbsXService(), IWatchTogetherVipModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    /**
     * Read from the "can_free_watch" extend entry, and false whenever the response has no extend
     * map; isFreeWatchOver depends on it.
     */
    private var mCanFreeWatch = false
    /**
     * Parsed from "user_view_type", falling back to 0 when the entry is missing or not a number;
     * it is sent as the "type" of the unlock report.
     */
    private var mUserViewType = 0
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * The bound play state. setPlayState is the only writer, and the binder added in onStart
     * reacts to each change by stopping or resuming media.
     */
    private val mCurrentPlayState = DependencyProperty(IWatchTogetherVipModule.VipPlayState.STATE_PLAY)
    /**
     * Remaining free seconds, shown through bindCountDownInSeconds. startCountDown updates it on
     * every tick, and it is reset to 0 when the timer is cancelled or finishes.
     */
    private val mCountdownInSeconds = DependencyProperty(0L)
    private var mFreeWatchTips: String? = null
    private var mTitle: String? = null
    private var mMessage: String? = null
    private var mVipJumpUrl: String? = null
    private var mPayBtnText: String? = null

    private var mVipExpireJumpUrl: String? = null
    private var mVipExpireTip: String? = null
    /**
     * Raw limit type of the last accepted response. It stays null until one arrives and is not
     * cleared by resetData.
     */
    private var iLimitType: Int? = null
    private var iLiveType: Int? = 0
    /**
     * Set only by stopStream and cleared at the start of tryResumeStream, so the stream is resumed
     * only if this module stopped it.
     */
    private var mIsNeedResumeStream = false

    var mpExtend: Map<String, String>? = null
    /**
     * True between the living-info dispatch and OnLeaveChannel. While false, responses are dropped
     * and play-state changes do not touch the stream.
     */
    private var mIsInChannel = false
    private var mGetPrivilegeListener: IWatchTogetherVipModule.OnGetPrivilegeListener? = null
    /**
     * Reset to true on each channel entry and cleared after the first successful response, so the
     * "paylive_show" report fires for the first query in a room.
     */
    private var mIsFirstQueryPrivilege = true
    private val mIsPayLiveRoom = DependencyProperty(false)
    /**
     * Taken from the "session_id" extend entry and reset to empty when the extend map is null.
     */
    private var mPayLiveId: String = ""

    companion object {
        const val TAG = "WatchTogetherVipModule"
        const val GAME_ID_WATCH_TOGETHER = 2135
    }

    /**
     * Only these two states count as having no privilege. The result is pushed into the live info
     * by setPlayState and used to decide whether the stream must be stopped.
     */
    private fun isNoPrivilege(vipPlayState: IWatchTogetherVipModule.VipPlayState): Boolean {
        return IWatchTogetherVipModule.VipPlayState.STATE_STOP_NOT_LOGIN == vipPlayState || IWatchTogetherVipModule.VipPlayState.STATE_STOP_NO_PRIVILEGE == vipPlayState
    }

    override fun addGetPrivilegeListener(listener: IWatchTogetherVipModule.OnGetPrivilegeListener?) {
        mGetPrivilegeListener = listener
    }

    override fun <V> bindCountDownInSeconds(target: V, viewBinder: ViewBinder<V, Long?>) {
        BindingHelper.bindingView(target, mCountdownInSeconds, viewBinder)
    }

    override fun <V> bindIsPayLiveRoom(target: V, viewBinder: ViewBinder<V, Boolean?>) {
        BindingHelper.bindingView(target, mIsPayLiveRoom, viewBinder)
    }

    override fun <V> bindPlayState(target: V, viewBinder: ViewBinder<V, IWatchTogetherVipModule.VipPlayState?>) {
        BindingHelper.bindingView(target, mCurrentPlayState, viewBinder)
    }

    override fun canFreeWatch(): Boolean {
        return mCanFreeWatch
    }

    /**
     * Stops any running timer and zeroes the shown seconds. onFinish is not called, so a cancelled
     * countdown never moves the state to STATE_STOP_NO_PRIVILEGE.
     */
    fun cancelCountDown() {
        KLog.info(TAG, "cancelCountDown")
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mCountdownInSeconds.set(0L)
    }

    override val extend: Map<String, String>?
        get() = mpExtend

    override val freeWatchTips: String?
        get() = mFreeWatchTips

    override val liveType: Int
        get() = iLiveType ?: 0

    override val liveVipExpireJumpUrl: String?
        get() = mVipExpireJumpUrl

    override val liveVipExpireTitle: String?
        get() = mVipExpireTip

    override val message: String?
        get() = mMessage

    override fun getPayBtnText(): String? {
        return mPayBtnText
    }

    override fun getPayLiveId(): String {
        return mPayLiveId
    }

    override val playState: IWatchTogetherVipModule.VipPlayState
        get() = mCurrentPlayState.get()

    override val title: String?
        get() = mTitle

    override fun getUserViewType(): Int {
        return mUserViewType
    }

    override val vipJumpUrl: String?
        get() = mVipJumpUrl

    override fun isEnable(): Boolean {
        return true
    }

    /**
     * True only when free watching is allowed and the last limit type was 2. For example,
     * can_free_watch "1" with limit type 1 gives false.
     */
    override val isFreeWatchOver: Boolean
        get() = when {
            !mCanFreeWatch -> false
            iLimitType == 2 -> true
            else -> false
        }

    override fun isPayLiveRoom(): Boolean {
        return mIsPayLiveRoom.get()
    }

    /**
     * Applies a privilege response. The response is dropped if it is null or was requested for
     * another presenter, which discards late replies from a previous room. Outside a channel or
     * when not living, the data is reset instead. Otherwise the limit fields and extend entries
     * are stored and the limit type picks the play state: 0 resets to play, 1 starts the
     * countdown, 3 while logged out stops as not logged in, and any other value stops for no
     * privilege.
     */
    fun onGetPrivilege(req: GetLiveViewLimitInfoReq, rsp: GetLiveViewLimitInfoRsp?) {
        KLog.info(TAG, "onGetPrivilege rsp: %s", rsp)
        if (rsp == null) {
            KLog.warn(TAG, "onGetPrivilege return, cause: invalid data")
            return
        }
        if (req.lPid != ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()) {
            KLog.warn(TAG, "onGetPrivilege return, cause: invalid presenterUid")
            return
        }
        if (!mIsInChannel) {
            KLog.warn(TAG, "onGetPrivilege return, cause: not in channel")
            resetData(false)
            return
        }
        if (!isEnable()) {
            KLog.warn(TAG, "onGetPrivilege return, cause: not GameRoom")
            resetData(false)
            return
        }
        // The need-VIP flag is written before the living check, so it is already set even when the
        // non-living branch then calls resetData, which clears it again.
        setNeedVip(rsp.tLimitInfo!!.iLiveType != 0)
        if (!ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isBeginLiving()) {
            KLog.warn(TAG, "onGetPrivilege return, cause: not living")
            resetData(false)
            return
        }
        iLimitType = rsp.tLimitInfo?.iLimitType
        iLiveType = rsp.tLimitInfo?.iLiveType
        mFreeWatchTips = rsp.tLimitInfo?.sFreeWatchTips
        mTitle = rsp.tLimitInfo?.sLimitTitle
        mMessage = rsp.tLimitInfo?.sLimitMessage
        mVipJumpUrl = rsp.tLimitInfo?.sPayUrl
        mpExtend = rsp.tLimitInfo?.mpExtend
        // Any missing extend entry reads as the empty string, so a flag is true only when its
        // entry is exactly "1".
        mpExtend?.run {
            val flag = MapUtils.get(this, "is_pay_live", "") == "1"
            mIsPayLiveRoom.set(flag)
            // Also sent as an event bus message so subscribers that do not use the binding learn
            // of the pay-live flag.
            ArkUtils.send(BooleanFlagHolder2(flag))
            mCanFreeWatch = MapUtils.get(this, "can_free_watch", "") == "1"
            mUserViewType = ParseUtil2.parseInt(MapUtils.get(this, "user_view_type", ""), 0)
            mPayLiveId = MapUtils.get(this, "session_id", "")
            // A non-empty renewal text shows the expiry tip at once, using the pay URL as its jump
            // target. An empty text returns from apply and leaves any earlier tip untouched.
            MapUtils.get(this, "renewal_remind_text", "") .apply {
                if (TextUtils.isEmpty(this)) {
                    return@apply
                }
                mVipExpireTip = this
                mVipExpireJumpUrl = mVipJumpUrl
                showVipExpireTip()
            }
            mPayBtnText = MapUtils.get(this, "pay_button_text", "")
        } ?: let {
            mIsPayLiveRoom.set(false)
            mCanFreeWatch = false
            mUserViewType = 0
            mPayLiveId = ""
            mPayBtnText = ""
        }



        when {
            rsp.tLimitInfo!!.iLimitType == 0 -> {
                resetData(false)
            }
            rsp.tLimitInfo!!.iLimitType == 1 -> {
                KLog.info(TAG, "onGetPrivilege, STATE_PLAY_NOT_VIP_WITH_COUNTDOWN")
                // The remaining time is put into the bound property first and then read back, so
                // observers see the starting value before the first tick.
                mCountdownInSeconds.set(rsp.tLimitInfo!!.lRemainTime)
                setPlayState(IWatchTogetherVipModule.VipPlayState.STATE_PLAY_WITH_COUNTDOWN)
                startCountDown(mCountdownInSeconds.get())
            }
            else -> {
                // Limit type 3 gives the not-logged-in state only when the user is in fact logged
                // out. A logged-in user with type 3 falls through to STATE_STOP_NO_PRIVILEGE.
                if (ServiceCenter2.getService(ILoginModule::class.java).isLogin().not()
                        && rsp.tLimitInfo!!.iLimitType == 3
                ) {
                    KLog.info(TAG, "onGetPrivilege, STATE_STOP_NOT_LOGIN")
                    setPlayState(IWatchTogetherVipModule.VipPlayState.STATE_STOP_NOT_LOGIN)
                    cancelCountDown()
                    return
                }
                KLog.info(TAG, "onGetPrivilege, STATE_STOP_NO_PRIVILEGE")
                setPlayState(IWatchTogetherVipModule.VipPlayState.STATE_STOP_NO_PRIVILEGE)
                cancelCountDown()
            }
        }
    }

    @Subscribe
    fun onLiveBegin(onLiveBegin: LiveChannelEvent.OnLiveBegin) {
        KLog.info(TAG, "onLiveBegin")
        queryPrivilege(false)
    }

    @Subscribe
    fun onLiveEnd(onLiveEnd: LiveChannelEvent.OnLiveEnd) {
        KLog.info(TAG, "onLiveEnd")
        // The toast is checked after resetData, which leaves the pay-live flag alone, so the flag
        // still holds the value from the last response.
        resetData(false)
        if (isPayLiveRoom()) {
            ToastUtil.showLongToastResId(R.string.biz_paylive_stop_living)
        }

    }

    @Subscribe
    fun onLiveLeave(onLiveLeave: LiveChannelEvent.OnLeaveChannel) {
        // The channel flag is cleared before resetting, so the binder skips stopping or resuming
        // media for the state change that resetData causes.
        KLog.info(TAG, "onLiveLeave")
        mIsInChannel = false
        resetData(false)
    }

    /**
     * Used as the channel-entry hook. It marks the module as in a channel and starts a fresh first
     * query for the new room.
     */
    override fun onLivingInfoDispatched(
            event: LiveChannelEvent.GetLivingInfoEvent,
            priority: ILiveInfoModule.ILiveInfoDispatcher.Priority
    ) {
        KLog.info(TAG, "onLiveEnter")
        mIsInChannel = true
        mIsFirstQueryPrivilege = true
        queryPrivilege(false)
    }

    @Subscribe
    fun onNetworkAvailable(networkAvailableSet: NetworkAvailableSet<Boolean>) {
        KLog.info(TAG, "onNetworkAvailable, %b", networkAvailableSet.newValue)
        // A lost network resets with fromNetwork true, which keeps the current state if media is
        // already paused. A regained network queries again with the same flag.
        if (networkAvailableSet.newValue) queryPrivilege(true) else resetData(true)
    }

    /**
     * Registers the living-info dispatcher and the push protos, then binds to the module's own
     * play state. That binding ties every later setPlayState call to the stream.
     */
    override fun onStart() {
        super.onStart()
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh,
            ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async,
            "一起看：${TAG}"
        )
        registerBroadcast()
        bindPlayState(this@WatchTogetherVipModule, object : ViewBinder<WatchTogetherVipModule, IWatchTogetherVipModule.VipPlayState?>() {
            override fun bindView(
                wtvm: WatchTogetherVipModule?,
                vo: IWatchTogetherVipModule.VipPlayState?
            ): Boolean {
                KLog.info(TAG, "bindPlayState: %s", vo)
                if (!mIsInChannel) {
                    KLog.info(TAG, "bindPlayState return, cause: mIsInChannel is false")
                    return false
                }
                when (vo) {
                    // Both no-privilege states stop the stream. Every other state, null included,
                    // tries to resume it, which does nothing unless stopStream ran before.
                    IWatchTogetherVipModule.VipPlayState.STATE_STOP_NOT_LOGIN, IWatchTogetherVipModule.VipPlayState.STATE_STOP_NO_PRIVILEGE -> stopStream()
                    else -> tryResumeStream()
                }
                vo?.apply { report(this) }
                return false
            }
        })
    }

    /**
     * Undoes onStart and drops a pending tip dismissal so no expiry event is sent after the module
     * has stopped.
     */
    override fun onStop() {
        super.onStop()
        unRegisterBroadcast()
        unBindPlayState(this@WatchTogetherVipModule)
        BaseApp.removeRunOnMainThread(dismissVipExpireRunnable)
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh)
    }

    @Subscribe
    fun onUserLogin(loginResult: LoginResult?) {
        KLog.info(TAG, "onUserLogin")
        queryPrivilege(false)
    }

    @Subscribe
    fun onUserLogout(loginOut: LoginOut?) {
        KLog.info(TAG, "onUserLogout")
        queryPrivilege(false)
    }

    override fun removeGetPrivilegeListener() {
        mGetPrivilegeListener = null
    }

    /**
     * Sends pay-live reports only when live info and its notice exist and the room is a pay-live
     * room. "paylive_show" is sent for the first query in a room or whenever the limit type is 0.
     * "unlock_paylive_success" is sent for limit type 0, so a type-0 response sends both reports.
     */
    private fun report(response: GetLiveViewLimitInfoRsp?) {
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo() != null
                && ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().tNotice != null) {
            if (mIsPayLiveRoom.get()) {
                if (mIsFirstQueryPrivilege || response?.tLimitInfo?.iLimitType == 0) {
                    val map = HashMap<String, String>()
                    MapUtils.put(map, "live_id", ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().tNotice.lLiveId.toString())
                    MapUtils.put(map, "paylive_id", ServiceCenter2.getService(IWatchTogetherVipModule::class.java).getPayLiveId())
                    MapUtils.put(map, "type", response?.tLimitInfo?.iLimitType?.toString() ?: "")
                    ServiceCenter2.getService(IReportModule::class.java).eventWithProps("state/paylive_show", map)
                }
                if (response?.tLimitInfo?.iLimitType == 0) {
                    val map = HashMap<String, String>()
                    MapUtils.put(map, "live_id", ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().tNotice.lLiveId.toString())
                    MapUtils.put(map, "paylive_id", ServiceCenter2.getService(IWatchTogetherVipModule::class.java).getPayLiveId())
                    MapUtils.put(map, "type", mUserViewType.toString())
                    ServiceCenter2.getService(IReportModule::class.java).eventWithProps("state/unlock_paylive_success", map)
                }
            }
        }
    }


    /**
     * Clears the VIP flag and the countdown and returns the state to play. When called for a
     * network change while media is paused, it stops before setting the state, so the paused
     * stream is not resumed.
     */
    override fun resetData(fromNetwork: Boolean) {
        KLog.info(TAG, "resetData")
        setNeedVip(false)
        cancelCountDown()
        val hasPauseMedia =
            ServiceCenter2.getService(ILiveComponent::class.java).getLiveController().hasPauseMedia()
        if (fromNetwork && hasPauseMedia) {
            KLog.info(TAG, "has pauseMedia")
            return
        }
        setPlayState(IWatchTogetherVipModule.VipPlayState.STATE_PLAY)
    }

    private fun setNeedVip(needVip: Boolean) {
        ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().setNeedVip(needVip)
    }


    /**
     * Assigning an equal value is followed by reNotify, so the binder still runs. For example, a
     * second STATE_STOP_NO_PRIVILEGE after the user resumed playback stops the stream again.
     */
    fun setPlayState(vipPlayState: IWatchTogetherVipModule.VipPlayState) {
        KLog.info(TAG, "setPlayState: %s", vipPlayState)
        ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().setNoPrivilege(isNoPrivilege(vipPlayState))
        if (mCurrentPlayState.get() == vipPlayState) {
            mCurrentPlayState.set(vipPlayState)
            mCurrentPlayState.reNotify()
        } else {
            mCurrentPlayState.set(vipPlayState)
        }
    }

    /**
     * Sends a show event, then schedules a dismiss event 5000 ms later. Removing the pending
     * runnable first means a second tip restarts the full 5 s window instead of closing early.
     */
    fun showVipExpireTip() {
        if (TextUtils.isEmpty(mVipExpireTip).not()) {
            ArkUtils.send(LiveVipExpireEvent(false))
            BaseApp.removeRunOnMainThread(dismissVipExpireRunnable)
            BaseApp.runOnMainThreadDelayed(dismissVipExpireRunnable, 5000)
        }
    }

    /**
     * Replaces any running timer. The total time is the seconds converted to milliseconds, with
     * one tick per MILLIS_PER_SECOND. Reaching zero moves the state to STATE_STOP_NO_PRIVILEGE,
     * which through the binder stops the stream.
     */
    fun startCountDown(countDownInSeconds: Long) {
        KLog.info(TAG, "startCountDown, countDownInSeconds: %d", countDownInSeconds)
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        mCountDownTimer = object : CountDownTimer(
            countDownInSeconds * TimeConstants.MILLIS_PER_SECOND,
            TimeConstants.MILLIS_PER_SECOND
        ) {
            override fun onFinish() {
                KLog.info(TAG, "startCountDown.onFinish")
                setPlayState(IWatchTogetherVipModule.VipPlayState.STATE_STOP_NO_PRIVILEGE)
                mCountdownInSeconds.set(0L)
            }

            override fun onTick(millisUntilFinished: Long) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "startCountDown.onTick, millisUntilFinished: %s", millisUntilFinished)
                }
                // The remaining milliseconds are divided with integer division and rounded down.
                // With a 1000 ms constant, 29500 becomes 29. The max keeps the divisor at 1 or
                // more.
                mCountdownInSeconds.set(millisUntilFinished / MathUtils2.max(TimeConstants.MILLIS_PER_SECOND, 1L))
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Grabs the current frame into the capture cache, then pauses the multi-line module and stops
     * media. It also records that a later tryResumeStream may restart playback.
     */
    override fun stopStream() {
        KLog.info(TAG, "stopStream")
        ServiceCenter2.getService(IHYPlayerComponent::class.java).getPlayer().captureFrame {
            KLog.info(TAG, "captureFrame success=%s", CaptureCache.saveReportPic(it))
        }

        ServiceCenter2.getService(ILiveComponent::class.java).getMultiLineModule().setPausePlay(true)
        ServiceCenter2.getService(ILiveComponent::class.java).getMultiLineModule().pausePlay()
        ServiceCenter2.getService(ILiveComponent::class.java).getLiveController().stopMedia()
        mIsNeedResumeStream = true
    }

    /**
     * The resume flag is cleared before any other check, so one stop allows at most one resume
     * attempt even if this attempt gives up.
     */
    override fun tryResumeStream() {
        if (!mIsNeedResumeStream) {
            KLog.info(TAG, "tryResumeStream return, cause: mIsNeedResumeStream is false")
            return
        }
        mIsNeedResumeStream = false
        if (ServiceCenter2.getService(ILiveComponent::class.java).getLiveController().isPlaying) {
            KLog.warn(TAG, "tryResumeStream return, cause: no need to resume media while playing")
            return
        }
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isBeginLiving()) {
            ServiceCenter2.getService(ILiveComponent::class.java).getMultiLineModule().setPausePlay(false)
            // On 2G/3G without consent and without a free-flow SIM, the network prompt is shown
            // instead of starting media.
            if (ServiceCenter2.getService(IFreeFlowModule::class.java).under2G3GButDisagree() && !ServiceCenter2.getService(IFreeFlowModule::class.java).isFreeSimCard) {
                KLog.info(TAG, "tryResumeStream return, cause: show prompt under 2g3g after pay success")
                ServiceCenter2.getService(ILiveStatusModule::class.java).toggle2G3GPrompt(0, true)
            } else {
                val isForeGround: Boolean = BaseApp.isForeGround()
                // Playback restarts in the foreground, in the background when audio background
                // play is configured, or while the floating video window is shown.
                val isAllowBackgroundPlay = !isForeGround && ServiceCenter2.getService(IBackgroundPlayModule::class.java).getConfig().isBackgroundPlayAudio()
                val isAllowWifiPlay = ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown()
                KLog.info(TAG, "isForeGround:" + isForeGround + " ,isAllowBackgroundPlay:" + isAllowBackgroundPlay + " ,isAllowWifiPlay:" + isAllowWifiPlay)
                if (isForeGround || isAllowBackgroundPlay || isAllowWifiPlay) {
                    KLog.info(TAG, "tryResumeStream success")
                    ServiceCenter2.getService(ILiveStatusModule::class.java).onGangUpResumeMedia(0)
                    ServiceCenter2.getService(ILiveComponent::class.java).getLiveController().resumeMediaStatus()
                    ServiceCenter2.getService(ILiveComponent::class.java).getLiveController().startMedia(true)
                }
            }

        } else {
            KLog.warn(TAG, "tryResumeStream return, cause: no need to resume media if live end")
        }



    }

    override fun <V> unBindCountDownInSeconds(target: V) {
        BindingHelper.unbinding(target, mCountdownInSeconds)
    }

    override fun <V> unBindPlayState(target: V) {
        BindingHelper.unbinding(target, mCurrentPlayState)
    }

    override fun <V> unbindIsPayLiveRoom(target: V) {
        BindingHelper.unbinding(target, mIsPayLiveRoom)
    }

    /**
     * Shared runnable that the limit-change push schedules. Keeping one instance lets a new push
     * cancel the pending query before scheduling again.
     */
    private val queryInfoRunnable = Runnable { queryPrivilege(false) }
    private val dismissVipExpireRunnable = Runnable { ArkUtils.send(LiveVipExpireEvent(true)) }


    /**
     * Before requesting, it resets and reports success to the listener when the module is disabled
     * or the room is not living. A presenter uid of 0 returns with no reset and no listener call.
     * The request is run and then registered with the live info module under the presenter uid.
     */
    private fun queryPrivilege(fromNetwork: Boolean) {
        KLog.info(TAG, "queryPrivilege")
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
        if (!isEnable()) {
            KLog.info(TAG, "queryPrivilege return, cause: isEnable is false")
            resetData(fromNetwork)
            mGetPrivilegeListener?.onSuccess(liveInfo.getPresenterUid())
            return
        }
        if (!liveInfo.isBeginLiving()) {
            KLog.info(TAG, "queryPrivilege return, cause: not living")
            resetData(fromNetwork)
            mGetPrivilegeListener?.onSuccess(liveInfo.getPresenterUid())
            return
        }
        if (liveInfo.getPresenterUid() == 0L) {
            return
        }
        GetLiveViewLimitInfoReq().run {
            lPid = liveInfo.getPresenterUid()
            object : WupUIFunction.GetLiveViewLimitInfo(this) {
                override fun onResponse(
                    rsp: GetLiveViewLimitInfoRsp?,
                    fromCache: Boolean
                ) {
                    super.onResponse(rsp, fromCache)
                    KLog.info(TAG, "queryPrivilege success")
                    // Works through onGetPrivilege, so this response is checked against the
                    // request's presenter uid as well.
                    onGetPrivilege(this@run, rsp)
                    mGetPrivilegeListener?.onSuccess(liveInfo.getPresenterUid())
                    report(rsp)
                    // Cleared only after report has run, so the first response in a room can still
                    // send the first-show report.
                    mIsFirstQueryPrivilege = false

                }

                override fun onError(
                    e: DataException?,
                    fromCache: Boolean
                ) {
                    // A failed request resets with the caller's fromNetwork flag and still
                    // notifies the listener through onSuccess with the presenter uid.
                    super.onError(e, fromCache)
                    KLog.error(TAG, "queryPrivilege failed")
                    resetData(fromNetwork)
                    mGetPrivilegeListener?.onSuccess(liveInfo.getPresenterUid())
                }

            }.apply {
                execute()
                ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(liveInfo.getPresenterUid(), this)
            }
        }
    }

    private fun registerBroadcast() {
        val pushService = ServiceCenter2.getService(ITransmitService::class.java).pushService()
        // Subscribes to two push message types, and onCastPush dispatches on the same two numbers.
        pushService.regCastProto(this@WatchTogetherVipModule, 1035100, LiveViewLimitChangeNotice::class.java)
        pushService.regCastProto(this@WatchTogetherVipModule, 1035101, PrivilegeRenewalNotice::class.java)
    }

    /**
     * Sends the page-show report only for STATE_STOP_NO_PRIVILEGE when a pay URL is known, and
     * records the orientation and the presenter uid as the room id.
     */
    private fun report(vipPlayState: IWatchTogetherVipModule.VipPlayState) {
        if (IWatchTogetherVipModule.VipPlayState.STATE_STOP_NO_PRIVILEGE == vipPlayState && TextUtils.isEmpty(mVipJumpUrl).not()) {
            val map = HashMap<String, String>(2)
            MapUtils.put(map, "roomtype", if (OrientationUtil.isLandscape()) "horizontallive" else "verticallive")
            MapUtils.put(map, "roomid", ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid().toString())
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/timeup/room", map)
        }
    }

    private fun unRegisterBroadcast() {
        ServiceCenter2.getService(ITransmitService::class.java).pushService().unRegCastProto(this@WatchTogetherVipModule)
    }

    /**
     * Handles the two registered push types. A limit change schedules a new query after a random
     * delay, while a renewal notice replaces the expiry tip text and link and shows it. Any other
     * type is ignored.
     */
    override fun onCastPush(msgType: Int, protocol: Any?) {
        if (!isEnable()) {
            KLog.info(TAG, "onCastPush return, cause: isEnable is false")
            return
        }
        when (msgType) {
            1035100 -> {
                KLog.info(TAG, "onCastPush receive live limit notice ")
                val notice = protocol as LiveViewLimitChangeNotice
                // Cancelling the pending query first means a burst of notices leads to a single
                // query.
                BaseApp.removeRunOnMainThread(queryInfoRunnable)
                // query again after a random delay below the notice's limit, at least 1 ms
                BaseApp.runOnMainThreadDelayed(
                    queryInfoRunnable,
                    ((Random().nextLong() and Long.MAX_VALUE) % MathUtils2.max(notice.lRandomDelayTimeMs, 1L)).coerceAtLeast(1L)
                )
            }
            1035101 -> {
                // The cast assumes the payload matches the registered class for this message type.
                val privilegeRenewalNotice = protocol as PrivilegeRenewalNotice
                KLog.info(TAG, "onCastPush PrivilegeRenewalNotice notice:$privilegeRenewalNotice")
                mVipExpireTip = privilegeRenewalNotice.sText
                mVipExpireJumpUrl = privilegeRenewalNotice.sJumpUrl
                showVipExpireTip()
            }
            else -> {

            }
        }

    }


}

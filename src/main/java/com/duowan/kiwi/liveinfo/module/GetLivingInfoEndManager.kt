/*
 * Decides when the live-room info received on entering a room is handed to business modules,
 * waiting on two triggers: the info arriving through onLiveInfoChange and playback starting
 * through onPlayBegin. If the room is living and progressive dispatch is on, it publishes the
 * change event through a bindable property. It then dispatches the event tier by tier, from
 * super-high to low, with gaps read from dynamic config, and finally queries the presenter
 * profile. Otherwise it queries the profile and dispatches every tier at once after a fixed delay.
 * The state is shared by GlobalScope coroutines, mHasNotify limits dispatch to once per room, and
 * leave resets it all for the next room.
 */
package com.duowan.kiwi.liveinfo.module

import app.core.BindingHelper
import app.core.LiveInfoController2
import app.core.ServiceCenter2
import com.duowan.HUYA.UserProfile
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.crashreport.CrashProxy
import com.duowan.kiwi.liveinfo.api.ILiveInfo
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.GetLivingInfoEvent
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.OnLiveInfoChange
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent.RequestVirtualLiveEntranceEvent
import com.duowan.kiwi.liveinfo.api.LiveInfoFiller
import com.duowan.kiwi.liveinfo.barragemask.LiveBarrageMaskManager
import com.duowan.kiwi.liveinfo.dispatch.LiveInfoDispatcherManager
import com.duowan.kiwi.liveinfo.violation.LiveViolationConfigRequester
import com.duowan.kiwi.meeting.api.IMeetingComponent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GetLivingInfoEndManager {

    const val TAG = "GetLivingInfoEndManager"

    /**
     * Holds the latest OnLiveInfoChange for views bound through bindingOnLiveInfoChange; leave
     * sets it to null so bound views see the room cleared.
     */
    private val mOnLiveInfoChangeProperty = DependencyProperty<OnLiveInfoChange>(null)

    /**
     * True from onPlayBegin until onPlayEnd or leave; decides whether the progressive job waits an
     * extra second and whether notifyImmediately runs as soon as info arrives.
     */
    private var onPlayBegin = AtomicBoolean(false)

    /**
     * Flipped by getAndSet in sendAll and progressiveNotify, so whichever runs first dispatches
     * the tiers and later calls only republish the property; leave resets it.
     */
    private val mHasNotify = AtomicBoolean(false)

    /**
     * Selects the slide-room config keys and defaults instead of the enter-room ones; leave keeps
     * it when switchInner is true.
     */
    private var mIsSwitchRom: Boolean = false

    /**
     * Runs progressiveNotify; cancelled and replaced whenever a new progressive start is
     * scheduled.
     */
    private var mNotifyJob: Job? = null

    /**
     * Runs the one-shot batch dispatch started by sendAll; join cancels only this job.
     */
    private var mDelayNotifyJob: Job? = null

    /**
     * Delayed barrage-mask and violation-config work started by notifyImmediately.
     */
    private var mImmediatelyNotifyJob: Job? = null


    /**
     * Wall-clock time at which the progressive job started.
     */
    private var onGetLivingInfoEndTime = 0L
    // 进房间接口数据
    private var mGetLivingInfo: GetLivingInfoEvent? = null

    /**
     * Rebuilt on each onLiveInfoChange and pushed into the property by
     * setOnLiveInfoChangeProperty.
     */
    private var mOnLiveInfoChange: OnLiveInfoChange? = null

    /**
     * Milliseconds sendAll waits before dispatching all five tiers in one go.
     */
    const val NOTIFY_DELAY_TIME = 1500L


    /**
     * Needs both playback started and room info present; either alone gives false.
     */
    fun isReady(): Boolean {
        return onPlayBegin.get() && mGetLivingInfo != null
    }

    /**
     * onLiveInfoChange，切换房间判断
     */
    fun setSwitchRom(isSwitchRom: Boolean) {
        this.mIsSwitchRom = isSwitchRom
    }

    /**
     * onLiveInfoChange，切换房间判断
     */
    fun isSwitchRom(): Boolean {
        return this.mIsSwitchRom
    }

    /**
     * 加载业务的延迟时长
     */
    fun getLoadBizDelay(): Long {
        val getService: IDynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        // When the key is unset, a slide switch gives 3000 ms and a normal entry gives 2000 ms.
        return if (mIsSwitchRom) {
            getService.getLong(KEY_SLIDE_LIVE_ROOM_BIZ_DELAY, 3000L)
        } else {
            getService.getLong(KEY_ENTER_LIVE_ROOM_BIZ_DELAY, 2000L)
        }
    }

    private fun setOnLiveInfoChangeProperty() {
        KLog.info(TAG, "tryNotify OnLiveInfoChangeProperty")
        // The value may be null (after leave), and bound view binders receive whatever is set.
        mOnLiveInfoChangeProperty.set(mOnLiveInfoChange)
    }

    /**
     * Maps 4 to super high down to 0 to low; other values, or no room info, dispatch nothing.
     */
    private fun tryNotify(priority: Int) {
        // Reads the field once so the value checked for null is the one dispatched, even if leave
        // clears the field meanwhile.
        val getLivingInfoEvent = mGetLivingInfo
        if (getLivingInfoEvent != null) {
            KLog.info(TAG, "tryNotify priority=$priority")
            when (priority) {
                0 -> {
                    LiveInfoDispatcherManager.dispatchLowLiveInfo(getLivingInfoEvent)
                }
                1 -> {
                    LiveInfoDispatcherManager.dispatchNormalLiveInfo(getLivingInfoEvent)
                }
                2 -> {
                    LiveInfoDispatcherManager.dispatchMiddleLiveInfo(getLivingInfoEvent)
                }
                3 -> {
                    LiveInfoDispatcherManager.dispatchHighLiveInfo(getLivingInfoEvent)
                }
                4 -> {
                    LiveInfoDispatcherManager.dispatchSuperHighLiveInfo(getLivingInfoEvent)
                }
            }
        }
    }

    private fun notifyImmediately() {
        KLog.info(TAG, "notifyImmediately")

        // Keeps only one pending mask/violation job, so a repeat call restarts the wait.
        mImmediatelyNotifyJob?.cancel()

        mImmediatelyNotifyJob =  GlobalScope.launch {
            // Unset config waits 3000 ms on a slide switch or 1000 ms on entry.
            delay(if (mIsSwitchRom) {
                ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(KEY_SLIDE_LIVE_ROOM_EXTRA_DELAY, 3000L)
            } else {
                ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(KEY_ENTER_LIVE_ROOM_EXTRA_DELAY, 1000L)
            })
            // FM rooms update the barrage mask only when the meeting has video and fetch violation
            // config only when it uses a CDN stream; other rooms always do both.
            val isFMLiveRoom = mGetLivingInfo?.liveInfo?.isFMLiveRoom == true
            if (!isFMLiveRoom || ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasVideo()) {
                LiveBarrageMaskManager.dealStencilBarrage(true, true)
            }
            if (!isFMLiveRoom || ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.useCdnStream()) {
                LiveViolationConfigRequester.dealLiveExtra()
            }
        }
    }

    fun leave(switchInner: Boolean) {
        KLog.info(TAG, "leave switchInner=$switchInner")
        // Clears the bound value first so views drop the old room, then cancels all three jobs so
        // no delayed dispatch lands in the next room.
        mOnLiveInfoChangeProperty.set(null)
        mOnLiveInfoChange = null
        mDelayNotifyJob?.cancel()
        mNotifyJob?.cancel()
        mImmediatelyNotifyJob?.cancel()
        // Lets the next room dispatch again.
        mHasNotify.set(false)
        mGetLivingInfo = null
        onPlayBegin.set(false)
        // An inner switch keeps the slide flag so the next room still uses slide delays.
        if (!switchInner) {
            mIsSwitchRom = false
        }
        LiveInfoDispatcherManager.cancelDispatch()
        LiveViolationConfigRequester.clear()
        LiveBarrageMaskManager.clear()
    }

    fun join() {
        KLog.info(TAG, "join")
        // Only the batch job is cancelled; a pending progressive job keeps running.
        mDelayNotifyJob?.cancel()
        LiveInfoDispatcherManager.join()
    }

    fun <V> unbindingOnLiveInfoChange(target: V) {
        BindingHelper.unbinding(target, mOnLiveInfoChangeProperty)
    }

    fun onLiveInfoChange(isFromBeginNotice: Boolean, newLiveInfo: ILiveInfo, oldLiveInfo: ILiveInfo) {
        // Built before the filter below, so even the filtered path publishes the new event.
        mOnLiveInfoChange = OnLiveInfoChange(oldLiveInfo, newLiveInfo, isFromBeginNotice)

        // notify_living_info_progressive 为 false 时不做渐进式分发
        val progressive = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("notify_living_info_progressive", true)

        val currentInfo = mGetLivingInfo?.liveInfo
        // Same presenter as the info already held, and the old info was living: treated as an
        // update inside the room, so it republishes and requests the virtual entrance without
        // re-dispatching or replacing mGetLivingInfo.
        if (currentInfo != null && currentInfo.presenterUid == newLiveInfo.presenterUid && oldLiveInfo.isBeginLiving) {
            KLog.info(TAG, "onLiveInfoChange startNotify filter")
            setOnLiveInfoChangeProperty()
            // 请求虚拟直播间
            ArkUtils.send(RequestVirtualLiveEntranceEvent(newLiveInfo))
            return
        }

        // 这是进直播返回的liveinfo
        mGetLivingInfo = GetLivingInfoEvent(newLiveInfo, isFromBeginNotice, mIsSwitchRom)

        // Parses as (isBeginLiving ?: true) || presenterUid == 0L; for example, isBeginLiving
        // false with presenterUid 0 still counts as living.
        val isLiving = mGetLivingInfo?.liveInfo?.isBeginLiving ?: true || mGetLivingInfo?.liveInfo?.presenterUid == 0L

        KLog.info(TAG, "onLiveInfoChange startNotify isLiving=$isLiving, progressive=$progressive, mHasNotify=${mHasNotify.get()}")

        // 这里是开始解析后再业务通知
        if (onPlayBegin.get()) {
            notifyImmediately()
        }

        // 开播
        if (isLiving && progressive) {
            // First time only: waits 1000 ms unless playback has begun, then dispatches
            // progressively; onPlayBegin may cancel this and restart without the wait.
            if (!mHasNotify.get()) {
                mNotifyJob?.cancel()
                mNotifyJob = GlobalScope.launch {
                    onGetLivingInfoEndTime = System.currentTimeMillis()
                    if (!onPlayBegin.get()) {
                        delay(1000)
                    }
                    progressiveNotify()
                }
            } else {
                setOnLiveInfoChangeProperty()
            }
        } else {
            // Not living, or progressive dispatch is switched off.
            delayNotify(isLiving)
        }
    }

    /**
     * Living rooms dispatch at once and query the profile without a callback; others query first,
     * fill the live info from the profile, and dispatch on either response or error.
     */
    private fun delayNotify(isLiving: Boolean) {
        mNotifyJob?.cancel()
        var callback: DataCallback<UserProfile>? = null
        if (!mHasNotify.get()) {
            KLog.info(TAG, "startNotify isLiving=$isLiving")
            if (isLiving) {
                sendAll()
            } else {
                callback = object : DataCallback<UserProfile>() {
                    override fun onResponse(rsp: UserProfile?, extra: Any?) {
                        // A response that arrives after leave finds no info and dispatches
                        // nothing.
                        mGetLivingInfo?.run {
                            KLog.info(TAG, "startNotify after queryUserProfile success")
                            LiveInfoFiller.fill(liveInfo, rsp)
                            sendAll()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {
                        KLog.info(TAG, "startNotify after queryUserProfile failed")
                        sendAll()
                    }
                }
            }
            afterNotify(callback)
        }
        // Runs even when already dispatched, so bound views always get the latest event.
        setOnLiveInfoChangeProperty()
    }

    /**
     * Reports the presenter uid to the crash proxy and queries its profile; does nothing when
     * there is no room info.
     */
    private fun afterNotify(callback: DataCallback<UserProfile>? = null) {
        mGetLivingInfo?.run {
            val presenterUid = liveInfo.presenterUid
            KLog.info(TAG, "afterNotify presenterUid=$presenterUid")
            CrashProxy.reportPresenterUid("$presenterUid")
            LiveInfoController2.queryUserProfile(presenterUid, callback)
        }
    }

    private fun sendAll() {
        if (!mHasNotify.getAndSet(true)) {
            mDelayNotifyJob?.cancel()

            mDelayNotifyJob = GlobalScope.launch {
                delay(NOTIFY_DELAY_TIME)
                // Reads the field after the wait, so info replaced in the meantime is the one
                // dispatched.
                mGetLivingInfo?.run {
                    LiveInfoDispatcherManager.dispatchSuperHighLiveInfo(this)
                    LiveInfoDispatcherManager.dispatchHighLiveInfo(this)
                    LiveInfoDispatcherManager.dispatchMiddleLiveInfo(this)
                    LiveInfoDispatcherManager.dispatchNormalLiveInfo(this)
                    LiveInfoDispatcherManager.dispatchLowLiveInfo(this)
                }
            }
        }
    }

    // 渐进式分发
    private suspend fun progressiveNotify() {
        if (!mHasNotify.getAndSet(true)) { //只执行一次
            KLog.info(TAG, "startNotify progressiveNotify")
            // coroutineScope makes progressiveNotify return only after every tier launched below
            // has finished.
            coroutineScope {
                // 首先分发直播状态以及liveinfo
                setOnLiveInfoChangeProperty()

                // Each tier is launched without waiting, so timings add up. On entry with
                // defaults, tiers 4 to 0 fire at 300, 600, 900, 1200 and 1500 ms; on a slide
                // switch at 800, 1400, 2000, 2600 and 3200 ms.
                var delay = if (mIsSwitchRom) {
                    ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(KEY_SLIDE_LIVE_ROOM_NOTIFY_DELAY, 800L)
                } else {
                    ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(KEY_ENTER_LIVE_ROOM_NOTIFY_DELAY, 300L)
                }
                delay(delay)
                // 先分发最高优先级
                launch(Dispatchers.IO) {
                    tryNotify(4)
                }

                delay = if (mIsSwitchRom) {
                    ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(KEY_SLIDE_LIVE_ROOM_PROGRESSIVE_NOTIFY_DELAY, 600L)
                } else {
                    ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(KEY_ENTER_LIVE_ROOM_PROGRESSIVE_NOTIFY_DELAY, 300L)
                }
                delay(delay)
                launch(Dispatchers.IO) {
                    tryNotify(3)
                }
                delay(delay)
                launch(Dispatchers.IO) {
                    tryNotify(2)
                }
                delay(delay)
                launch(Dispatchers.IO) {
                    tryNotify(1)
                }
                delay(delay)
                launch(Dispatchers.IO) {
                    tryNotify(0)
                    // 最低优先级分发后查询主播资料
                    afterNotify()
                }
            }
        } else {
            setOnLiveInfoChangeProperty()
        }
    }

    /**
     * onPlayBacking 回调之后再通知各个业务方
     */
    fun onPlayBegin() {
        // Repeat calls are ignored until onPlayEnd or leave clears the flag.
        if (onPlayBegin.get()) {
            return
        }
        onPlayBegin.set(true)
        KLog.info(TAG, "onPlayBegin startNotify mHasNotify=%s", mHasNotify.get())
        if (mGetLivingInfo != null) {
            // Checks neither isLiving nor the progressive flag, so a non-living room still waiting
            // on its profile query can be dispatched progressively here; whichever sets mHasNotify
            // first wins.
            if (!mHasNotify.get()) {
                mNotifyJob?.cancel()
                mNotifyJob = GlobalScope.launch {
                    progressiveNotify()
                }
            }
            //立即更新弹幕遮罩等。
            notifyImmediately()
        }
    }

    fun onPlayEnd() {
        KLog.info(TAG, "onPlayEnd")
        // Only clears the flag; scheduled jobs keep running.
        onPlayBegin.set(false)
    }

    /**
     * Dynamic-config keys for the delays above, all read as milliseconds.
     */
    const val KEY_ENTER_LIVE_ROOM_NOTIFY_DELAY = "key_enter_live_room_notify_delay"
    const val KEY_ENTER_LIVE_ROOM_PROGRESSIVE_NOTIFY_DELAY = "key_enter_live_room_progressive_notify_delay"
    const val KEY_SLIDE_LIVE_ROOM_NOTIFY_DELAY = "key_slide_live_room_notify_delay"
    const val KEY_SLIDE_LIVE_ROOM_PROGRESSIVE_NOTIFY_DELAY = "key_slide_live_room_progressive_notify_delay"
    const val KEY_ENTER_LIVE_ROOM_EXTRA_DELAY = "key_enter_live_room_extra_delay"
    const val KEY_SLIDE_LIVE_ROOM_EXTRA_DELAY = "key_slide_live_room_extra_delay"
    const val KEY_ENTER_LIVE_ROOM_BIZ_DELAY = "key_enter_live_room_biz_delay"
    const val KEY_SLIDE_LIVE_ROOM_BIZ_DELAY = "key_slide_live_room_biz_delay"

    /**
     * Pair it with unbindingOnLiveInfoChange on the same target.
     */
    fun <V> bindingOnLiveInfoChange(target: V, viewBinder: ViewBinder<V, OnLiveInfoChange>?) {
        BindingHelper.bindingView(target, mOnLiveInfoChangeProperty, viewBinder)
    }
}

/*
 * Drives one button that shows either a join-fans entry or a guard entry, chosen from a bit-mask
 * state built up by presenter callbacks. The fan and guard presenters call the IAnchorBadgeView
 * and IGuardInfoView overrides, which set or clear bits and enable flags. setState and removeState
 * then call onStateChanged, which does nothing until the fan, guard and subscribe sources have all
 * been enabled. After that, each change of the mask picks visibility, background and child views,
 * may send a once-per-day intro animation event, and passes the previous mask to the registered
 * callback.
 */
package com.duowan.kiwi.badge.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.core.GuardAnimationEvent
import app.core.DateUtil
import app.core.DisplayUtil
import app.core.FansAnimationEvent
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.anno.RefDynamicName
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.badge.IAnchorBadgePresenter
import com.duowan.kiwi.badge.IAnchorBadgeView
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import com.duowan.kiwi.userinfo.base.api.usererinfo.presenter.IGuardInfoPresenter
import com.duowan.kiwi.userinfo.base.api.usererinfo.view.IGuardInfoView
import com.dallevex.mtp.utils.Config
import java.lang.ref.WeakReference

internal const val STATE_INIT = 0

/**
 * The subscribe bit: setSubscribeEnable sets it while the subscribe status reads 0 and clears it
 * otherwise, and onSubscribeButtonAnimationEnd clears it too.
 */
internal const val STATE_NORMAL = 0x1

/** fans is open */
internal const val STATE_FANS = 0x2

/** guard is open */
internal const val STATE_GUARD = 0x4

/** subscribed */
internal fun hasSubscribeState(state: Int) = state and STATE_NORMAL == STATE_NORMAL
/** fans is open */
internal fun hasFanState(state: Int) = state and STATE_FANS == STATE_FANS
/** guard is open */
internal fun hasGuardState(state: Int) = state and STATE_GUARD == STATE_GUARD

@RefTag(type = 1, isDynamicName = true, dynamicMethod = "getReportLocation")
class FansAndGuardButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IAnchorBadgeView, IGuardInfoView {

    private lateinit var mPresenterFan: IAnchorBadgePresenter
    private lateinit var mPresenterGuard: IGuardInfoPresenter
    private lateinit var mViewFan: TextView
    private lateinit var mViewGuard: GuardButtonView

    private var mSubscribeButtonStateCallback: SubscribeButtonStateCallback? = null
    /**
     * mCurrentState is the live mask. mLastHandleState is the mask onStateChanged last acted on,
     * so repeated calls with no change do nothing.
     */
    private var mCurrentState = 0
    private var mLastHandleState = mCurrentState
    private var isEnableBadge = false
    private var isEnableSubscribe = false
    private var isEnableGuard = false
    /**
     * Null until a fan callback arrives, then whether the user owns the badge. Only an explicit
     * false triggers the join-fans animation.
     */
    private var hasAnchorBadge: Boolean? = null
    /**
     * Set on each handled change and cleared only after an intro animation is actually shown.
     */
    private var onFirstStateChange = false
    /**
     * When true, setFansEnable and setGuardEnable force their flags to false, which keeps
     * isButtonEnable false and onStateChanged inert.
     */
    var mOnlyShowSubscribe = false
    var isBeautyStyle = false

    /**
     * True only when the mask is exactly the subscribe bit: 0x1 is normal, while 0x3 and 0 are
     * not.
     */
    fun isStateNormal(state: Int) = state == 1

    fun isButtonEnable(): Boolean {
        return isEnableBadge && isEnableGuard && isEnableSubscribe
    }

    fun isGuard(): Boolean {
        return ServiceCenter2.getService(IGuardInfo::class.java).guardLevel > 0
    }

    /**
     * In the click handler the fan bit wins over the guard bit, so with mask 0x6 a click opens the
     * fans page.
     */
    init {
        LayoutInflater.from(context).inflate(2131493247, this)
        initView()
        initPresenter()
        setOnClickListener {
            if (hasFanState(mCurrentState)) {
                val screenType = DisplayUtil.isVertical().so("vertical") ?: "horizontal"
                ServiceCenter2.getService(INewReportModule::class.java).eventWithLive("usr/click/superfansbadge/room", RefManagerEx.getInstance().getUnBindViewRef("主播头像-成为粉丝按钮"), mapOf("screen_type" to screenType))
                reportBecomeFans()
                KLog.info(TAG, "onclick Fans")
                ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
            } else if (hasGuardState(mCurrentState)) {
                mViewGuard.onClickReport()
                mPresenterGuard.goToGuard(context)
                KLog.info(TAG, "onclick Guard")
            } else {
                KLog.info(TAG, "onclick normal")
            }
        }

        RefManager.getInstance().addSelfToRef(this)
    }

    // 同一天内只展示一次引导动画
    private fun checkToShowLottie(currentTime: Long, configName: String, keyTime: String): Boolean {
        // A stored 0 means never shown: the current time is saved and true is returned. A time
        // from another day is overwritten and also returns true.
        val lastShowTime = Config.getInstance(context, configName).getLong(keyTime, 0L)
        if (lastShowTime == 0L) {
            Config.getInstance(context, configName).setLong(keyTime, currentTime)
            return true
        } else if (DateUtil.isSameDay(lastShowTime, currentTime)) {
            return false
        } else {
            Config.getInstance(context, configName).setLong(keyTime, currentTime)
            return true
        }
    }

    private fun initPresenter() {
        mPresenterFan = ServiceCenter2.getService(IBadgeComponent::class.java)
                .getBadgeModule()
                .getCurrentAnchorBadgePresenter(WeakReference(this@FansAndGuardButtonView))
        mPresenterGuard = ServiceCenter2.getService(IGuardInfo::class.java)
                .getGuardInfoPresenter(WeakReference(this@FansAndGuardButtonView))
    }

    private fun initView() {
        mViewFan = findViewById(R.id.join_fan_club)
        mViewGuard = findViewById(R.id.tv_guard)
    }

    /**
     * ORs bits into the mask, so 0x1 with state 0x2 gives 0x3. Passing notifyChange false lets
     * several updates share one onStateChanged.
     */
    @JvmOverloads
    fun setState(@State state: Int, notifyChange: Boolean = true) {
        mCurrentState = mCurrentState or state
        if (notifyChange) {
            onStateChanged()
        }
    }

    @JvmOverloads
    fun removeState(@State state: Int, notifyChange: Boolean = true) {
        mCurrentState = mCurrentState and (state.inv())
        if (notifyChange) {
            onStateChanged()
        }
    }

    /**
     * hasBadge defaults to null, so a caller that omits it erases a known badge status.
     */
    fun setFansEnable(enable: Boolean, hasBadge: Boolean? = null) {
        isEnableBadge = if (mOnlyShowSubscribe) false else enable
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "====isEnableBadge=${isEnableBadge}========")
        }
        hasAnchorBadge = hasBadge
    }

    /**
     * Only an enabled call touches the subscribe bit, and not while the subscription is marked
     * manual; that case is settled later by onSubscribeButtonAnimationEnd.
     */
    fun setSubscribeEnable(enable: Boolean) {
        isEnableSubscribe = enable
        KLog.info(TAG, "=====isEnableSubscribe=${isEnableSubscribe}======")
        if (enable) {
            val manual = isSubscribeFromManual()
            KLog.info(TAG, "setSubscribeEnable manual=$manual")
            if (!manual) {
                if (isNoSubscribedAnchor()) {
                    setState(1)
                } else {
                    removeState(1)
                }
            }
        }
    }

    fun setGuardEnable(enable: Boolean, notifyChange: Boolean) {
        isEnableGuard = if (mOnlyShowSubscribe) false else enable
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "====isEnableGuard=${isEnableGuard}======")
        }
        if (notifyChange) {
            onStateChanged()
        }
    }

    /**
     * The callback receives the old mask, and XOR of the old and new masks yields the changed
     * bits: going from 0x1 to 0x3 gives 0x2. The handled mask is updated before any branch, so an
     * early return still counts as handled.
     */
    private fun onStateChanged() {
        KLog.info(TAG, "onStateChanged enable?")
        if (!isButtonEnable()) return
        KLog.info(TAG, "onStateChanged mLastHandleState=$mLastHandleState mCurrentState=$mCurrentState")
        if (mLastHandleState != mCurrentState) {
            if(!onFirstStateChange){
                onFirstStateChange = true
            }
            mSubscribeButtonStateCallback?.onStateChanged(mLastHandleState)
            val diffState = mLastHandleState xor mCurrentState
            mLastHandleState = mCurrentState
            // The whole button hides only when the mask is exactly the subscribe bit.
            visibility = if (isStateNormal(mCurrentState)) {
                View.GONE
            }else{
                View.VISIBLE
            }
            // Stops shared guard animations. The following check fires only when the subscribe bit
            // itself changed and the status still reads 0.
            FansAndGuardAnimationHelper.clear()
            // 未订阅时隐藏守护按钮和背景
            if (hasSubscribeState(diffState) && isNoSubscribedAnchor()) {
                mViewGuard.visibility = View.GONE
                KLog.info(TAG, "onStateChanged NOT_SUBSCRIBED")
                background = null
                return
            }

            // Fan takes precedence over guard. The daily check saves the current time before
            // showJoinFansAnimation runs, so the day counts as used even if that method sends
            // nothing.
            if (hasFanState(mCurrentState)) {
                if (onFirstStateChange) {
                    if (checkToShowLottie(System.currentTimeMillis(), CONFIG_TO_BE_FANS, KEY_TO_BE_FANS)) {
                        showJoinFansAnimation()
                        KLog.info(TAG, "====控频-展示入团引导动画===")
                        onFirstStateChange = false
                    }
                }
                mViewGuard.visibility = View.GONE
                mViewFan.visibility = View.VISIBLE
                KLog.info(TAG, "====Text-展示入团====")
                setBackgroundResource(if (isBeautyStyle) R.drawable.bg_anchor_level_progress_new_beauty else R.drawable.bg_anchor_level_progress_new)

            } else if (hasGuardState(mCurrentState)) {
                // The guard intro also needs a guard level above 0. If that fails, the day has
                // already been recorded, so no guard intro follows that day.
                if (onFirstStateChange) {
                    if (checkToShowLottie(System.currentTimeMillis(), CONFIG_TO_BE_GUARD, KEY_TO_BE_GUARD)) {
                        if (isGuard()) {
                            showBeGuardAnimation()
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "====控频-展示守护引导动画===")
                            }
                            onFirstStateChange = false
                        }
                    }
                }
                mViewFan.visibility = View.GONE
                mViewGuard.visibility = View.VISIBLE
                KLog.info(TAG, "====Text-展示守护====")
                if (isShown) {
                    ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("sys/pageshow/guard_entrance", RefManager.getInstance().getViewRef(this@FansAndGuardButtonView), mapOf(
                            "anchor_uid" to ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid.toString(),
                            "game_id" to ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.gameId.toString()
                    ))
                }
                setBackgroundResource(if (isBeautyStyle) R.drawable.bg_anchor_level_progress_new_beauty else R.drawable.bg_anchor_level_progress_new)
            } else {
                KLog.info(TAG, "onStateChanged nothing")
                mViewFan.visibility = View.GONE
                mViewGuard.visibility = View.GONE
                background = null
            }
        }
    }


    /**
     * Sends the intro event for whichever entry the mask holds, fan first, without the daily
     * limit.
     */
    private fun showNextStateAnimation() {
        if (!isButtonEnable()) {
            return
        }
        when {
            hasFanState(mCurrentState) -> showJoinFansAnimation()
            hasGuardState(mCurrentState) -> showBeGuardAnimation()
        }
    }

    private fun isNoSubscribedAnchor() = ServiceCenter2.getService(ISubscribeBaseModule::class.java).subscribeStatus == 0

    private fun isSubscribeFromManual() = ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeModule.isSubscribeFromManual

    private fun resetSubscribeFromManual() {
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeModule.isSubscribeFromManual = false
    }

    /**
     * Does nothing while the subscribe status reads 0, and sends only when hasAnchorBadge is
     * exactly false, not null.
     */
    private fun showJoinFansAnimation() {
        if (isNoSubscribedAnchor()) {
            return
        }
        if (hasAnchorBadge == false) {
            ArkUtils.send(FansAnimationEvent())
            KLog.info(TAG, "====成为粉丝动画开始展示======")
        }
    }

    private fun showBeGuardAnimation() {
        if (isNoSubscribedAnchor()) {
            return
        }
        if (!mViewGuard.hasGuard()) {
            ArkUtils.send(GuardAnimationEvent())
            KLog.info(TAG, "====守护动画开始展示======")
        }
    }

    private fun reportBecomeFans() {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/fans", mapOf("type" to "5"))
    }

    /**
     * Unbinding both presenters also stops the shared guard animations.
     */
    fun unbindValue() {
        mPresenterGuard.unbindValue()
        mPresenterFan.unbindValue()
        FansAndGuardAnimationHelper.clear()
    }

    fun bindValue() {
        mPresenterGuard.bindValue()
        mPresenterFan.bindValue()
    }

    /**
     * Guard is enabled without notifying, so setState(4) triggers the single onStateChanged.
     */
    override fun onUserGuardLevel(level: Int) {
        mViewGuard.level(level)
        setGuardEnable(true, false)
        setState(4)
    }

    override fun onUserGuardType(type: Int) {
        mViewGuard.guardTypeChanged(type)
    }

    override fun onUserGuardEnable(enable: Boolean) {
        onUserGuardEnable(enable, true)
    }

    override fun onUserGuardEnable(enable: Boolean, notifyChange: Boolean) {
        setGuardEnable(enable, notifyChange)
    }

    /**
     * Fans are disabled first, so the following removeState reaches a disabled button. The cleared
     * bit is acted on only after fans are enabled again.
     */
    override fun onIsNotInChannel() {
        setFansEnable(false)
        KLog.info(TAG, "====不在当前直播间====")
        removeState(2)
    }

    /**
     * The old hasAnchorBadge is read before setFansEnable overwrites it. If it was false, the user
     * has just gained the badge, so once the fan bit is cleared the guard intro is sent when the
     * guard bit is set.
     */
    override fun hasAlreadyOwenAnchorBadge() {
        val hasBadge = hasAnchorBadge
        setFansEnable(true, true)
        KLog.info(TAG, "====拥有当前主播的粉丝徽章====")
        removeState(2)
        if (hasBadge == false) {
            KLog.info(TAG, "hasAlreadyOwenAnchorBadge")
            showNextStateAnimation()
        }
    }

    /**
     * Fans are enabled before the bit is set, so the notify can pass isButtonEnable if guard and
     * subscribe are already enabled.
     */
    override fun onUserHasNoCurrentAnchorBadge() {
        setFansEnable(true, false)
        setState(2)
        KLog.info(TAG, "====当前未拥有主播的粉丝徽章====")
    }

    override fun onAnchorHasNoBadgeMode() {
        setFansEnable(true, false)
        KLog.info(TAG, "====主播没有粉丝徽章====")
        removeState(2)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Detaching only clears the guard view's animation; the mask and flags remain until reset.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        KLog.info(TAG, "====DetachedFromWindow---reset===")
        release()
    }

    /**
     * Returns every field to its initial value, hides the view and clears the subscribe module's
     * manual marker, so the next session starts from mask 0 with all sources disabled.
     */
    fun reset() {
        mCurrentState = 0
        mLastHandleState = 0
        visibility = View.GONE
        isEnableBadge = false
        isEnableSubscribe = false
        isEnableGuard = false
        hasAnchorBadge = null
        onFirstStateChange = false
        resetSubscribeFromManual()
        KLog.info(TAG, "====切换OR退出直播间----reset===")
        release()
    }


    fun isCurrentStateNormal(): Boolean {
        return mCurrentState == 1
    }

    fun release() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "======重新reset成员变量=====")
        }
        mViewGuard.clearAnimation()
    }

    interface SubscribeButtonStateCallback {
        fun onStateChanged(state: Int)
    }

    fun setSubscribeButtonStateCallback(callback: SubscribeButtonStateCallback) {
        mSubscribeButtonStateCallback = callback
    }

    /**
     * Clears the subscribe bit. If the subscription was manual, the next intro is sent at once,
     * without the daily limit.
     */
    fun onSubscribeButtonAnimationEnd() {
        removeState(1)
        KLog.info(TAG, "onSubscribeButtonAnimationEnd fromManual=${isSubscribeFromManual()}")
        if (isSubscribeFromManual()) {
            showNextStateAnimation()
        }
    }

    /**
     * The report name looked up through RefTag: the fan label first, then the guard label,
     * otherwise an empty string.
     */
    @RefDynamicName
    fun getReportLocation(): String {
        return if (hasFanState(mCurrentState)) {
            "主播头像-成为粉丝按钮"
        } else if (hasGuardState(mCurrentState)) {
            "守护按钮"
        } else {
            ""
        }
    }

    /**
     * Hides only the children and leaves the mask and the last handled state as they are, so a
     * later onStateChanged with the same mask will not show them again.
     */
    fun setViewGone(){
        mViewFan.visibility = View.GONE
        mViewGuard.visibility = View.GONE
    }

    fun setFansGone(){
        mViewFan.visibility = View.GONE
    }

    companion object {
        const val TAG = "SubscribeButtonView"
        const val KEY_TO_BE_FANS = "keyLastShowToBeFansTime"
        const val KEY_TO_BE_GUARD = "keyLastShowToBeGuardTime"
        const val CONFIG_TO_BE_FANS = "SubscribeToBeFans"
        const val CONFIG_TO_BE_GUARD = "SubscribeToBeGuard"
    }
}

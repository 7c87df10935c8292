/*
 * A FrameLayout that draws the live-room subscribe control in one of six internal states, each
 * showing one of three inflated containers (single subscribe, fan-badge subscribe, fan-badge plus
 * guard) and possibly a one-shot animation. While the view is attached, the inner presenter binds
 * to the subscription status, badge info, guard type and guard level services, and each update
 * goes through runOnMainThread. Each update method stores its value and picks a target state.
 * Every state switch goes through onStateUpdated, which drops any request whose expected old state
 * is no longer current, so a late animation callback cannot undo a newer update. The end or cancel
 * callback of each animation moves the chain on toward the resting guard state.
 */
package com.duowan.kiwi.livecommonbiz.api.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.duowan.HUYA.BadgeInfo
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.kotlinext.runOnMainThread
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.livecommonbiz.api.R
import com.duowan.kiwi.livecommonbiz.api.databinding.ViewButtonLiveSubscribeBinding
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule
import com.duowan.kiwi.liveroom.style.LiveRoomStyleColorType
import com.duowan.kiwi.liveroom.style.LiveRoomStyleImageType
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import app.core.ServiceCenter2

/**
 * These public state ids are the values listed by the State annotation; inside LiveSubscribeButton
 * the private companion constants with the same names shadow them, so STATE_SINGLE_SUBSCRIBE means
 * 2 there, not 1.
 */
const val STATE_SINGLE_SUBSCRIBE = 1
const val STATE_SINGLE_SUBSCRIBE_ANIMATION = 2
const val STATE_DUAL_FANS_SUBSCRIBE = 3
const val STATE_DUAL_FANS_SUBSCRIBE_ANIMATION = 4
const val STATE_DUAL_FANS_GUARD_ANIMATION = 5
const val STATE_DUAL_FANS_GUARD = 6

class LiveSubscribeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val TAG = "LiveSubscribeButton"
        /**
         * In the internal states, NONE shows the single button and SINGLE_SUBSCRIBE plays its
         * success animation; SINGLE_UNSUBSCRIBE shows the fan-badge layout with a plus and
         * DUAL_SUBSCRIBE plays that layout's animation; DUAL_UNSUBSCRIBE shows the guard layout
         * while its icons pulse, and DUAL_GUARD is the resting subscribed layout.
         */
        private const val STATE_SINGLE_NONE = 1
        private const val STATE_SINGLE_SUBSCRIBE = 2
        private const val STATE_SINGLE_UNSUBSCRIBE = 3
        private const val STATE_DUAL_SUBSCRIBE = 4
        private const val STATE_DUAL_UNSUBSCRIBE = 5
        private const val STATE_DUAL_GUARD = 6

        /**
         * A level is compared with BTN_FANS_LEVEL_BIG to pick the size: level 1000 gets the BIG
         * value of 6 sp, and level 999 gets the SMALL value of 8 sp.
         */
        private const val BTN_TEXT_SIZE_SP_BIG = 6f
        private const val BTN_TEXT_SIZE_SP_SMALL = 8f

        /**
         * These set the pulse of the guard layout icons, whose scale goes from 1 up to 1.05, down
         * to 0.95, up to 1.05 and back to 1 over 1000 ms.
         */
        private const val LS_BTN_DUAL_FANS_GUARD_ANIM_DURATION = 1000L
        private const val LS_BTN_DUAL_FANS_GUARD_ANIM_MAX_SCALE = 1.05f
        private const val LS_BTN_DUAL_FANS_GUARD_ANIM_MIN_SCALE = 0.95f

        private const val BTN_FANS_LEVEL_BIG = 999

        /**
         * Guard type -1 means no guard; a guard needs a type above it and a level above zero.
         */
        private const val GUARD_TYPE_NONE = -1
        private const val DEFAULT_FANS_LEVEL = 0
        private const val DEFAULT_GUARD_TYPE = GUARD_TYPE_NONE
        private const val DEFAULT_GUARD_LEVEL = 0
    }
    /**
     * The layout is inflated with attachToParent true, so its views become children of this
     * FrameLayout during construction.
     */
    private val binding = ViewButtonLiveSubscribeBinding.inflate(LayoutInflater.from(context), this, true)
    private var isSubscribe = false // 是否订阅了
    private var fansLevel = DEFAULT_FANS_LEVEL // 粉丝等级
    private var guardType = DEFAULT_GUARD_TYPE // 守护类型
    private var guardLevel = DEFAULT_GUARD_LEVEL // 守护等级
    private var state = STATE_SINGLE_NONE // 组件状态
    /**
     * The presenter is the key object passed to every bind and unbind call, so unbinding with this
     * same instance releases the bindings made in bindValue.
     */
    private var presenter = LiveSubscribeButtonPresenter()
    private var isClickSubscribeBtn = false // 是否点击过订阅按钮

    private var isShowSingleSubscribeAnim = true // 是否展示单订阅订阅成功动效
    private var isShowDualFansSubscribeAnim = true // 是否展示双订阅订阅成功动效
    private var isShowDualFansGuardAnim = true // 是否展示双订阅守护动效
    private var isFirstShowDualFansGuardAnim = true // 是否为首次展示双订阅守护动效(双订阅守护动效只有第一次展示时触发)

    private var dualFansGuardAnim: ValueAnimator? = null // 双订阅守护动效实体
    private var dualFansGuardAnimListener: AnimListener? = null // 双订阅守护动效监听器

    /**
     * True only for a guard type of at least 0 and a level above 0; for example, type 3 with level
     * 0 is not a guard.
     */
    fun getIsGuard(): Boolean {
        return guardType > GUARD_TYPE_NONE && guardLevel > 0
    }

    /**
     * Acts only when the pushed status flips. Subscribing from NONE after a click, with the
     * animation enabled, goes to SINGLE_SUBSCRIBE; with no click it jumps to DUAL_GUARD.
     * Unsubscribing with fansLevel 4 goes to SINGLE_UNSUBSCRIBE, and with fansLevel 0 it goes to
     * NONE.
     */
    private fun updateIsSubscribe(newIsSubscribe: Boolean) {
        val oldIsSubscribe = isSubscribe
        isSubscribe = newIsSubscribe
        val curFansLevel = fansLevel
        KLog.info(TAG, "[updateIsSubscribe] newIsSubscribe:$newIsSubscribe, oldIsSubscribe:$oldIsSubscribe, curFansLevel:$curFansLevel")
        // 更新订阅状态UI
        // 订阅状态发生改变，才更新UI
        if (newIsSubscribe != oldIsSubscribe) {
            val curState = state
            // 1.根据当前状态和已成为的新状态，切换到正确的状态
            var newState = when {
                newIsSubscribe -> //新订阅
                    when (curState) {
                        // The click flag separates a subscribe made by tapping this view from a
                        // status change that arrives with no tap; the second case goes straight to
                        // DUAL_GUARD and plays nothing.
                        STATE_SINGLE_NONE ->  //单订阅用户点击订阅按钮，切换到新订阅状态
                            // 需要展示（默认）&& 由用户点击事件触发
                            if (isShowSingleSubscribeAnim && isClickSubscribeBtn) STATE_SINGLE_SUBSCRIBE else STATE_DUAL_GUARD

                        // In the fan-badge layout the same rule chooses between the dual subscribe
                        // animation and DUAL_GUARD.
                        STATE_SINGLE_UNSUBSCRIBE -> //双订阅未订阅用户订阅，刷新UI
                            // 需要展示（默认）&& 由用户点击事件触发
                            if (isShowDualFansSubscribeAnim && isClickSubscribeBtn) STATE_DUAL_SUBSCRIBE else STATE_DUAL_GUARD

                        else -> STATE_DUAL_GUARD
                    }

                // 取消订阅
                curFansLevel > DEFAULT_FANS_LEVEL -> STATE_SINGLE_UNSUBSCRIBE //双订阅，展示粉丝等级UI
                else -> STATE_SINGLE_NONE // 单订阅，切回无状态UI
            }
            // curState is passed as the expected old state, so the switch happens unless the
            // target equals it, for example when the view is already in DUAL_GUARD. The click flag
            // is cleared only after a flip, so a tap that brings no status change leaves it set
            // for the next flip.
            onStateUpdated(newState, curState)

            // 更新点击按钮状态
            isClickSubscribeBtn = false
        }
    }

    /**
     * Stores the badge level and redraws the level text and join icons in both fan layouts. It
     * changes state only while the user is unsubscribed: going from 0 to 5 moves NONE to
     * SINGLE_UNSUBSCRIBE, dropping back to 0 moves it back, and going from 3 to 7 keeps the state.
     * While the user is subscribed, only the texts change.
     */
    private fun updateFansLevel(newFansLevel: Int) {
        val oldFansLevel = fansLevel
        fansLevel = newFansLevel
        val curIsSubscribe = isSubscribe
        val oldIsFans = oldFansLevel > DEFAULT_FANS_LEVEL
        val newIsFans = newFansLevel > DEFAULT_FANS_LEVEL
        KLog.info(TAG, "[updateFansLevel] newFansLevel:$newFansLevel, oldFansLevel:$oldFansLevel, curIsSubscribe:$curIsSubscribe")

        // 更新粉丝等级icon、text、btn显示UI
        (!newIsFans).so {
            binding.dualFansSubscribeLeftJoinIcon.apply { visibility = VISIBLE }
        } ?: run {
            binding.dualFansSubscribeLeftJoinIcon.visibility = GONE
        }
        binding.dualFansSubscribeLeftText.run {
            // The text is set even when it will be hidden, so it is already current if this layout
            // appears later.
            setTextSize(if (newFansLevel > BTN_FANS_LEVEL_BIG) BTN_TEXT_SIZE_SP_BIG else BTN_TEXT_SIZE_SP_SMALL)
            text = newFansLevel.toString()
        }
        newIsFans.so {
            binding.dualFansSubscribeLeftText.apply { visibility = VISIBLE }
        } ?: run {
            binding.dualFansSubscribeLeftText.visibility = GONE
        }

        (!newIsFans).so {
            binding.dualFansGuardLeftJoinIcon.apply { visibility = VISIBLE }
        } ?: run {
            binding.dualFansGuardLeftJoinIcon.visibility = GONE
        }
        // The guard layout repeats the same level on its left side, so the level shows whichever
        // fan layout is visible.
        binding.dualFansGuardLeftText.run {
            setTextSize(if (newFansLevel > BTN_FANS_LEVEL_BIG) BTN_TEXT_SIZE_SP_BIG else BTN_TEXT_SIZE_SP_SMALL)
            text = newFansLevel.toString()
        }
        newIsFans.so {
            binding.dualFansGuardLeftText.apply { visibility = VISIBLE }
        } ?: run {
            binding.dualFansGuardLeftText.visibility = GONE
        }

        // 更新订阅状态UI
        if (!curIsSubscribe) {
            val curState = state
            // 1.根据当前状态和已成为的新状态，切换到正确的状态
            val newState = when {
                // Both flags compare only against 0, so NONE and SINGLE_UNSUBSCRIBE swap only when
                // the level crosses zero.
                oldIsFans.not() && newIsFans -> STATE_SINGLE_UNSUBSCRIBE //单订阅，展示双订阅UI
                oldIsFans && newIsFans.not() -> STATE_SINGLE_NONE //双订阅，切回单订阅UI
                else -> curState
            }
            // Passing curState as the expected old state lets this switch start from whatever
            // state is current; when the states are equal, nothing happens.
            onStateUpdated(newState, curState)
        }
    }

    /**
     * Stores both values and redraws only the right side of the guard layout; it never changes
     * state. Each caller passes the stored field for the half that did not change.
     */
    private fun updateGuardTypeAndLevel(newGuardType: Int, newGuardLevel: Int) {
        val oldGuardType = guardType
        guardType = newGuardType
        val oldGuardLevel = guardLevel
        guardLevel = newGuardLevel
        // For example, type 2 with level 0 counts as no guard.
        val newIsGuard = newGuardType > GUARD_TYPE_NONE && newGuardLevel > DEFAULT_GUARD_LEVEL
        KLog.info(TAG, "[updateGuardTypeAndLevel] " +
                "newGuardType:$newGuardType, oldGuardType:$oldGuardType, newGuardLevel:$newGuardLevel, oldGuardLevel:$oldGuardLevel")

        // 更新守护类型和守护等级icon、text、btn显示UI
        (!newIsGuard).so {
            binding.dualFansGuardRightJoinIcon.apply { visibility = VISIBLE }
        } ?: run {
            binding.dualFansGuardRightJoinIcon.visibility = GONE
        }
        binding.dualFansGuardRightText.run {
            // This uses the same 999 threshold as the fan level, so guard level 1500 is drawn at 6
            // sp.
            setTextSize(if (newGuardLevel > BTN_FANS_LEVEL_BIG) BTN_TEXT_SIZE_SP_BIG else BTN_TEXT_SIZE_SP_SMALL)
            text = newGuardLevel.toString()
        }
        newIsGuard.so {
            binding.dualFansGuardRightText.apply { visibility = VISIBLE }
        } ?: run {
            binding.dualFansGuardRightText.visibility = GONE
        }

        binding.dualFansGuardRightIcon.run {
            // Types 0 and 3 get their own drawables, while every other guard type and every
            // non-guard use the shared default; for example, type 1 with level 5 is a guard but
            // shows the default.
            val resId = when {
                newIsGuard -> when (newGuardType) {
                    0 -> R.drawable.bg_bg_btn_subscribe_guard_zhizun
                    2 -> R.drawable.jqmbadge_dualfans_tequan
                    3 -> R.drawable.bg_bg_btn_subscribe_guard_jinguan
                    else -> R.drawable.jqmbadge_dualfans_tequan
                }
                else -> R.drawable.jqmbadge_dualfans_tequan
            }
            setActualImageResource(resId)
        }
    }

    /**
     * 根据新的与旧的订阅组件状态值,切换组件状态
     */
    private fun onStateUpdated(newState: Int, oldState: Int) {
        // Proceeds only when the target differs from oldState and the view is still in oldState;
        // for example, a late (DUAL_GUARD, DUAL_SUBSCRIBE) request that arrives when the state is
        // already DUAL_GUARD is dropped. The exit branch hides the old container unless the target
        // reuses it and cancels the old animation; the entry branch shows the new container and
        // starts its animation.
        val curState = state
        KLog.info(TAG, "[onStateUpdated] newState:$newState oldState:$oldState, curState:$curState")

        // 新状态与旧状态不一致，则说明需要切换状态
        // 旧状态与当前状态一致，说明当前状态切换可以
        if (newState != oldState && curState == oldState) {
            // State is written before the exit/enter branches because the start animation helpers
            // check state and require the new state, so this assignment must come first.
            state = newState // 更新状态

            // 退出旧状态
            when (oldState) {
                // NONE and SINGLE_SUBSCRIBE share the singleSubscribe container, so it stays
                // visible when moving between them.
                STATE_SINGLE_NONE -> {
                    if (newState != STATE_SINGLE_SUBSCRIBE) {
                        binding.singleSubscribe.visibility = GONE
                    }
                }

                STATE_SINGLE_SUBSCRIBE -> {
                    if (newState != STATE_SINGLE_NONE) {
                        binding.singleSubscribe.visibility = GONE
                    }
                    // state already equals newState here, so the animation is cancelled directly
                    // rather than through stopSingleSubscribeAnim, which checks state.
                    binding.singleSubscribeAnim.cancelAnimation()
                }

                // SINGLE_UNSUBSCRIBE and DUAL_SUBSCRIBE share the dualFansSubscribe container in
                // the same way.
                STATE_SINGLE_UNSUBSCRIBE -> {
                    if (newState != STATE_DUAL_SUBSCRIBE) {
                        binding.dualFansSubscribe.visibility = GONE
                    }
                }

                STATE_DUAL_SUBSCRIBE -> {
                    if (newState != STATE_SINGLE_UNSUBSCRIBE) {
                        binding.dualFansSubscribe.visibility = GONE
                    }
                    // If this fires the animation's cancel listener, the switch it requests is
                    // dropped, because state has already moved past DUAL_SUBSCRIBE.
                    binding.dualFansSubscribeAnim.cancelAnimation()
                }

                // DUAL_UNSUBSCRIBE and DUAL_GUARD share the dualFansGuard container.
                STATE_DUAL_UNSUBSCRIBE -> {
                    if (newState != STATE_DUAL_GUARD) {
                        binding.dualFansGuard.visibility = GONE
                    }
                    // Same as above: state already equals newState here, so the animator is
                    // cancelled directly.
                    dualFansGuardAnim?.cancel()
                }

                STATE_DUAL_GUARD -> {
                    if (newState != STATE_DUAL_UNSUBSCRIBE) {
                        binding.dualFansGuard.visibility = GONE
                    }
                }
            }

            // 进入新状态
            when (newState) {
                STATE_SINGLE_NONE -> {
                    binding.run {
                        singleSubscribe.visibility = VISIBLE
                        // The label is restored here because SINGLE_SUBSCRIBE clears it while its
                        // animation plays over the button.
                        singleSubscribeBtn.text = "+ 订阅"
                    }
                }

                STATE_SINGLE_SUBSCRIBE -> {
                    binding.run {
                        singleSubscribe.visibility = VISIBLE
                        singleSubscribeBtn.text = ""
                        startSingleSubscribeAnim()
                    }
                }

                STATE_SINGLE_UNSUBSCRIBE -> {
                    binding.run {
                        dualFansSubscribe.visibility = VISIBLE
                        dualFansSubscribeRightText.text = "+"
                    }
                }

                STATE_DUAL_SUBSCRIBE -> {
                    binding.run {
                        dualFansSubscribe.visibility = VISIBLE
                        dualFansSubscribeRightText.text = ""
                        startDualFansSubscribeAnim()
                    }
                }

                STATE_DUAL_UNSUBSCRIBE -> {
                    binding.run {
                        dualFansGuard.visibility = VISIBLE
                        // The pulse plays every time this state is entered; the once-only rule
                        // lives in the single subscribe callback that chooses this state.
                        startDualFansGuardAnim()
                    }
                }

                STATE_DUAL_GUARD -> {
                    binding.run {
                        dualFansGuard.visibility = VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Returns unless the state is SINGLE_SUBSCRIBE. It registers one end/cancel listener and then
     * plays; the listener hides the animation and removes all its listeners, so a later start does
     * not stack callbacks, then moves the state on.
     */
    private fun startSingleSubscribeAnim() {
        val curState = state
        KLog.info(TAG, "[startSingleSubscribeAnim] curState:$curState")

        if (curState != STATE_SINGLE_SUBSCRIBE) {
            return
        }

        // 刷新动画结束回掉
        val onAnimationEndOrCancel = { animation: Animator? ->
            runOnMainThread {
                binding.run {
                    singleSubscribeAnim.visibility = GONE
                    singleSubscribeAnim.removeAllAnimatorListeners()
                }

                // 判断需要切换到哪种状态
                val curState = state
                val newState = when {
                    // The guard pulse is chosen only on the first pass for this view instance: the
                    // flag is cleared here even if the switch that follows is dropped, and later
                    // passes go to DUAL_GUARD.
                    isShowDualFansGuardAnim && isFirstShowDualFansGuardAnim -> {
                        isFirstShowDualFansGuardAnim = false
                        STATE_DUAL_UNSUBSCRIBE
                    }

                    else -> STATE_DUAL_GUARD
                }
                // Applies only while the view is still in SINGLE_SUBSCRIBE; if it has already
                // left that state the switch is skipped.
                onStateUpdated(newState, STATE_SINGLE_SUBSCRIBE)
            }
        }

        // 添加取消和结束的监听器
        binding.singleSubscribeAnim.run {
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    KLog.info(TAG, "[startSingleSubscribeAnim] onAnimationCancel")
                    onAnimationEndOrCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    KLog.info(TAG, "[startSingleSubscribeAnim] onAnimationEnd")
                    onAnimationEndOrCancel(animation)
                }
            })
        }

        // 执行动画
        binding.singleSubscribeAnim.run {
            playAnimation()
            visibility = VISIBLE
        }
    }

    /**
     * Acts only in SINGLE_SUBSCRIBE. Cancelling runs the listener above, which moves to the guard
     * pulse or to DUAL_GUARD, so stopping jumps forward rather than back to NONE.
     */
    fun stopSingleSubscribeAnim() {
        val curState = state
        KLog.info(TAG, "[stopSingleSubscribeAnim] curState:$curState")

        if (curState != STATE_SINGLE_SUBSCRIBE) {
            return
        }

        // 移除动画
        binding.singleSubscribeAnim.cancelAnimation()
    }

    /**
     * Follows the same pattern as startSingleSubscribeAnim for the fan-badge layout, but its end
     * always leads to DUAL_GUARD and never to the guard pulse.
     */
    private fun startDualFansSubscribeAnim() {
        val curState = state
        KLog.info(TAG, "[startDualFansSubscribeAnim] curState:$curState")
        if (curState != STATE_DUAL_SUBSCRIBE) {
            return
        }

        // 刷新动画结束回掉
        val onAnimationEndOrCancel = { animation: Animator? ->
            runOnMainThread {
                binding.run {
                    dualFansSubscribeAnim.visibility = GONE
                    dualFansSubscribeAnim.removeAllAnimatorListeners()
                }

                // 切换到双订阅状态
                val curState = state
                // After the dual subscribe animation, end or cancel leads to STATE_DUAL_GUARD
                // while the view is still in STATE_DUAL_SUBSCRIBE.
                onStateUpdated(STATE_DUAL_GUARD, STATE_DUAL_SUBSCRIBE)
            }
        }

        // 添加取消和结束的监听器
        binding.dualFansSubscribeAnim.run {
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    KLog.info(TAG, "[startDualFansSubscribeAnim] onAnimationCancel")
                    onAnimationEndOrCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    KLog.info(TAG, "[startDualFansSubscribeAnim] onAnimationEnd")
                    onAnimationEndOrCancel(animation)
                }
            })
        }

        // 执行动画
        binding.dualFansSubscribeAnim.run {
            playAnimation()
            visibility = VISIBLE
        }
    }

    /**
     * Acts only in DUAL_SUBSCRIBE; the cancel listener then moves the view to DUAL_GUARD.
     */
    fun stopDualFansSubscribeAnim() {
        val curState = state
        KLog.info(TAG, "[startDualFansSubscribeAnim] curState:$curState")
        if (curState != STATE_DUAL_SUBSCRIBE) {
            return
        }

        // 移除动画
        binding.dualFansSubscribeAnim.cancelAnimation()
    }

    /**
     * Builds a new animator on each call and keeps it in dualFansGuardAnim, so that
     * stopDualFansGuardAnim and onStateUpdated can cancel it.
     */
    private fun startDualFansGuardAnim() {
        val curState = state
        KLog.info(TAG, "[startDualFansGuardAnim] curState:$curState")
        if (curState != STATE_DUAL_UNSUBSCRIBE) {
            return
        }

        // 执行动画
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(
            1f,
            LS_BTN_DUAL_FANS_GUARD_ANIM_MAX_SCALE,
            LS_BTN_DUAL_FANS_GUARD_ANIM_MIN_SCALE,
            LS_BTN_DUAL_FANS_GUARD_ANIM_MAX_SCALE,
            1f).apply {
            // The five values are spread evenly over the run, giving four segments across the 1000
            // ms.
            duration = LS_BTN_DUAL_FANS_GUARD_ANIM_DURATION

            addUpdateListener { animation ->
                val curValue = animation.animatedValue as Float
                binding.run {
                    // The left and right guard icons take the same value, so they pulse together.
                    dualFansGuardLeftIcon.scaleX = curValue
                    dualFansGuardLeftIcon.scaleY = curValue
                    dualFansGuardRightIcon.scaleX = curValue
                    dualFansGuardRightIcon.scaleY = curValue
                }
            }

            // 刷新动画结束回掉
            val animator = this
            val onAnimationEndOrCancel = { animation: Animator? ->
                runOnMainThread {
                    // Removes the update and lifecycle listeners from this animator, then resets
                    // the scales to 1, because a cancel can stop mid-pulse at a value such as
                    // 0.97.
                    animator.removeAllUpdateListeners()
                    animator.removeAllListeners()

                    binding.run {
                        dualFansGuardLeftIcon.scaleX = 1f
                        dualFansGuardLeftIcon.scaleY = 1f
                        dualFansGuardRightIcon.scaleX = 1f
                        dualFansGuardRightIcon.scaleY = 1f
                    }

                    // 切换到双订阅状态
                    val curState = state
                    // Moves the state on only while it is still DUAL_UNSUBSCRIBE; when
                    // onStateUpdated cancels the pulse it has already changed the state, so this
                    // request is dropped.
                    onStateUpdated(STATE_DUAL_GUARD, STATE_DUAL_UNSUBSCRIBE)
                }
            }

            // 添加取消和结束的监听器
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    KLog.info(TAG, "[startDualFansGuardAnim] onAnimationCancel")
                    // The external listener gets onAnimEnd on both cancel and finish, paired with
                    // onAnimStart below.
                    dualFansGuardAnimListener?.onAnimEnd()
                    onAnimationEndOrCancel(animation)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    KLog.info(TAG, "[startDualFansGuardAnim] onAnimationEnd")
                    dualFansGuardAnimListener?.onAnimEnd()
                    onAnimationEndOrCancel(animation)
                }

                override fun onAnimationStart(animation: Animator?) {
                    KLog.info(TAG, "[startDualFansGuardAnim] onAnimationStart")
                    dualFansGuardAnimListener?.onAnimStart()
                }
            })
        }
        valueAnimator.start()
        dualFansGuardAnim = valueAnimator
    }

    /**
     * Acts only while the pulse is running; the cancel resets the scales and the listener moves
     * the view to DUAL_GUARD.
     */
    fun stopDualFansGuardAnim() {
        val curState = state
        KLog.info(TAG, "[stopDualFansGuardAnim] curState:$curState")
        if (curState != STATE_DUAL_UNSUBSCRIBE) {
            return
        }

        dualFansGuardAnim?.cancel()
    }

    /**
     * Holds the last status pushed by the subscription binding; it is false until the first push.
     */
    fun getIsSubscribe() = isSubscribe

    /**
     * The bindings exist only while the view is attached: they are made here and released in
     * onDetachedFromWindow through the same presenter instance.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.bindValue()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.unBindValue()
    }

    /**
     * This listener hears only the start and end of the guard pulse; the two subscribe animations
     * do not report to it.
     */
    fun setDualFansGuardAnimListener(listener: AnimListener?) {
        dualFansGuardAnimListener = listener
    }

    /**
     * Read when the single subscribe animation ends; false sends the view straight to DUAL_GUARD.
     */
    fun setIsShowDualFansGuardAnim(isShow: Boolean) {
        isShowDualFansGuardAnim = isShow
    }

    /**
     * Read when subscribing from SINGLE_UNSUBSCRIBE; false skips to DUAL_GUARD.
     */
    fun setIsShowDualFansSubscribeAnim(isShow: Boolean) {
        isShowDualFansSubscribeAnim = isShow
    }

    /**
     * Read when subscribing from NONE; false skips to DUAL_GUARD.
     */
    fun setIsShowSingleSubscribeAnim(isShow: Boolean) {
        isShowSingleSubscribeAnim = isShow
    }

    /**
     * The left buttons of both fan layouts share this one listener.
     */
    fun setFansClickListener(listener: OnClickListener?) {
        binding.run {
            dualFansSubscribeLeftBtn.setOnClickListener(listener)
            dualFansGuardLeftBtn.setOnClickListener(listener)
        }
    }

    /**
     * Wraps the listener so that a tap sets isClickSubscribeBtn first, which lets the next status
     * flip play its animation; the flag is set even when the listener is null. The single button
     * and the right button of the fan layout share the wrapper.
     */
    fun setSubscribeClickListener(listener: OnClickListener?) {
        val outerListener = OnClickListener { v ->
            isClickSubscribeBtn = true
            listener?.onClick(v)
        }
        binding.run {
            singleSubscribeBtn.setOnClickListener(outerListener)
            dualFansSubscribeRightBtn.setOnClickListener(outerListener)
        }
    }

    fun setGuardClickListener(listener: OnClickListener?) {
        binding.run {
            dualFansGuardRightBtn.setOnClickListener(listener)
        }
    }

    /**
     * Switches the single button style and the four half-button backgrounds between the _l and _p
     * resources.
     */
    fun setStyle(isLandscape: Boolean) {
        if (isLandscape) {
            binding.run {
                singleSubscribeBtn.setStyle(R.style.subscribeBtnStyle)
                dualFansSubscribeLeftBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_left_l)
                dualFansSubscribeRightBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_right_l)
                dualFansGuardLeftBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_left_l)
                dualFansGuardRightBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_right_guard_l)
            }
        } else {
            binding.run {
                singleSubscribeBtn.setStyle(R.style.subscribeBtnStyle_p)
                dualFansSubscribeLeftBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_left_p)
                dualFansSubscribeRightBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_right_p)
                dualFansGuardLeftBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_left_p)
                dualFansGuardRightBtn.setActualImageResource(R.drawable.bg_bg_btn_livesubscribe_right_guard_p)
            }
        }
    }

    /**
     * 订阅过程中的动效监听器
     */
    interface AnimListener {
        fun onAnimStart()

        fun onAnimEnd()
    }

    /**
     * Registers four bindings whose callbacks feed the outer view's update methods through
     * runOnMainThread.
     */
    inner class LiveSubscribeButtonPresenter {
        fun bindValue() {
            ServiceCenter2.getService(ISubscribeComponent::class.java)
                .getSubscribeModule()
                .bindSubscribeStatus(this@LiveSubscribeButtonPresenter, object : ViewBinder<LiveSubscribeButtonPresenter, Int>() {
                    override fun bindView(view: LiveSubscribeButtonPresenter?, status: Int?): Boolean {
                        // Only status 1 counts as subscribed; null or any other value is treated
                        // as unsubscribed.
                        runOnMainThread { updateIsSubscribe(status != null && 1 == status) }
                        return true
                    }
                })

            ServiceCenter2.getService(IBadgeComponent::class.java)
                .getBadgeModule()
                .bindBadgeInfo(this@LiveSubscribeButtonPresenter, object : ViewBinder<LiveSubscribeButtonPresenter, BadgeInfo?>() {
                    override fun bindView(view: LiveSubscribeButtonPresenter?, badgeInfo: BadgeInfo?): Boolean {
                        // A null badge maps to level 0, which updateFansLevel treats as not a fan.
                        runOnMainThread { updateFansLevel(if (badgeInfo != null) badgeInfo.iBadgeLevel.toInt() else DEFAULT_FANS_LEVEL) }
                        return true
                    }
                })

            ServiceCenter2.getService(IGuardInfo::class.java)
                .bindGuardType(this@LiveSubscribeButtonPresenter, object : ViewBinder<LiveSubscribeButtonPresenter, Int>() {
                    override fun bindView(view: LiveSubscribeButtonPresenter?, guardType: Int?): Boolean {
                        // Guard type and level arrive separately, so each callback pairs its new
                        // value with the stored other half; for example, type 3 arriving while the
                        // level is still 0 stays non-guard until a level above 0 arrives.
                        runOnMainThread { updateGuardTypeAndLevel(guardType ?: DEFAULT_GUARD_TYPE, guardLevel) }
                        return true
                    }
                })

            ServiceCenter2.getService(IGuardInfo::class.java)
                .bindGuardLevel(this@LiveSubscribeButtonPresenter, object : ViewBinder<LiveSubscribeButtonPresenter, Int>() {
                    override fun bindView(view: LiveSubscribeButtonPresenter?, guardLevel: Int?): Boolean {
                        // Here guardLevel is the callback's value and guardType is the view's
                        // stored field.
                        runOnMainThread { updateGuardTypeAndLevel(guardType, guardLevel ?: DEFAULT_GUARD_LEVEL) }
                        return true
                    }
                })
        }

        /**
         * Unbinds with the same presenter instance that bindValue used as its key.
         */
        fun unBindValue() {
            ServiceCenter2.getService(ISubscribeComponent::class.java).getSubscribeModule().unBindSubscribeStatus(this)
            ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().unbindBadgeInfo(this)
            ServiceCenter2.getService(IGuardInfo::class.java).unbindGuardType(this)
            ServiceCenter2.getService(IGuardInfo::class.java).unbindGuardLevel(this)
        }
    }

    /**
     * When enabled, clears the button background, shows an image layer loaded from
     * ILiveRoomStyleModule and applies its text colour. When disabled, hides that layer and
     * reapplies the _p button style, whatever the orientation.
     */
    fun updateLiveRoomStyle(enable: Boolean) {
        if (enable) {
            binding.singleSubscribeBtn.background = null
            binding.subscribeBtnLiveRoomStyleBg.visibility = View.VISIBLE
            binding.subscribeBtnLiveRoomStyleBg.loadUri(
                ServiceCenter2.getService(ILiveRoomStyleModule::class.java).getImageUrl(LiveRoomStyleImageType.SUBSCRIBE_BUTTON)
            )
            binding.singleSubscribeBtn.setTextColor(
                ServiceCenter2.getService(ILiveRoomStyleModule::class.java).getColor(LiveRoomStyleColorType.SUBSCRIBE_BTN_TEXT)
            )
        } else {
            binding.subscribeBtnLiveRoomStyleBg.visibility = View.GONE
            binding.singleSubscribeBtn.setStyle(R.style.subscribeBtnStyle_p)
        }
    }
}

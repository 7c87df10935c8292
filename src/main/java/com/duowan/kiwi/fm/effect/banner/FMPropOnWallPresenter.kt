/*
 * Shows prop-on-wall broadcasts as banners in the container view, and slides that view down when
 * flow channels are busy. A banner UI from the effect component is bound to the container when the
 * presenter is built. onStart registers the event handlers and onStop unregisters them. While
 * registered, each broadcast is checked for show mode, pause state and, on Pitaya, game category.
 * The props UI then builds a banner that is queued unless the wall is full. Leaving the channel or
 * turning effects off cancels and stops the banner UI.
 */
package com.duowan.kiwi.fm.effect.banner

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import app.core.LifeCyclePauseListener
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.channel.effect.api.IBannerUI
import com.duowan.kiwi.channel.effect.api.IEffectComponent
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.system.AppConstant
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class FMPropOnWallPresenter(val container: FMPropOnWallContainer) : LifeCyclePauseListener() {
    private var mBannerUI: IBannerUI? = null
    private var mAdjustAnimator: Animator? = null
    companion object {
        private const val TAG = "FMPropOnWall"

        /**
         * 60 dp converted to pixels with the system density; e.g. density 3 gives 180 px for each
         * channel step.
         */
        private val SINGLE_CHANNEL_MARGIN_TOP = (60 * Resources.getSystem().displayMetrics.density).toInt()
    }

    init {
        mBannerUI = ServiceCenter2.getService(IEffectComponent::class.java).createBannerUI().apply {
            // The container's view must be a ViewGroup, or this cast throws while the presenter is
            // being built.
            bindView(container.container as ViewGroup)
        }
    }

    override fun onCreate() {}

    private fun clearAll() {
        mBannerUI?.apply {
            cancel()
            stop()
        }
    }

    override fun onResume() {
    }

    private fun isBannerDisable(): Boolean {
        // Banners are suppressed while the inherited pause flag mPause is set.
        return mPause
    }

    private fun isFMGameId(gameId: Int?): Boolean {
        // Only these four fixed game ids count as FM on Pitaya builds.
        return if (gameId == 4079 || gameId == 3205 || gameId == 5367 || gameId == 4111) {
            true
        } else false
    }

    override fun onPause() {
    }

    override fun onDestroy() {
        mBannerUI?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEffectStateChanged(change: ILiveCommonEvent.OnEffectSwitchChange) {
        if (!change.effectOn) {
            clearAll()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLeaveChannel(leave: LiveChannelEvent.OnLeaveChannel?) {
        clearAll()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSendItemOnWallBroadcast(broadcast: PropsEvents.SendItemOnWallBroadcast) {
        val disable = isBannerDisable()
        val support = isSupportShowMode(broadcast.notice.iShowMode)
        KLog.info(TAG, "onSendItemOnWallBroadcast disable=$disable support=$support")
        if (support && !disable) {
            if (AppConstant.pitaya) {
                // Pitaya 只显示 FM 品类的上墙道具
                val gameId = broadcast.notice?.tInfo?.tPresenterInfo?.iGameId
                if (!isFMGameId(gameId)) return
            }
            mBannerUI?.let {
                val propsUI = ServiceCenter2.getService(IPropsComponent::class.java).getPropUI()
                // When the props UI reports the wall as overflowing, the broadcast is dropped
                // instead of queued.
                val pair = propsUI.isOnWallOverFlow(mBannerUI, broadcast)
                if (pair) {
                    KLog.info(TAG, "half treasure map overflow")
                    return@let
                }
                it.insert(propsUI.createPropsOnWall(broadcast))
            }
        }
    }

    private fun isSupportShowMode(showMode: Int): Boolean {
        // Bit test on 0x4: e.g. showMode 6 (binary 110) passes, 3 (binary 011) fails.
        return showMode and 0x4 == 0x4
    }

    fun onStart() {
        ArkUtils.register(this)
    }

    fun onStop() {
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onFlowChannelChange(info: PropsEvents.FlowChannelChangeInfo) {
        // Among busy channels, picks the one whose bottom edge (topMargin + height) sits lowest.
        // E.g. pos 0 ending at 100 and pos 1 ending at 250 selects pos 1, giving an offset of 2 ×
        // SINGLE_CHANNEL_MARGIN_TOP. With no busy channel or a null list, the offset goes back to
        // 0.
        val maxBottomChannel = info.channelInfo?.filter {
            it.isBusy
        }?.maxByOrNull { it.topMargin + it.height }
        KLog.info(TAG, "onFlowChannelChange select channel=$maxBottomChannel")
        maxBottomChannel?.let {
            updateContainerTopMargin(SINGLE_CHANNEL_MARGIN_TOP * (it.pos + 1))
        } ?: updateContainerTopMargin(0)
    }

    private fun updateContainerTopMargin(moveY: Int) {
        // A running animation is cancelled first so two animators never both drive translationY.
        // The new one starts from the current translation, so an interrupted move continues
        // without a jump.
        mAdjustAnimator?.apply {
            if (isRunning) cancel()
        }
        mAdjustAnimator = ObjectAnimator.ofFloat(container.container, View.TRANSLATION_Y, container.container.translationY, moveY.toFloat()).apply {
            interpolator = DecelerateInterpolator()
            duration = 300L
            start()
        }
    }
}

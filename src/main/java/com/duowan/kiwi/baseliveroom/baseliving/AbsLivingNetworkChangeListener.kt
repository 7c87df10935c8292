/*
 * Responds to network-type changes in a live room. The INetworkChangedListener prompt callbacks
 * refresh or resume playback on the shared LivingSession. When the app is in the foreground, they
 * also post a delayed OtherNetworkTips event. onInterceptNetwork picks changeToWiFi or
 * changeTo2G3G, and both hand the intercept decision to the interceptNetwork lambda supplied by
 * the owner. Free-flow state (auto-play permission, the shown flag for toast 0, the first-free
 * dialog) is read fresh from IFreeFlowModule through ServiceCenter2 on every call, so nothing is
 * cached here.
 */
package com.duowan.kiwi.baseliveroom.baseliving

import app.core.OtherNetworkTips
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.live.listener.INetworkChangedListener
import com.duowan.kiwi.livemedia.LivingSession

/**
 * interceptNetwork's result is returned unchanged from both changeToWiFi and changeTo2G3G.
 */
open class AbsLivingNetworkChangeListener(
    val interceptNetwork: () -> Boolean
) : INetworkChangedListener {

    override fun show2G3GPrompt() {
        KLog.info("AbsLivingFragment", "show2G3GPrompt")
        // Resumes playback on the LivingSession singleton when the 2G/3G prompt is requested.
        LivingSession.getInstance().resumePlayback()
    }

    /**
     * Called first by showWifiPrompt, changeToWiFi and both flow prompt methods, so playback state
     * is refreshed before any toast or tip is scheduled.
     */
    open fun hide2G3GPrompt() {
        KLog.info("AbsLivingFragment", "hide2G3GPrompt")
        LivingSession.getInstance().updatePlaybackState()
    }

    /**
     * app前后台状态
     */
    open fun isAppForeground(): Boolean {
        // Gates both flow-tip paths; when false, showFlowPlayPrompt and showFreeFlowPrompt only
        // refresh playback state.
        return BaseApp.isForeGround()
    }

    /**
     * 首次免流弹窗
     */
    private fun showFirstFreeAlert() {
        // Shows the first-free-card dialog only when the module asks for it and it is not already
        // showing, so repeated free-flow prompts don't open it twice.
        if (ServiceCenter2.getService(IFreeFlowModule::class.java).shouldShowFirstFreeAlert()
                && !ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeFlowDialogHelper().isFirstFreeCardDialogShowing) {
            ServiceCenter2.getService(IFreeFlowModule::class.java).getFreeFlowDialogHelper().showFirstFreeCardDialog(null)
        }
    }

    override fun showWifiPrompt() {
        KLog.info("AbsLivingFragment", "showWifiPrompt")
        hide2G3GPrompt()
        ToastUtil.showToastResId(R.string.a_living_wifi_hint)
    }

    open fun changeToWiFi(): Boolean {
        KLog.info("AbsLivingFragment", "changeToWiFi")
        hide2G3GPrompt()
        return interceptNetwork.invoke()
    }

    /**
     * Unlike changeToWiFi, this does not refresh playback state before asking the lambda.
     */
    open fun changeTo2G3G(): Boolean {
        KLog.info("AbsLivingFragment", "changeTo2G3G")
        return interceptNetwork.invoke()
    }

    override fun showFlowPlayPrompt() {
        hide2G3GPrompt()
        if (isAppForeground()) {
            KLog.info("AbsLivingFragment", "otherLineTip")
            // With 4G auto-play allowed, the tip fires once, guarded by toast flag 0, which is set
            // straight after scheduling. With auto-play off, it fires each time, but only if the
            // user agreed to 2G/3G in the live room; otherwise no tip.
            if (ServiceCenter2.getService(IFreeFlowModule::class.java).isAllow4GAutoPlay
                && !ServiceCenter2.getService(IFreeFlowModule::class.java).isNetworkToastShown(0)) {
                // The event is sent on the main thread after 3000 ms, while the shown flag below
                // is set immediately rather than when the event fires.
                ThreadUtils.runOnMainThread({ ArkUtils.send(OtherNetworkTips()) }, 3000L)
                ServiceCenter2.getService(IFreeFlowModule::class.java).setNetworkToastShown(0)
            } else if (!ServiceCenter2.getService(IFreeFlowModule::class.java).isAllow4GAutoPlay
                && ServiceCenter2.getService(IFreeFlowModule::class.java).is2G3GAgreeLiveRoom) {
                ThreadUtils.runOnMainThread({ ArkUtils.send(OtherNetworkTips()) }, 3000L)
            }
        }
    }

    override fun showFreeFlowPrompt() {
        hide2G3GPrompt()
        if (isAppForeground()) {
            KLog.info("AbsLivingFragment", "freeLineTip")
            // Same as showFlowPlayPrompt, except the auto-play-off branch needs no 2G/3G
            // agreement, and the first-free alert check always follows.
            if (ServiceCenter2.getService(IFreeFlowModule::class.java).isAllow4GAutoPlay
                && !ServiceCenter2.getService(IFreeFlowModule::class.java).isNetworkToastShown(0)) {
                ThreadUtils.runOnMainThread({ ArkUtils.send(OtherNetworkTips()) }, 3000L)
                ServiceCenter2.getService(IFreeFlowModule::class.java).setNetworkToastShown(0)
            } else if (!ServiceCenter2.getService(IFreeFlowModule::class.java).isAllow4GAutoPlay) {
                ThreadUtils.runOnMainThread({ ArkUtils.send(OtherNetworkTips()) }, 3000L)
            }
            showFirstFreeAlert()
        }
    }

    override fun onInterceptNetwork(isWifi: Boolean): Boolean {
        // true routes to changeToWiFi, false to changeTo2G3G.
        return if (isWifi) changeToWiFi() else changeTo2G3G()
    }

}

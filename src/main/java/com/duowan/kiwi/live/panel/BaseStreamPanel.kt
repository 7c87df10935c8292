/*
 * Abstract base for stream panels that adds shared handling of bitrate items on top of AnimPanel.
 * Subclasses can ask whether a rate item is gated, which either raises a login alert or opens the
 * item's enable URL. They can also show a one-time toast for items with enable method 1. The class
 * also reports image-quality-enhance clicks, and subclasses supply the action listener and
 * container width.
 */
package com.duowan.kiwi.live.panel

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.live.model.MultiBitrateInfo
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.dallevex.mtp.utils.Config
import java.util.HashMap
import app.core.ServiceCenter2
import app.core.MapUtils
import app.core.LiveInfo2

abstract class BaseStreamPanel : AnimPanel, IBaseMultiPanel {

    companion object {
        /**
         * Config key for a single flag shared by all rate items, so once it is set it stays true.
         */
        const val HAS_CLICKED_SUPER_GAME_PLAYER_RATE = "HAS_CLICKED_SUPER_GAME_PLAYER_RATE"
    }

    private fun hasClickedSuperGamePlayerRate(): Boolean {
        return Config.getInstance(ArkValue.gContext).getBoolean(HAS_CLICKED_SUPER_GAME_PLAYER_RATE, false)
    }

    private fun setHasClickedSuperGamePlayerRate() {
        Config.getInstance(ArkValue.gContext).setBoolean(HAS_CLICKED_SUPER_GAME_PLAYER_RATE, true)
    }

    /**
     * For an item with iEnableMethod 1, the toast appears only while the flag is false, and then
     * the flag is set. After that, no later item of any kind shows it again.
     */
    fun checkEnableMethod(rateItem: MultiBitrateInfo) {
        if (rateItem.iEnableMethod == 1) {
            if (!hasClickedSuperGamePlayerRate()) {
                ToastUtil.showLongToast(BaseApp.gContext.getString(R.string.msg_blueray_toast_take_rate, rateItem.getDisplayName()))
                setHasClickedSuperGamePlayerRate()
            }
        }
    }

    /**
     * Returns null when the live component has no multi-line module.
     */
    fun getCurrentLiveInfo(): LiveInfo2? {
        val multiLineModule = ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule
        return multiLineModule?.getLiveInfo()
    }

    /**
     * Any item whose iEnable is not 1 is reported as disabled in every branch. For example,
     * iEnable 0 while logged out returns true after the login alert, and the alert is skipped if
     * the current activity is not an Activity.
     */
    fun isDisabled(rateItem: MultiBitrateInfo): Boolean {
        if (rateItem.iEnable != 1) {
            if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
                if (BaseApp.gStack.currentActivity is Activity) {
                    ServiceCenter2.getService(ILoginUI::class.java).loginAlert(BaseApp.gStack.currentActivity as Activity, R.string.loginui_e2)
                }
                return true
            }

            if (rateItem.iEnableMethod == 2) {
                ServiceCenter2.getService(ILiveInfoModule::class.java).setLastSelectedDisplayName(rateItem.getDisplayName())
            }
            // A logged-in user is sent to the item's enable URL; for method 2, the display name is
            // stored first.
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(BaseApp.gContext, rateItem.sEnableUrl)
            return true
        } else {
            return false
        }
    }

    /**
     * Sends the event with the current ref info and a label of 打开 when turnOn is true, or 关闭
     * otherwise.
     */
    fun reportClickImageQualityEnhance(turnOn: Boolean) {
        val parmas = HashMap<String, String>()
        MapUtils.put(parmas, "label", if (turnOn) "打开" else "关闭")
        val refInfo = RefManager.getInstance().currentReportRefInfo
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/Live/VideoQualityEnhance", refInfo, parmas)
    }


    abstract override fun setActionListener(actionListener: IBaseMultiPanel.ActionListener?)

    abstract override fun setContainerWidth(width: Int)

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
}

/*
 * Handles taps on the live-room beauty menu. Each click handler checks its preconditions through
 * IBeautyCallback, reports a stat event and opens the matching panel. Each handler also records in
 * showBackground whether the menu background should come back. onDismiss later reads that flag and
 * passes it to IBeautyManagerCallback, so a click only affects the dismissal that follows it.
 */
package com.dallevex.live.beauty.provider.manager.impl

import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkValue
import com.dallevex.live.beauty.api.IFaceService
import com.dallevex.live.beauty.provider.api.IBeautyCallback
import com.dallevex.live.beauty.provider.iinterface.IBeautyManagerCallback
import com.dallevex.live.beauty.provider.iinterface.IBeautyMenuClick
import core.BeautyMenuLayout
import app.core.MagicsStateHolder
import app.core.ServiceCenter
import app.core.StatReporter2
import app.core.ToastUtil3
import java.lang.ref.WeakReference

class SimpleBeautyMenuClick(
    activity: FragmentActivity?,
    menuLayoutConfig: BeautyMenuLayout.Config?,
    mCallback: IBeautyManagerCallback?,
    mIBeautyCallback: IBeautyCallback?,
    isShowGiftCount: Boolean
) : IBeautyMenuClick {
    /**
     * Held weakly so this handler does not keep a finished activity alive; onClickBeauty and
     * onClickEffect return early once it has been collected.
     */
    @JvmField
    val mActivity: WeakReference<FragmentActivity?> = WeakReference(activity)
    @JvmField
    val mCallback: IBeautyManagerCallback? = mCallback
    @JvmField
    val mIBeautyCallback: IBeautyCallback? = mIBeautyCallback
    var menuLayoutConfig: BeautyMenuLayout.Config? = menuLayoutConfig
    @JvmField
    val isShowGiftCount: Boolean = isShowGiftCount
    /**
     * Handlers that open a panel set this true first and set it false only after the panel is
     * actually opened, so a click that is blocked leaves the background restored.
     */
    @JvmField
    var showBackground = true

    override fun onDismiss(byUser: Boolean) {
        // A dismissal by the user always shows the background; otherwise the last click decides.
        // For example, after onClickBeauty opened its dialog the flag is false, so a dismissal not
        // made by the user passes false.
        mCallback?.setBeautyVisible(byUser || showBackground)
    }

    override fun onClickMaterial() {
        showBackground = true
        val beautyCallback = mIBeautyCallback ?: return
        // Returns before the stat event when a 3D virtual model is live or the material panel may
        // not open, leaving showBackground true.
        if (beautyCallback.is3DVirtualModelLiving(true)) {
            return
        }
        if (!beautyCallback.canOpen("material", true)) {
            return
        }
        showBackground = false
        StatReporter2.event("zs/click/live/material", "助手/点击/直播间/素材")
        beautyCallback.startTextWidgetActivity(mActivity.get(), isShowGiftCount)
    }

    override fun onClickVirtual() {
        mCallback?.let {
            // If the virtual panel is showing, the background stays hidden on dismiss; with no
            // manager callback the flag keeps whatever the previous click left.
            showBackground = !it.isVirtualShowing()
        }
    }

    override fun onClickBeauty() {
        showBackground = true
        val activity = mActivity.get() ?: return
        val menuLayoutConfig = this.menuLayoutConfig ?: return
        val beautyCallback = mIBeautyCallback ?: return

        if (beautyCallback.isVirtualModelLiving()) {
            return
        }
        if (!beautyCallback.canOpen("beauty", true)) {
            return
        }
        showBackground = false
        StatReporter2.event("zs/click/live/beauty", "助手/点击/直播间/美颜")
        val faceService = ServiceCenter.getInstance().getService(IFaceService::class.java)
        // Picks the dialog by orientation; only the landscape one also takes the config's landLeft
        // offset.
        if (MagicsStateHolder.getInstance().isLandscape) {
            faceService?.showLandBeautyDialog(
                activity.supportFragmentManager,
                menuLayoutConfig.left,
                menuLayoutConfig.landLeft,
                menuLayoutConfig.top,
                menuLayoutConfig.bottom
            )
        } else {
            faceService?.showPortBeautyDialog(
                activity.supportFragmentManager,
                menuLayoutConfig.left,
                menuLayoutConfig.top,
                menuLayoutConfig.bottom,
            )
        }
    }

    override fun onClickSmartAssist() {
        mCallback?.let {
            showBackground = !it.isVirtualShowing()
        }
    }

    override fun onClickGestureMagic() {
        showBackground = true
        val beautyCallback = mIBeautyCallback ?: return
        if (beautyCallback.isVirtualModelLiving()) {
            return
        }
        if (!beautyCallback.canOpen("gesture", true)) {
            return
        }
        mCallback?.apply {
            // Follows the same pattern, keyed on the effect panel; this handler reports no event
            // and opens nothing.
            showBackground = !isEffectShowing()
        }
    }

    override fun onClickEffect() {
        showBackground = true
        val activity = mActivity.get() ?: return
        val beautyCallback = mIBeautyCallback ?: return

        if (beautyCallback.isVirtualModelLiving()) {
            return
        }
        // During an image live the effects entry is refused with a toast, and showBackground stays
        // true.
        if (beautyCallback.isImageLive()) {
            ToastUtil3.builder()
                .setType(1)
                .showToast(
                    ArkValue.gContext.getString(2131823069)
                )
            return
        }
        showBackground = false
        StatReporter2.event("zs/click/live/special effects/entrance", "助手/点击/直播间/特效/入口")
        beautyCallback.showAIWidgetDialogFragment(activity)
    }

    /**
     * Has no override, so it is outside IBeautyMenuClick and callers need this concrete type; the
     * background stays hidden while the material panel is showing.
     */
    fun onClickThemeTemplate() {
        mCallback?.apply {
            showBackground = !isMaterialShowing()
        }
    }

}

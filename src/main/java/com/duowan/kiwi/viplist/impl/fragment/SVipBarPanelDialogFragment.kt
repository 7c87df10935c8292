/*
 * Shows a React Native popup for a SuperVipBarPanel notice inside a dialog anchored to the bottom
 * of the screen. The companion show() puts the notice into the fragment arguments. The notify
 * delegate reads it back, and routerParams hands it to the RN page as a Base64 string under
 * "superBarPanel". The dialog dismisses itself when the RN side posts its close event.
 * setupViewParam sizes the root container from the screen's shorter side and runs again when the
 * view is created and when the configuration changes.
 */
package com.duowan.kiwi.viplist.impl.fragment

import android.app.Dialog
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core.DialogSystemUiHelper
import app.core.ScreenUtils
import com.duowan.HUYA.SuperVipBarPanel
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.api.rn.BaseRNDialogFragment
import com.duowan.kiwi.hybrid.base.react.HYRNPostEventToNativeEvent
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.toBase64String
import com.duowan.kiwi.viplist.impl.R
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.math.min

class SVipBarPanelDialogFragment : BaseRNDialogFragment() {

    companion object {
        fun show(notify: SuperVipBarPanel) {
            val activity = BaseApp.gStack.currentActivity

            // The dialog is only shown when the current activity can still host a fragment
            // transaction; otherwise the notice is logged as dropped.
            if (activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed) {
                val dialog = SVipBarPanelDialogFragment().apply {
                    arguments = bundleOf(
                        "data" to notify
                    )
                }
                dialog.show(activity.supportFragmentManager, "LiveRoomPopupRnDialogFragment")
            } else {
                KLog.error("LiveRoomPopupRnDialogFragment", "activity invalid")
            }
        }
    }

    /**
     * Reads the "data" argument that show() stores, with a new SuperVipBarPanel passed as the
     * delegate's default.
     */
    private val notify: SuperVipBarPanel by argument("data", SuperVipBarPanel())

    override fun getRnUri(): Uri {
        return Uri.parse("?hyaction=newrn&rnmodule=kiwi-SuperVipBarPanelPopup&rnentry=SuperVipBarPanelPopup")
    }

    /**
     * This is recomputed on each read, so the notice is serialized again every time.
     */
    override val routerParams: Bundle?
        get() = bundleOf("superBarPanel" to notify.toBase64String())

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAutoClose(event: HYRNPostEventToNativeEvent.EventPayload) {
        // Every event name other than the close event is ignored.
        when (event.eventName) {
            "kNotificationSuperVipBarPanelPopupClose" -> safeDismiss()
            else -> {}
        }
    }

    private fun setupViewParam() {
        // Example: a 1080x2340 screen gives 1080 in either orientation, so the container is
        // 1080x1080 in portrait and 1080 wide by full height in landscape.
        val shortSide = min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val container: View? = findViewById(R.id.root_container)
        // When root_container isn't found, sizing is skipped, but the system UI step below still
        // runs.
        if (container != null) {

            container.layoutParams?.let {
                if (isLandSpace()) {
                    (it as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
                    it.width = shortSide
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    (it as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
                    it.width = shortSide
                    it.height = shortSide
                }
                // The params are assigned back so the view picks up the changed width, height and
                // gravity.
                container.layoutParams = it
            }
        }

        if (useContextSystemVisibility()) {
            DialogSystemUiHelper.applySystemVisibility(dialog, activity)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window gravity matches the container's bottom-centre gravity; a dimAmount of 0.5
        // half-dims the content behind the dialog.
        dialog.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        dialog.window?.attributes?.dimAmount = 0.5f

        return dialog
    }

    /**
     * Rotation swaps which side is shorter, so the container is sized again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // 监听屏幕旋转
        setupViewParam()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so that root_container is already present in the created view.
        setupViewParam()
    }

    override fun getRnTag(): String {
        return "SVipBarPanelDialogFragment-RN"
    }
}

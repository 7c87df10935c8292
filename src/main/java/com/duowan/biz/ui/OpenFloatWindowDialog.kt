/*
 * Shows a non-cancelable floating-window permission dialog once the live room has started another
 * app or a landing page. The companion show() runs the checks: a helper flag is set, the context
 * is a live FragmentActivity, no fragment already has the tag, and the stored suppression time has
 * passed. It then builds an instance, fills in listeners and report fields, and calls the instance
 * show(). A companion-level shown flag blocks a second dialog until dismiss, a failed show or
 * onDestroy clears it. The checkbox writes the suppression time under KEY_SHOW_TIME, which the
 * companion reads before the next show.
 */
package com.duowan.biz.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.helper.OpenFloatPermissionHelper
import com.duowan.kiwi.ui.widget.GradientButton
import com.duowan.kiwi.ui.widget.OutlinedButton
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.DensityUtil
import app.core.MapUtils
import app.core.ServiceCenter2
import java.util.HashMap

class OpenFloatWindowDialog : BaseDialogFragment() {

    /**
     * Set only by the companion show() and run from the button click handlers just before the
     * dialog dismisses.
     */
    private var mOnNegativeClickListener: View.OnClickListener? = null

    private var mOnPositiveClickListener: View.OnClickListener? = null

    /**
     * The four lateinit views are assigned in initView() from onViewCreated, so onResume and
     * onConfigurationChanged can read mRootView.
     */
    private lateinit var mRootView: FrameLayout

    private lateinit var mCheckBox: ImageView

    private lateinit var mBtnPositive: GradientButton

    private lateinit var mBtnNegative: OutlinedButton

    /**
     * Sent as popup_type; while it is NONE_FLOAT, reportDialogEvent sends nothing.
     */
    private var mFloatingType = NONE_FLOAT

    /**
     * Sent as setting_type: APP_SETTING when the system float permission is already on, else
     * SYSTEM_SETTING; NONE_SETTING suppresses reports.
     */
    private var mJumpTarget = NONE_SETTING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.transparent_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Dialog windows are centred; the layout is inflated without attaching to the container.
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        return inflater.inflate(R.layout.dialog_float_window_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The width and immersive mode are applied again on every resume, since the dialog window
        // may be re-laid out.
        fixBugWidthNotMatch()
        hideSystemNavigationBar()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The shown flag lives in the companion, so it is shared by every instance. A second
        // dialog is refused until dismiss(), a failed show or onDestroy clears it.
        if (isAdded || shown) {
            return
        }
        // remove old dialog
        shown = true
        // A fragment left under the same tag is looked up so it can be removed before the new
        // show.
        val dialogFragment = manager.findFragmentByTag(tag)
        if (dialogFragment != null) {
            manager.beginTransaction().remove(dialogFragment)
            KLog.error(TAG, "Current dialogFragment has exits, remove it.")
        }
        // super.show can throw, for example after the activity state is saved. The error is logged
        // instead of crashing, and shown is cleared again.
        try {
            super.show(manager, tag)
            reportDialogEvent("show/universal_popup")
            KLog.info(TAG, "$TAG show now.")
        } catch (e: Exception) {
            shown = false
            KLog.error(TAG, e.message)
        }
    }

    override fun onDestroy() {
        shown = false
        super.onDestroy()
    }

    override fun dismiss() {
        try {
            // The state-loss variant lets dismissal run after the host state is saved; shown is
            // reset only if this returns normally.
            super.dismissAllowingStateLoss()
            shown = false
            KLog.info(TAG, "$TAG dismiss now.")
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
    }

    private fun hideSystemNavigationBar() {
        val localActivity = activity
        if (localActivity != null) {
            val window = localActivity.window
            // Only when the host activity already hides the navigation bar does the dialog go
            // fullscreen and reapply the immersive flags, so the bar stays hidden while the dialog
            // shows.
            if (window != null && ((window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) {
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
            }
        }

    }

    /**
     * Sets the root view to 280 dp, converted to pixels, and to wrap-content height; returns early
     * when there is no dialog or window yet.
     */
    private fun fixBugWidthNotMatch() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val size = Point()
        val display = window.windowManager.defaultDisplay
        display.getSize(size)
        mRootView.layoutParams.width = DensityUtil.dip2px(BaseApp.gContext, 280)
        mRootView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fixBugWidthNotMatch()
    }

    @SuppressLint("NewApi")
    private fun initView() {
        mRootView = findViewById(R.id.floating_permission_root_view)
        mCheckBox = findViewById(R.id.floating_permission_check_box)
        mBtnPositive = findViewById(R.id.floating_permission_positive_btn)
        mBtnNegative = findViewById(R.id.floating_permission_negative_btn)

        //Do not cancel any more after touch outside.
        isCancelable = false
        // The dialog starts unchecked and writes 0, so it can appear again later unless the user
        // ticks the box.
        mCheckBox.isSelected = false
        doCheckBoxSelectEvent(mCheckBox.isSelected)

        mCheckBox.setOnClickListener {
            // Each tap flips the state and rewrites the stored time, so the last state before a
            // button press is the one kept.
            mCheckBox.isSelected = !mCheckBox.isSelected
            doCheckBoxSelectEvent(mCheckBox.isSelected)
        }

        mBtnPositive.setOnClickListener {
            // Helper state is cleared before the caller's listener runs, so the listener sees the
            // cleared flags.
            OpenFloatPermissionHelper.clearAllState()
            mOnPositiveClickListener?.onClick(it)
            reportDialogEvent("click/universal_popup", "go")
            dismiss()
        }

        mBtnNegative.setOnClickListener {
            OpenFloatPermissionHelper.clearAllState()
            mOnNegativeClickListener?.onClick(it)
            reportDialogEvent("click/universal_popup", "wait")
            dismiss()
        }
    }

    private fun doCheckBoxSelectEvent(isSelected: Boolean) {
        if (isSelected) {
            val nowTime = System.currentTimeMillis()
            // do not show again for one week
            val showTime = nowTime + 604800000L
            Config.getInstance(context).setLong(KEY_SHOW_TIME, showTime)
        } else {
            // A stored 0 passes the currentTime > showTime check at any real time.
            Config.getInstance(context).setLong(KEY_SHOW_TIME, 0)
        }
    }

    /**
     * An instance built by the companion show() always has both fields set, because that show()
     * returns unless a helper flag is set.
     */
    private fun reportDialogEvent(ekey: String, button: String? = null) {
        val reportMap = HashMap<String, String>()
        if (mFloatingType == NONE_FLOAT) {
            return
        }
        if (mJumpTarget == NONE_SETTING) {
            return
        }
        MapUtils.put(reportMap, "popup_type", mFloatingType)
        MapUtils.put(reportMap, "setting_type", mJumpTarget)
        //如果为空 则不上报
        button?.run { MapUtils.put(reportMap, "button_name", this) }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(ekey, reportMap)
    }

    companion object {
        @JvmField
        val TAG: String = OpenFloatWindowDialog::class.java.simpleName
        const val KEY_SHOW_TIME = "key_open_float_window_show_time"
        const val INSIDE_FLOAT = "app_minilive_limits"
        const val OUTSIDE_FLOAT = "outer_app_minilive_limits"
        const val NONE_FLOAT = "none_minilive_limits"
        const val SYSTEM_SETTING = "0"
        const val APP_SETTING = "1"
        const val NONE_SETTING = "-1"

        /**
         * Shared by all instances; only this class can change it.
         */
        var shown = false
            private set

        @JvmStatic
        @JvmOverloads
        fun show(context: Context?, systemFloatOn: Boolean, onPositiveClickListener: View.OnClickListener? = null, onNegativeClickListener: View.OnClickListener? = null) {
            // At least one of the two helper flags must be set, or no dialog is built.
            if (!OpenFloatPermissionHelper.liveRoomHasStartOtherApp && !OpenFloatPermissionHelper.liveRoomHasStartLanding) {
                KLog.error(TAG, "Not start any other app and landing page from live room, return.")
                return
            }
            // The !is check also rejects a null context.
            if (context !is FragmentActivity) {
                KLog.error(TAG, "Context is null or isn't fragmentActivity, return.")
                return
            }
            if (context.isDestroyed || context.isFinishing) {
                KLog.error(TAG, "Activity is destroyed or finishing, return.")
                return
            }
            val supportFragmentManager = context.supportFragmentManager
            // A dialog already attached under TAG blocks another from being added.
            if (supportFragmentManager.findFragmentByTag(TAG) != null) {
                KLog.error(TAG, "Current dialogFragment has exits, return.")
                return
            }
            val currentTime = System.currentTimeMillis()
            val showTime = Config.getInstance(context).getLong(KEY_SHOW_TIME, 0)
            // Example: ticking at T stores T + 604800000, so calls up to that exact millisecond
            // are refused.
            if (currentTime > showTime) {
                val openFloatWindowDialog = OpenFloatWindowDialog()
                openFloatWindowDialog.mOnPositiveClickListener = onPositiveClickListener
                openFloatWindowDialog.mOnNegativeClickListener = onNegativeClickListener
                openFloatWindowDialog.mJumpTarget = if (systemFloatOn) APP_SETTING else SYSTEM_SETTING
                // If both flags are set, the landing page wins and INSIDE_FLOAT is reported.
                openFloatWindowDialog.mFloatingType = if (OpenFloatPermissionHelper.liveRoomHasStartLanding) INSIDE_FLOAT else if (OpenFloatPermissionHelper.liveRoomHasStartOtherApp) OUTSIDE_FLOAT else NONE_FLOAT
                openFloatWindowDialog.show(supportFragmentManager, TAG)
            } else {
                KLog.error(TAG, "Current time cannot show dialog, return.")
            }
        }
    }
}

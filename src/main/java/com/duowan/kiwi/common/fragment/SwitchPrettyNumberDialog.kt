/*
 * A non-cancelable dialog that shows two ID entries, an old one and a new one, each as either
 * plain text or a colored "pretty number" card with a loaded outline image, plus two buttons that
 * run optional listeners and then close it. The static `show` checks that the context is a live
 * FragmentActivity with no fragment already under TAG, builds an instance, sets its data and
 * listeners, and calls the instance `show`. That call is guarded by the companion `shown` flag,
 * which every instance shares. Once the view is created, `initView` inflates the two ViewStubs and
 * fills them. `onResume` and configuration changes then resize the root and may switch the window
 * to immersive mode.
 */
package com.duowan.kiwi.common.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.R
import com.duowan.kiwi.common.base.model.MyPrettyNumberModel
import com.duowan.kiwi.ui.widget.GradientButton2
import com.duowan.kiwi.ui.widget.OutlinedButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DensityUtil

class SwitchPrettyNumberDialog : BaseDialogFragment() {
    private lateinit var mRootView: FrameLayout
    private lateinit var mOldHuyaIdLayout: FrameLayout
    private lateinit var mNewHuyaIdLayout: FrameLayout
    private lateinit var mBtnPositive: GradientButton2
    private lateinit var mBtnNegative: OutlinedButton
    /**
     * Set by the companion `show` before the fragment is shown. When one is null,
     * `showHuyaIdByItsType` does nothing for that side, so its inflated views keep their layout
     * defaults.
     */
    private var mOldIdInfo: MyPrettyNumberModel? = null
    private var mNewIdInfo: MyPrettyNumberModel? = null
    /**
     * These view references stay null until `initView` finds them inside the inflated stubs, and
     * the two `any…Null` checks read them to decide whether a stub still needs inflating.
     */
    private var mOldNormalHyIdText: TextView? = null
    private var mNewNormalHyIdText: TextView? = null
    private var mOldPrettyHyIdText: TextView? = null
    private var mNewPrettyHyIdText: TextView? = null
    private var mOldPrettyHyIdCard: FrameLayout? = null
    private var mNewPrettyHyIdCard: FrameLayout? = null
    private var mOldPrettyHyIdOutline: SimpleDraweeView? = null
    private var mNewPrettyHyIdOutline: SimpleDraweeView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_No_Border_Radius)
    }

    @SuppressLint("NewApi")
    private fun initView() {
        mRootView = findViewById(R.id.switch_huya_id_dlg_root)
        mBtnPositive = findViewById(R.id.switch_huya_id_dlg_positive_btn)
        mBtnNegative = findViewById(R.id.switch_huya_id_dlg_negative_btn)
        // `initView` assigns all four old-side views together, so this is true only while that
        // stub has not yet been inflated by this instance. A ViewStub replaces itself when
        // inflated, so it can only be inflated once.
        if (anyOldHyIdViewNull()) {
            mOldHuyaIdLayout = (findViewById(R.id.switch_id_old_layout) as ViewStub).inflate() as FrameLayout
            mOldNormalHyIdText = mOldHuyaIdLayout.findViewById(R.id.normal_huya_id)
            mOldPrettyHyIdText = mOldHuyaIdLayout.findViewById(R.id.pretty_huya_id)
            mOldPrettyHyIdCard = mOldHuyaIdLayout.findViewById(R.id.pretty_huya_card)
            mOldPrettyHyIdOutline = mOldHuyaIdLayout.findViewById(R.id.pretty_huya_card_outline)
            // The data has to be in `mOldIdInfo` already at this point, because the views are
            // filled right after they are found.
            showHuyaIdByItsType(true)
        }
        if (anyNewHyIdViewNull()) {
            mNewHuyaIdLayout = (findViewById(R.id.switch_id_new_layout) as ViewStub).inflate() as FrameLayout
            mNewNormalHyIdText = mNewHuyaIdLayout.findViewById(R.id.normal_huya_id)
            mNewPrettyHyIdText = mNewHuyaIdLayout.findViewById(R.id.pretty_huya_id)
            mNewPrettyHyIdCard = mNewHuyaIdLayout.findViewById(R.id.pretty_huya_card)
            mNewPrettyHyIdOutline = mNewHuyaIdLayout.findViewById(R.id.pretty_huya_card_outline)
            showHuyaIdByItsType(false)
        }

        // Back presses and outside touches no longer close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
        // The caller's listener runs first, and `dismiss` then clears the shared `shown` flag.
        mBtnPositive.setOnClickListener {
            mOnPositiveClickListener?.onClick(it)
            dismiss()
        }
        mBtnNegative.setOnClickListener {
            mOnNegativeClickListener?.onClick(it)
            dismiss()
        }
    }

    private fun anyOldHyIdViewNull(): Boolean {
        return mOldNormalHyIdText == null ||
                mOldPrettyHyIdText == null ||
                mOldPrettyHyIdCard == null ||
                mOldPrettyHyIdOutline == null
    }

    private fun anyNewHyIdViewNull(): Boolean {
        return mNewNormalHyIdText == null ||
                mNewPrettyHyIdText == null ||
                mNewPrettyHyIdCard == null ||
                mNewPrettyHyIdOutline == null
    }

    /**
     * `idType` 0 takes the plain-text path and 1 takes the card path. Any other value, such as 2,
     * or null info leaves the views exactly as inflated.
     */
    private fun showHuyaIdByItsType(isOldOne: Boolean) {
        val idInfo = if (isOldOne) mOldIdInfo else mNewIdInfo
        if (idInfo != null) {
            // 0: normal id, 1: pretty number
            when (idInfo.idType) {
                0 -> showNormalHyId(isOldOne, idInfo)
                1 -> showPrettyHyId(isOldOne, idInfo)
            }
        }
    }

    /**
     * Hides the pretty card and puts `huyaId` into the plain text view. The other pretty views are
     * left untouched.
     */
    private fun showNormalHyId(isOldOne: Boolean, idInfo: MyPrettyNumberModel) {
        val normalHyIdText = if (isOldOne) mOldNormalHyIdText else mNewNormalHyIdText
        val prettyHyIdCard = if (isOldOne) mOldPrettyHyIdCard else mNewPrettyHyIdCard
        prettyHyIdCard?.visibility = View.GONE
        normalHyIdText?.apply {
            visibility = View.VISIBLE
            text = idInfo.huyaId
        }
    }

    /**
     * Mirror of `showNormalHyId`: it hides the plain text, shows the card, colors the card text
     * with `idColor`, and loads `outlineUrl` into the outline view through ImageLoader.
     */
    private fun showPrettyHyId(isOldOne: Boolean, idInfo: MyPrettyNumberModel) {
        val normalHyIdText = if (isOldOne) mOldNormalHyIdText else mNewNormalHyIdText
        val prettyHyIdCard = if (isOldOne) mOldPrettyHyIdCard else mNewPrettyHyIdCard
        val prettyHyIdText = if (isOldOne) mOldPrettyHyIdText else mNewPrettyHyIdText
        val prettyHyIdOutline = if (isOldOne) mOldPrettyHyIdOutline else mNewPrettyHyIdOutline
        normalHyIdText?.apply { visibility = View.GONE }
        prettyHyIdCard?.apply { visibility = View.VISIBLE }
        prettyHyIdText?.apply {
            text = idInfo.huyaId
            setTextColor(idInfo.idColor)
        }
        ImageLoader.getInstance().displayImage(idInfo.outlineUrl, prettyHyIdOutline)
    }

    /**
     * Only the companion `show` sets the listeners. When one is null, its button just dismisses
     * the dialog.
     */
    private var mOnPositiveClickListener: View.OnClickListener? = null

    private var mOnNegativeClickListener: View.OnClickListener? = null

    override fun show(manager: FragmentManager, tag: String?) {
        // An instance that is already added returns here without touching the shared flag.
        if (isAdded) {
            return
        }

        // The flag lives in the companion object, so it is shared by every instance. While one
        // dialog is up, any further show call returns here. Dismiss, destroy or a failed show clears it.
        if (shown) return
        // The flag is set before `super.show`, so a second call made while this one is in progress
        // is blocked too.
        shown = true

        // Any fragment already under the same tag is removed first. The companion `show` returns
        // early when one exists under TAG, so this step matters for direct calls to this method.
        val dialog = manager.findFragmentByTag(tag)
        if (dialog != null) {
            manager.beginTransaction().remove(dialog).commitAllowingStateLoss()
            KLog.error(TAG, "Current dialogFragment has exits, remove it.")
        }
        try {
            super.show(manager, tag)
            KLog.info(TAG, "$TAG show now.")
        } catch (e: Exception) {
            // The flag is cleared after a failed show so that it does not block every later
            // attempt.
            shown = false
            KLog.error(TAG, e.message)
        }
    }

    /**
     * Clearing the flag here covers teardown that never goes through `dismiss`, such as the host
     * activity being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        shown = false
    }

    /**
     * `dismissAllowingStateLoss` avoids the state-loss exception after the host has saved its
     * state. The flag is cleared only when that call returns normally, and otherwise it stays set
     * until `onDestroy`.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
            shown = false
            KLog.info(TAG, "$TAG dismiss now.")
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
    }

    companion object {
        private val TAG = SwitchPrettyNumberDialog::class.java.simpleName
        /**
         * Anyone can read the flag, but only this class can write it. Because it lives in the
         * companion, one open dialog blocks `show` on every other instance.
         */
        var shown = false
            private set

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context?,
            oldIdInfo: MyPrettyNumberModel?,
            newIdInfo: MyPrettyNumberModel?,
            onPositiveClickListener: View.OnClickListener? = null,
            onNegativeClickListener: View.OnClickListener? = null) {
            // A null context also fails this check, since null is not a FragmentActivity.
            if (context is FragmentActivity) {
                if (!context.isDestroyed && !context.isFinishing) {
                    val fragmentManager = context.supportFragmentManager

                    // An existing fragment under TAG is kept as it is, and this call becomes a
                    // no-op.
                    val dialog = fragmentManager.findFragmentByTag(TAG)
                    if (dialog != null) {
                        KLog.error(TAG, "Current dialogFragment has exits, return.")
                        return
                    }

                    // The fields are assigned before `show`, so they are in place by the time
                    // `initView` runs on view creation.
                    val dialogFragment = SwitchPrettyNumberDialog().apply {
                        mOldIdInfo = oldIdInfo
                        mNewIdInfo = newIdInfo
                        mOnPositiveClickListener = onPositiveClickListener
                        mOnNegativeClickListener = onNegativeClickListener
                    }

                    dialogFragment.show(fragmentManager, TAG)
                } else {
                    KLog.error(TAG, "Activity is destroyed or finishing, return.")
                }
            } else {
                KLog.error(TAG, "Context is null or isn't fragmentActivity, return.")
            }
        }
    }

    /**
     * Returns early when there is no dialog or window yet. Otherwise it forces the root to 280 dp,
     * converted to pixels, with wrapped height.
     */
    private fun fixBugWidthNotMatch() {
        dialog ?: return
        dialog!!.window ?: return

        val display = dialog!!.window!!.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        mRootView.layoutParams.width = DensityUtil.dip2px(BaseApp.gContext, 280)
        mRootView.layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * Runs on every resume, so the width and immersive settings are applied again each time the
     * dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        fixBugWidthNotMatch()
        hideSystemNavigationBar()
    }

    private fun hideSystemNavigationBar() {
        val activity = activity
        if (activity != null && activity.window != null) {
            val window = activity.window
            val decorView = window.decorView
            val visibility = decorView.systemUiVisibility

            // Only when the activity's decor already has the hide-navigation bit set does the
            // dialog go fullscreen. If the bit is clear, nothing changes.
            if (visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
                // 全屏显示
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Plain assignment replaces the decor's whole flag set with these five, so any
                // other flags the activity had set are dropped.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Centers the dialog window. The safe call skips this if there is no dialog yet.
        dialog?.window?.setGravity(Gravity.CENTER)
        // `attachToRoot` is false because the fragment machinery attaches the returned view
        // itself.
        return inflater.inflate(R.layout.cqspcode_merge_notice_switch_pretty_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initView` looks views up by ID, so it has to run after the view tree exists.
        initView()
    }

    /**
     * After a rotation or other configuration change, the fixed 280 dp width is applied again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fixBugWidthNotMatch()
    }
}

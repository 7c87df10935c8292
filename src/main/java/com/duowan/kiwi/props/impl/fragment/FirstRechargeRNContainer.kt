/*
 * Shows a dialog fragment that hosts a React Native page built asynchronously from a fixed URI.
 * The dialog sits at the bottom centre in portrait and at the end edge in landscape, and its
 * content frame is sized from the shorter screen side. When the RN fragment arrives it replaces
 * the frame's content. A configuration change or a tap on the close button dismisses the dialog.
 */
package com.duowan.kiwi.props.impl.fragment

import android.app.Dialog
import android.app.DialogFragment
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.dallevex.mtp.logwrapper.KLog
import java.lang.ref.WeakReference
import app.core.ScreenUtils
import app.core.ServiceCenter2

class FirstRechargeRNContainer : BaseDialogFragment() {

    companion object {
        const val TAG = "FirstRechargeRNContainer"
        const val RN_TAG = "FirstRechargeRN"

        val ANCHOR_URI: Uri? = Uri.parse("?hyaction=newrn&rnmodule=kiwi-FirstCharge&rnentry=FirstCharge")
    }

    private fun isLandSpace(): Boolean {
        return resourceSafely.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closing instead of relaying out keeps the portrait or landscape placement chosen at
        // creation from going stale.
        closeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RNCommonDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // END follows layout direction, so in right-to-left layouts the landscape dialog sits on
        // the left.
        var gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        if (isLandSpace()) {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        dialog.window?.setGravity(gravity)
        val params = dialog.window?.attributes
        // Half-dims the activity behind the dialog.
        params?.dimAmount = 0.5f
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.props_fragment_first_recharge_rn, container, false)
        return view ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            closeDialog()
        }

        // On a 1080 by 2340 screen, w is 1080 in either orientation. Portrait then gets a 1080
        // square frame, and landscape gets a 1080-wide frame at full height, since -1 is
        // MATCH_PARENT.
        val w = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        val container = findViewById<View>(R.id.fl_container)
        container?.let {
            val layoutParams = container.layoutParams
            layoutParams?.let {
                if (isLandSpace()) {
                    (layoutParams as? FrameLayout.LayoutParams)?.let {
                        it.gravity = Gravity.BOTTOM or Gravity.END
                    }
                    layoutParams.width = w
                    layoutParams.height = -1
                } else {
                    (layoutParams as? FrameLayout.LayoutParams)?.let {
                        it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
                    layoutParams.width = w
                    layoutParams.height = w
                }
                container.layoutParams = layoutParams
            }
        }

        // The callback may arrive after the dialog is gone, so only a weak reference is held; if
        // the fragment has been collected or has lost its activity, the result is dropped.
        val weakThis = WeakReference<FirstRechargeRNContainer>(this)
        ServiceCenter2.getService(IDynamicResInterceptor::class.java).createRNFragmentWithUriAsync(
            ANCHOR_URI, null, null, null,
            {
                KLog.info(TAG, "progress: $it")
            }, {
                val container = weakThis.get() ?: return@createRNFragmentWithUriAsync
                if (it != null && container.activity != null && !container.activity!!.isFinishing) {
                    // commitAllowingStateLoss lets the replacement go through even after state has
                    // been saved, accepting that it may be lost on restore.
                    container.childFragmentManager?.beginTransaction()?.replace(R.id.fl_container, it, RN_TAG)?.commitAllowingStateLoss()
                }
            })
    }

    private fun closeDialog() {
        activity?.let {
            // No dismissal is attempted while the host activity is finishing, and with no activity
            // nothing happens.
            if (it.isFinishing) {
                return
            }
            dismissAllowingStateLoss()
        }
    }

    override fun useContextSystemVisibility(): Boolean {
        return true
    }
}

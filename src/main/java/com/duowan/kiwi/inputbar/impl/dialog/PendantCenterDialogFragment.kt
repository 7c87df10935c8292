/*
 * Shows the pendant center as a full-screen dialog whose content is a React Native fragment
 * created asynchronously. show checks login and the activity before adding the dialog.
 * onCreateView picks a landscape or portrait layout and onStart stretches the window.
 * onViewCreated builds the launch parameters and adds the RN fragment into the container once the
 * callback delivers it. Any configuration change dismisses the dialog instead of rebuilding it.
 */
package com.duowan.kiwi.inputbar.impl.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.core.OrientationUtil
import app.core.ServiceCenter2.getService
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.YybHelper
import com.duowan.kiwi.api.IDynamicResInterceptor
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

/**
 *
 * PendantCenterDialogFragment  挂件中心
 */
class PendantCenterDialogFragment : BaseDialogFragment() {

    companion object {
        const val PENDANT_CENTER_RN_FRAGMENT_TAG = "HYRNPendantCenterDialogFragment"
        const val TAG = "PendantCenterDialogFragment"

        /**
         * JvmOverloads gives Java callers a one-argument show. When the bundle is null, the tabkey
         * passed to the RN fragment is null.
         */
        @JvmOverloads
        fun show(activity: Activity?, bundle: Bundle? = null) {
            // When loginAlert returns false, nothing is shown.
            if (!getService(ILoginUI::class.java).loginAlert(activity, R.string.kiwi_need_login_feature)) {
                return
            }
            // A null, non-FragmentActivity or finishing activity is logged and ignored, because
            // the dialog needs its supportFragmentManager.
            if (activity !is FragmentActivity || activity.isFinishing) {
                KLog.error(TAG, "PendantCenter open failed cause activity invalid")
                return
            }
            val fragment = PendantCenterDialogFragment()
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }


    /**
     * dismissAllowingStateLoss does not require state to be unsaved. Any exception it throws is
     * logged rather than propagated, so callers such as the mask click and onConfigurationChanged
     * never fail.
     */
    private fun safeDismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (err: Exception) {
            KLog.error(TAG, "dismiss error ${err.message}")
        }
    }

    /**
     * The layout is chosen by orientation only in onCreateView, and screen_type is sent only once.
     * Closing here keeps the dialog from showing content built for the previous orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        safeDismiss()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PendantCenterDialogFragmentTheme);
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On builds where YybHelper.isYYb is true, the navigation bar is hidden for this dialog.
        if(YybHelper.isYYb()) {
            dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (OrientationUtil.isLandscape()) {
            inflater.inflate(R.layout.dialog_pendant_center_land, container, false)
        } else {
            inflater.inflate(R.layout.dialog_pendant_center, container, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT in both directions, together with FLAG_FULLSCREEN, makes the dialog cover
        // the whole screen. The flags assignment replaces the window's existing flag value with
        // this single flag.
        dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.let {
            val lp = it.attributes
            lp?.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
            it.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the mask view dismisses the dialog through the same guarded path.
        view.findViewById<View>(R.id.mask_view)?.setOnClickListener {
            safeDismiss()
        }

        // When the view is recreated and a child with this tag already exists, the RN content is
        // not requested again.
        if (childFragmentManager.findFragmentByTag(PENDANT_CENTER_RN_FRAGMENT_TAG) != null) {
            KLog.info(TAG, "onViewCreated rn fragment existed")
            return
        }

        val params = Bundle()
        params.putString("tabkey", arguments?.getString("tabkey"))
        // screen_type is "1" in landscape and "0" in portrait, matching the layout chosen in
        // onCreateView.
        params.putString("screen_type",if (OrientationUtil.isLandscape()) "1" else "0")
        params.putInt("liveroom_type",getService(ILiveInfoModule::class.java).liveInfo.sourceType)
        // The callback can run after the dialog or its activity is gone. It therefore returns
        // early on a null fragment, on a missing, finishing or destroyed activity, or when a child
        // with the tag exists. Otherwise it adds the fragment to fl_container_view with
        // commitAllowingStateLoss, so the add still goes through after state is saved.
        getService(IDynamicResInterceptor::class.java).createRNFragmentWithUriAsync(
            Uri.parse("?hyaction=newrn&rnmodule=kiwi-PendantCenter&rnentry=PendantCenter&rntitle=%E6%8C%82%E4%BB%B6%E4%B8%AD%E5%BF%83"),
            params,
            null,
            null,
            null,
            {
                if (it == null) return@createRNFragmentWithUriAsync
                val activity = activity ?: return@createRNFragmentWithUriAsync
                if (activity.isFinishing || activity.isDestroyed) return@createRNFragmentWithUriAsync
                //必须提前检查一次再做压根add
                if (childFragmentManager.findFragmentByTag(PENDANT_CENTER_RN_FRAGMENT_TAG) != null) {
                    return@createRNFragmentWithUriAsync
                }
                childFragmentManager
                    .beginTransaction()
                    ?.add(R.id.fl_container_view, it)
                    ?.commitAllowingStateLoss()
            }
        )
    }


}

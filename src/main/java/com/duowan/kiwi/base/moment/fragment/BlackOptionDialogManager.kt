/*
 * Shows and hides one option dialog fragment under a fixed tag, and turns enabled toggle events
 * into toasts. show first checks that the activity can still run fragment actions and that the
 * user is logged in. If both hold, one transaction removes any earlier dialog with the same tag
 * and shows a new one carrying the params in its arguments bundle. hide removes whatever fragment
 * holds that tag.
 */
package com.duowan.kiwi.base.moment.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.ServiceCenter2
import app.core.ToggleInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

object BlackOptionDialogManager {

    @JvmField
    val TAG = "BlackOptionDialogManager"
    const val BUNDLE_KEY_PARAMS = "black_option_bundle_key_prams"

    init {
        // Runs once, when the object is first accessed, so onBlackUserEvent receives events only
        // from then on.
        ArkUtils.register(this)
    }

    /**
     * Returns false when fragment actions can't run in the activity's current state, or when the
     * user isn't logged in; in the second case a login prompt is shown instead of the dialog.
     */
    private fun isValidToShow(activity: FragmentActivity): Boolean {
        if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state")
            return false
        }
        if (!ServiceCenter2.getService(ILoginModule::class.java).isLogin) {
            ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_tips, "")
            return false
        }
        return true
    }

    fun show(activity: FragmentActivity, params: BlackOptionDialogParams) {
        if (!isValidToShow(activity)) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val oldDialog = fragmentManager.findFragmentByTag(TAG)
        // Replace any dialog that is still attached under the same tag
        if (oldDialog is BlackOptionDialogFragment) {
            fragmentTransaction.remove(oldDialog)
        }

        val dialog = BlackOptionDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_KEY_PARAMS, params)
        dialog.arguments = bundle
        // Showing through the same transaction makes removing the old dialog and adding the new
        // one commit together.
        dialog.show(fragmentTransaction, TAG)
    }

    fun hide(activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing) {
            KLog.info(TAG, "[show] activity state error")
            return
        }
        val fragmentManager = activity.supportFragmentManager
        val oldDialog = fragmentManager.findFragmentByTag(TAG)
        oldDialog?.let {
            // commitAllowingStateLoss means the removal does not throw if the activity has already
            // saved its state.
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onBlackUserEvent(event: ToggleInfo) {
        // Only enabled events produce a toast with the event's label; disabled ones are ignored.
        if (event.enabled) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onBlackUserEvent,is success:${event.enabled},result:${event.label}")
            }
            ToastUtil.showToast(event.label)
        }
    }
}

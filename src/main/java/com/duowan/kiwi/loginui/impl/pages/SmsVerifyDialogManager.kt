/*
 * Keeps a single SmsVerifyDialog under one fixed fragment tag and stores the SmsDown prompt and
 * uid that the dialog reads in onViewCreated. show replaces any existing dialog in the same
 * transaction, and hide removes it by that tag.
 */
package com.duowan.kiwi.loginui.impl.pages

import androidx.fragment.app.FragmentActivity

import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.data.VerifyStrategy

/**
 * 动态验证码弹窗，非页面，基于activity生命周期
 */
object SmsVerifyDialogManager {

    const val TAG = "SmsVerifyDialogManager"

    /**
     * Process-wide state holding empty values until the first show.
     */
    var mCurrentSmsDown: VerifyStrategy.SmsDown = VerifyStrategy.SmsDown("", "", "")

    var mCurrentUid: Long = 0L

    fun show(activity: FragmentActivity, params: VerifyStrategy.SmsDown, uid: Long) {
        KLog.info("SmsVerifyDialogManager", "show,$params")
        // If this check fails, the method returns before params are stored.
        if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) return

        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val old = fragmentManager.findFragmentByTag("SmsVerifyDialogManager")
        if (old is SmsVerifyDialog) {
            // The old dialog is removed in the same transaction that adds the new one, so at most
            // one stays attached.
            transaction.remove(old)
        }

        // These are set before show, whose commit runs later, so the new dialog reads these
        // values.
        mCurrentSmsDown = params
        mCurrentUid = uid

        SmsVerifyDialog().show(transaction, "SmsVerifyDialogManager")
    }

    fun hide(activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing) {
            KLog.info("SmsVerifyDialogManager", "[show] activity state error")
            return
        }
        val fragmentManager = activity.supportFragmentManager
        val old = fragmentManager.findFragmentByTag("SmsVerifyDialogManager")
        if (old != null) {
            // Allowing state loss lets the removal go ahead even after the activity has saved its
            // state.
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss()
        }
    }
}

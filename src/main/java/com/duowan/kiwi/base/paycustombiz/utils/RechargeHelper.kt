/*
 * Shows a bind-phone dialog with the given tips over the top Activity, and does nothing if the top
 * context is not an Activity; the positive button opens phone binding.
 */
package com.duowan.kiwi.base.paycustombiz.utils

import android.app.Activity
import android.content.DialogInterface
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.ui.widget.BindPhoneDialog

fun showRechargeNeedBindPhone(tips: String?) {
    (BaseApp.gStack.topContext as? Activity)?.let { activity ->
        BindPhoneDialog(activity).also {
            it.setOnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    RouterHelper.startBindPhone(activity)
                }
            }
            it.setLogoutDismiss(true)
        }.show(tips)
    }
}

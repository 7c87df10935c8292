/*
 * Shows two alert dialogs on the current activity. One offers Wi-Fi settings when there is no
 * network. The other offers a choice about using mobile data and reports it through
 * OnDialogClickListener. Each dialog is kept in a static field while it is shown. A call returns
 * early if the stored dialog is still showing, and the dismiss listener clears the field. Building
 * happens inside runOnUiThread, so callers need not be on the UI thread, and nothing happens when
 * there is no current activity.
 */
package com.duowan.kiwi.gamedownload

import android.app.Activity
import android.content.DialogInterface
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.widget.KiwiAlert
import app.core.SystemActivityLauncher

/**
 * 提示切换网络对话框
 *
 */
object NetWorkDialogHelper {

    const val TAG = "NetWorkDialogHelper"

    /**
     * In the switch dialog, onPositive follows the positive button and onNegative follows any
     * other button. onRefuse follows a dismissal with no button click.
     */
    interface OnDialogClickListener {
        fun onPositive()

        fun onNegative()

        fun onRefuse()
    }

    /**
     * Set from show() and reset to null by the dialog's dismiss listener, so a later call can
     * build a fresh dialog.
     */
    @JvmField
    var mNoNetWorkDialog: KiwiAlert? = null
    @JvmField
    var mSwitchNetworkDialog: KiwiAlert? = null

    @JvmStatic
    fun showNoNetWorkDialog() {
        val currentActivity = BaseApp.gStack.currentActivity as Activity?
        if (mNoNetWorkDialog?.isShowing == true) {
            return
        }
        currentActivity?.runOnUiThread {
            val builder = KiwiAlert.Builder(currentActivity)
            builder.setTitle(R.string.g_d_no_netwrok_title)
                    .setMessage(R.string.g_d_no_netwrok_message)
                    .setNegativeButton(R.string.g_d_dialog_button_cancel)
                    .setPositiveButton(R.string.g_d_no_netwrok_ok)
                    .setOnClickListener { dialog, which ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                // The positive button opens Wi-Fi settings; the negative button
                                // has no action of its own.
                                SystemActivityLauncher.openWifiSettings(currentActivity)
                            }
                            DialogInterface.BUTTON_NEGATIVE -> {
                            }
                        }
                    }
                    .setOnDismissListener {
                        mNoNetWorkDialog = null
                    }
            mNoNetWorkDialog = builder.show()
        }
    }

    @JvmStatic
    fun showSwitchNetwork(listener: OnDialogClickListener?) {
        val currentActivity = BaseApp.gStack.currentActivity as Activity?
        if (mSwitchNetworkDialog?.isShowing == true) {
            return
        }
        currentActivity?.runOnUiThread {
            val builder = KiwiAlert.Builder(currentActivity)
            builder.setTitle(R.string.g_d_switch_network)
                    .setMessage(R.string.g_d_use_mobile)
                    .setNegativeButton(R.string.g_d_continue)
                    .setPositiveButton(R.string.g_d_setting)
                    .setOnClickListener { dialog, which ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                listener?.onPositive()
                            }
                            else -> {
                                // The else branch covers the negative button and any other button
                                // id, opening Wi-Fi settings before notifying the listener.
                                SystemActivityLauncher.openWifiSettings(currentActivity)
                                listener?.onNegative()
                            }

                        }
                        // Storing the button id in the message view's tag marks the dialog as
                        // answered for the dismiss listener; if the cast fails, the tag stays null
                        // and dismissal reports onRefuse.
                        try {
                            (dialog as KiwiAlert).message.tag = which
                        } catch (e: Exception) {
                            KLog.error(TAG, "showSwitchNetwork error：$e")
                        }
                    }
                    .setOnDismissListener {
                        try {
                            val tag = (it as KiwiAlert).message.tag
                            // A null tag means no button was clicked before dismissal.
                            if (tag == null && listener != null) {
                                listener.onRefuse()
                            }
                        } catch (e: java.lang.Exception) {
                            KLog.error(TAG, "showSwitchNetwork onDismissListener error：$e")
                        }
                        // Cleared last so the guard above lets the next call show a new dialog.
                        mSwitchNetworkDialog = null
                    }
            mSwitchNetworkDialog = builder.show()
        }
    }

}

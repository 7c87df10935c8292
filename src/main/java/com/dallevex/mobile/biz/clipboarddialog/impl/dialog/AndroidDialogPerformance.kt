/*
 * Shows a popup's message box as a native alert dialog and turns its buttons into navigation
 * actions. show() takes at most three buttons from the message box and adds a placeholder button
 * if there are none. It binds each button by position to the neutral, negative or positive slot.
 * The companion click handler maps the clicked slot back to the same list index. A weak reference
 * in the companion object, shared by all instances, stops a second alert from opening while one is
 * still showing. On dismissal, the box's close action URL is opened.
 */
package com.dallevex.mobile.biz.clipboarddialog.impl.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.duowan.HUYA.MessageBox
import com.duowan.HUYA.MessageButton
import com.duowan.HUYA.PopupWindow
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mobile.biz.clipboarddialog.api.DialogPerformance
import com.dallevex.mtp.utils.FP
import app.core.ListUtils
import app.core.ServiceCenter2
import java.lang.ref.WeakReference

class AndroidDialogPerformance(private val popupWindow: PopupWindow): DialogPerformance {


    companion object {
        /**
         * Holds the last alert shown, for every instance. The reference is weak, so this static
         * field does not keep a closed dialog alive; show() reads it to skip opening a second
         * alert.
         */
        private var loginMessageDialog: WeakReference<KiwiAlert?>? = null

        /**
         * Maps the clicked slot back to the index it was bound to in show(): positive to 2,
         * negative to 1, neutral to 0. The size checks keep a missing index from being read. The
         * chosen button's non-empty action URL is opened on the current activity, and its name is
         * reported as a click event.
         */
        private fun showLoginButtonClick(buttonList: List<MessageButton>, dialog: DialogInterface, which: Int) {
            when(which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    if (buttonList.size > 2) {
                        val button = ListUtils.get(buttonList, 2, null)!!
                        KLog.info("OperatingDialogManager", " login message click:${button.sName}")
                        if (!FP.empty(button.sActionURL)) {
                            ServiceCenter2.getService(ISpringBoard::class.java)
                                .iStart(BaseApp.gStack.currentActivity as Activity, button.sActionURL, "")
                        }
                        ServiceCenter2.getService(IReportModule::class.java).event("Click/LoginWindow", button.sName)
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    if (buttonList.size > 1) {
                        val button = ListUtils.get(buttonList, 1, null)!!
                        KLog.info("OperatingDialogManager", " login message click:${button.sName}")
                        if (!FP.empty(button.sActionURL)) {
                            ServiceCenter2.getService(ISpringBoard::class.java)
                                .iStart(BaseApp.gStack.currentActivity as Activity, button.sActionURL, "")
                        }
                        ServiceCenter2.getService(IReportModule::class.java).event("Click/LoginWindow", button.sName)
                    }
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    if (buttonList.isNotEmpty()) {
                        val button = ListUtils.get(buttonList, 0, null)!!
                        KLog.info("OperatingDialogManager", " login message click:${button.sName}")
                        if (!FP.empty(button.sActionURL)) {
                            ServiceCenter2.getService(ISpringBoard::class.java)
                                .iStart(BaseApp.gStack.currentActivity as Activity, button.sActionURL, "")
                        }
                        ServiceCenter2.getService(IReportModule::class.java).event("Click/LoginWindow", button.sName)
                    }
                }
            }
        }

        /**
         * Runs on every dismissal and opens the message box's close action URL on the current
         * activity, if that URL is non-empty.
         */
        private fun showLoginDismiss(messageBox: MessageBox, dialog: DialogInterface) {
            KLog.info("OperatingDialogManager", " login message dismiss")
            if (!FP.empty(messageBox.sActionOnClose)) {
                ServiceCenter2.getService(ISpringBoard::class.java)
                    .iStart(BaseApp.gStack.currentActivity as Activity, messageBox.sActionOnClose, "")
            }
        }
    }

    override fun show(context: Context) {
        var showDialog = loginMessageDialog?.get()
        // A previous alert that is still visible wins, and this call does nothing.
        if (showDialog != null && showDialog.isShowing) {
            return
        }
        // Without a message box nothing is built, and the stored reference stays as it was.
        val messageBox: MessageBox = popupWindow.tMessageBox ?: return
        val builder = KiwiAlert.Builder(context)
        if (!FP.empty(messageBox.sTitle)) {
            builder.setTitle(messageBox.sTitle)
        } else {
            // An empty or missing title is passed as null instead of an empty string.
            builder.setTitle(null)
        }
        builder.setMessage(messageBox.sMsgBody)
        val buttonList = mutableListOf<MessageButton>()
        val buttons: List<MessageButton> = messageBox.tButtons ?: emptyList()
        // Only the first three buttons fit the three slots; for example, five buttons keep indices
        // 0, 1 and 2.
        if (buttons.size > 3) {
            ListUtils.addAll(buttonList, ListUtils.subListCopy(buttons, 0, 3, arrayListOf()), false)
        } else {
            ListUtils.addAll(buttonList, buttons, false)
        }
        // Ensures at least one button, with an empty action URL, so the alert can always be
        // closed.
        if (buttonList.isEmpty()) {
            val button = MessageButton()
            button.sActionURL = ""
            button.sName = "取消"
            ListUtils.add(buttonList, button)
        }
        var index = 0
        // first button is neutral, second negative, the rest positive
        for (messageButton in buttonList) {
            when (index++) {
                // The flag passed is whether the button has a non-empty action URL.
                0 -> builder.setNeutralButton(messageButton.sName, !FP.empty(messageButton.sActionURL))
                1 -> builder.setNegativeButton(messageButton.sName, !FP.empty(messageButton.sActionURL))
                else -> builder.setPositiveButton(messageButton.sName, !FP.empty(messageButton.sActionURL))
            }
        }
        // The lambda captures the trimmed list, so the slot indices line up with the mapping in
        // showLoginButtonClick.
        builder.setOnClickListener { dialog, which -> showLoginButtonClick(buttonList, dialog, which) }
        builder.setCancelable(false)
        builder.setOnDismissListener { dialog -> showLoginDismiss(messageBox, dialog) }
        showDialog = builder.show()
        // Stored after show so that a later call to show() sees this alert as visible.
        loginMessageDialog = WeakReference(showDialog)
        ServiceCenter2.getService(IReportModule::class.java).event("Pageview/LoginWindow")
    }
}

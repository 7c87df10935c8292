/*
 * Shows an action dialog for a tapped barrage over the current top activity and sends its repeat
 * and report actions to the tip-off, login and event-reporting services. The companion's
 * showArDialog decides whether the barrage can be repeated and packs a ContentMessage, the screen
 * id and the status into the arguments bundle. It shows the dialog only when the top context is a
 * live FragmentActivity whose state is not yet saved. onReportClick reads the message back through
 * mMessage. For a mute action it opens the tip-off UI; otherwise, after a login check, it opens
 * the nested BarrageReportDialog, which reuses the landscape report dialog but sets its content
 * and window widths to wrap content.
 */
package com.duowan.kiwi.tipoff.impl.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core.ReportHelper3
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.base.barrage.IBarrageComponent
import com.duowan.kiwi.base.barrage.IPubReportModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoComponent
import com.duowan.kiwi.tipoff.api.ITipOffComponent
import com.duowan.kiwi.tipoff.api.message.ContentMessage
import com.duowan.kiwi.tipoff.api.message.UserMessage
import com.duowan.kiwi.ui.utils.ClickUtil
import com.duowan.pubscreen.api.output.ISpeakerBarrage

class ArChatTextClickDialog : VerticalChatTextClickDialog() {

    override fun initViews(rootView: View?) {
        super.initViews(rootView)
    }

    /**
     * Logs a click event tagged with the activity ref and location before the parent handles the
     * repeat itself.
     */
    override fun onRepeatClick(isMute: Boolean) {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/danmu_plus_one", RefManager.getInstance().getActivityRefWithLocation(activity, "公屏"))
        super.onRepeatClick(isMute)
    }

    /**
     * Logs the report click, records the bubble report with !isMute as the second flag, and
     * dismisses, even when no dialog opens because the top context is not a usable
     * FragmentActivity; only a null mMessage skips all of this.
     */
    override fun onReportClick(isMute: Boolean) {
        val context = BaseApp.gStack.topContext
        val contentMessage = mMessage ?: return
        if (context is FragmentActivity && !context.isFinishing) {
            if (isMute) {
                // A mute action goes straight to the tip-off UI with a UserMessage built from the
                // barrage's uid, nickname and content.
                val userMessage = UserMessage(contentMessage.uid, contentMessage.nickName, contentMessage.content, 2, 0)
                ServiceCenter2.getService(ITipOffComponent::class.java).getTipOffUI().show(context.supportFragmentManager, userMessage)
            } else {
                // For a report, loginAlert must return true before the report dialog opens; when
                // it returns false, nothing is shown here.
                if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(context, R.string.avd_login_alert)) {
                    BarrageReportDialog.showARReport(context.supportFragmentManager, contentMessage)
                }
            }
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/danmu_report", RefManager.getInstance().getActivityRefWithLocation(activity, "公屏"))
        ReportHelper3.reportBubbleReport(contentMessage.content, !isMute, contentMessage.isRepeatable)
        // dismissAllowingStateLoss does not throw if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "ArChatTextClickDialog"

        /**
         * Returns true only when the dialog was actually shown. It returns false for a throttled
         * click, a null barrage, a missing or finishing FragmentActivity, a null fragment manager,
         * or a BaseActivity whose state is already saved.
         */
        fun showArDialog(barrage: ISpeakerBarrage?, multiScreenId: String?, switchStatus: Int): Boolean {
            if (!ClickUtil.canClick()) {
                return false
            }
            if (barrage == null) {
                return false
            }

            // A barrage stays repeatable only if it says so, the presenter has repeat enabled, and
            // it was not sent by the logged-in user; for example, your own repeatable barrage ends
            // up not repeatable.
            var isRepeatable = barrage.isRepeatable
            if (isRepeatable) {
                val bEnabled = ServiceCenter2.getService(IPresenterInfoComponent::class.java).getPresenterInfoModule().isBarrageRepeatEnabled
                if (!bEnabled || barrage.uid == ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().uid) {
                    isRepeatable = false
                }
            }
            if (isRepeatable) {
                // clickBarrage runs before the show checks below, so it still runs when the dialog
                // later fails to show.
                ServiceCenter2.getService(IBarrageComponent::class.java).getPubTextModule().clickBarrage()
            }

            val contentMessage = ContentMessage(barrage.uid, barrage.nickName, barrage.content, isRepeatable)
            val dialog = ArChatTextClickDialog()
            val bundle = Bundle()
            bundle.putSerializable("key_report_message", contentMessage)
            bundle.putString("key_report_id", multiScreenId)
            // switchStatus is stored in its string form; for example, 1 becomes "1".
            bundle.putString("key_report_status", switchStatus.toString())
            dialog.arguments = bundle
            val activity = BaseApp.gStack.topContext
            if (activity is FragmentActivity && !activity.isFinishing) {
                val fragmentManager = activity.supportFragmentManager ?: return false
                // Showing a fragment after state is saved would throw, so the method returns false
                // instead.
                if (activity is BaseActivity && activity.hasStateSaved()) {
                    return false
                }
                dialog.show(fragmentManager, TAG)
                // The bubble-show report is sent only after the dialog has been shown.
                ReportHelper3.reportBubbleShow(barrage.content, !ServiceCenter2.getService(IPubReportModule::class.java).isPrivilegeUser, isRepeatable)

            } else {
                return false
            }
            return true
        }
    }

    class BarrageReportDialog : LandscapeBarrageReportDialog() {
        override fun initViews(rootView: View?) {
            super.initViews(rootView)
            rootView?: return
            // When the content view exists, its width is switched to WRAP_CONTENT so it sizes to
            // its content.
            val mContentReport = rootView.findViewById<View>(R.id.bubble_report_content_gl)
            if (mContentReport != null) {
                val layoutParams = mContentReport.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                mContentReport.layoutParams = layoutParams
            }
        }

        override fun onStart() {
            super.onStart()
            // The dialog's window exists only once the dialog is created, which is why this runs
            // in onStart; a missing window or missing attributes leave the parent's sizing
            // unchanged.
            val window: Window = dialog?.window ?: return
            val layoutParams: WindowManager.LayoutParams? = window.attributes
            layoutParams ?: return
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        companion object {
            const val TAG = "BarrageReportDialog"
            /**
             * Does nothing if either the manager or the message is null.
             */
            fun showARReport(manager: FragmentManager?, contentMessage: ContentMessage?) {
                manager ?: return
                contentMessage ?: return
                val dialog = BarrageReportDialog()
                val bundle = Bundle()
                bundle.putSerializable("key_report_message", contentMessage)
                dialog.arguments = bundle
                dialog.show(manager, TAG)
            }
        }
    }
}

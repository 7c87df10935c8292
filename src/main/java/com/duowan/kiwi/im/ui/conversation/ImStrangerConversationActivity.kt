/*
 * Screen hosting IMStrangerConversationFragment, built from the launch intent. It asks the login
 * helper to ensure login when the object is constructed, and it swaps the action bar's standard
 * parts for an inflated custom header. The header's buttons close the screen, open permission
 * settings, or ask for confirmation before marking every session read. The last two act on the
 * hosted fragment only when it is an IMStrangerConversationFragment.
 */
package com.duowan.kiwi.im.ui.conversation

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.SingleFragmentActivity
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "im/imStrangerConversation", desc = "未订阅的人对话")
class ImStrangerConversationActivity : SingleFragmentActivity() {
    init {
        ServiceCenter2.getService(ILoginComponent::class.java).loginEnsureHelper.ensureLogin(this)
    }

    override fun initFragment(data: Intent?): Fragment {
        return IMStrangerConversationFragment.newInstance(data)
    }

    override fun initActionBar() {
        // Without a support action bar, no custom header is built and none of the buttons below
        // exist.
        val actionBar = supportActionBar ?: return

        // A value of zero with this mask clears the logo, home, up arrow and title, leaving the
        // custom view set below as the only content.
        actionBar.setDisplayOptions(0, ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_TITLE)

        // Inflated with no parent, so no container supplies layout parameters for the root; every
        // lookup below uses safe calls.
        val customView = layoutInflater.inflate(2131492929, null)
        customView?.findViewById<View>(R.id.tv_cancel)?.run {
            setOnClickListener { finish() }
        }
        customView?.findViewById<ImageView>(R.id.iv_btn_setting)?.run {
            // Navigates, reports the click, then tells the fragment the reminder was shown; the
            // safe cast skips that last step if another fragment is hosted.
            setOnClickListener {
                // Inside run, this is the ImageView, so the activity is named explicitly as the
                // context.
                RouterHelper.toIMPermissionSetting(this@ImStrangerConversationActivity)
                ServiceCenter2.getService(IReportModule::class.java).event("Click/UnsubscribeMessages/Setting")
                (fragment as? IMStrangerConversationFragment)?.markRemindShown()
            }
        }
        customView?.findViewById<ImageView>(R.id.iv_btn_mark_all_read)?.run {
            setOnClickListener { onMarkAllReadClicked() }
        }

        customView?.findViewById<TextView>(R.id.tv_title)?.run {
            setText(2131824105)
        }

        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setCustomView(customView)
    }

    private fun onMarkAllReadClicked() {
        // Copied to a local so the type check smart-casts it, and the dialog callback later acts
        // on that same fragment instance.
        val fragment = fragment
        if (fragment is IMStrangerConversationFragment) {
            val builder = KiwiAlert.Builder(this@ImStrangerConversationActivity)
            builder.setMessage(2131824101)
            builder.setPositiveButton(2131824099)
            builder.setNegativeButton(2131821197)
            // Only the positive button marks sessions read; any other button value, such as the
            // negative one, is reported as a cancel.
            builder.setOnClickListener { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/UnsubscribeMessages/AllRead/Yes")
                    fragment.markAllSessionRead()
                } else {
                    ServiceCenter2.getService(IReportModule::class.java).event("Click/UnsubscribeMessages/AllRead/Cancel")
                }
            }
            builder.show()
        }
    }

}

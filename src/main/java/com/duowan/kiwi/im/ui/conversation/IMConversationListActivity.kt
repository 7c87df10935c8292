/*
 * Message center screen. On creation it asks the login helper to ensure login. It fills its single
 * fragment slot with IMConversationList2Fragment, built from the launching intent. It hides both
 * the toolbar and the support action bar, so only the fragment's own views show.
 */
package com.duowan.kiwi.im.ui.conversation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.R
import androidx.fragment.app.Fragment
import app.core.ServiceCenter2
import app.core.UnbindViewRefs
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.ui.conversation.coversation2.IMConversationList2Fragment
import com.duowan.kiwi.ui.widget.SingleFragmentActivity
import com.draviria.krouter.annotation.RouterPath
import com.draviria.krouter.hyaction.RelativeHyAction

/**
 * The annotations register this screen under a router path and a hyAction name, so it can be
 * opened through either, and attach a reference tag.
 */
@RefTag(name = "消息页面", type = 0)
@RouterPath(path = "im/iMConversationList")
@RelativeHyAction(hyAction = "messagecenter")
class IMConversationListActivity: SingleFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation from saved state, so the login check
        // repeats each time the activity is rebuilt.
        ServiceCenter2.getService(ILoginComponent::class.java).loginEnsureHelper.ensureLogin(this)
    }

    override fun initFragment(data: Intent?): Fragment {
        // The launching intent goes to the fragment as is, together with the fixed values -1 and
        // null.
        return IMConversationList2Fragment.newInstance(data, -1, null)
    }

    override fun initActionBar() {
        // Assumes the layout holds a Toolbar with this id; if it does not, findViewById returns
        // null and setting visibility throws.
        findViewById<Toolbar>(R.id.action_bar).visibility = View.GONE
        // Safe call: when no support action bar is set, this step does nothing.
        supportActionBar?.hide()
    }

    private fun onSettingClicked() {
        RouterHelper.toIMSetting(this)
        val refInfo: RefInfo = UnbindViewRefs.takeUnbindViewRef("消息设置入口")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/NoticeCenter/Setting", refInfo)
    }

    private fun onSubscribeEntryClicked() {
        RouterHelper.imContactList(this)
        val refInfo: RefInfo = UnbindViewRefs.takeUnbindViewRef("我订阅的人入口")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/NoticeCenter/ContactsBtn", refInfo)
    }

}

package com.duowan.kiwi.im.interact

import android.content.Intent
import androidx.fragment.app.Fragment
import app.core.ServiceCenter2
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.interact.interact2.IMInteraction2Fragment
import com.duowan.kiwi.ui.widget.SingleFragmentActivity
import com.draviria.krouter.annotation.RouterPath

/**
 * The interaction messages page (comments, likes and @ of moments), opened by the "im/iMInteract"
 * route; key_jump_uid of the intent reaches the fragment with the other extras.
 */
@RouterPath(path = "im/iMInteract", desc = "互动消息")
class IMInteractActivity : SingleFragmentActivity() {

    init {
        ServiceCenter2.getService(ILoginComponent::class.java).loginEnsureHelper.ensureLogin(this)
    }

    override fun initFragment(data: Intent?): Fragment {
        return IMInteraction2Fragment.newInstance(data, IMInteraction2Fragment.MESSAGE_ALL)
    }
}

/*
 * Embeds a mini-app in this fragment and passes it the viewed user's id, nickname and avatar URL.
 * The three values come from fragment arguments. Once the view exists, the fragment reads the
 * mini-app id from dynamic config, builds the mini-app fragment and adds it as a child into the
 * container.
 */
package com.dallevex.pitaya.accompany.intimaterelationship

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkValue
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.kotlinext.argument
import app.core.MiniAppProvider
import app.core.ServiceCenter2

class PitayaRelationshipFragment : Fragment() {

    /**
     * Falls back to 0 when the argument is absent; the nick and avatar URL fall back to empty
     * strings.
     */
    private val uid by argument("user_id", 0L)
    private val avatarUrl by argument("avatar_url", "")
    private val nick by argument("nick", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_personal_relationship2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored child already fills the container, so adding another would stack a second
        // mini-app.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        // The config value wins when present; otherwise the default depends on whether the app
        // runs in the test environment.
        val extUUID = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(
            "personal_relationship_ext_uuid", if (ArkValue.isTestEnv()) "htdi0wd6" else "9dyb4gpu"
        )
        val miniAppInfo = MiniAppProvider.getMiniApp().globalMiniAppExtender.getMiniAppInfo("huyaext", extUUID)
        // Nick and avatar URL are URL-encoded so spaces or '&' cannot break the query string; uid
        // is numeric and appended as is.
        val fragment = MiniAppProvider.getMiniApp().miniAppUI.createMiniAppGlobal(
            "huyaext", extUUID, miniAppInfo,
            "?from=homepage" +
                "&uid=" + uid +
                "&name=" + Uri.encode(nick) +
                "&avatarUrl=" + Uri.encode(avatarUrl)
        )
        // Unlike commit(), this does not throw if the host's state is already saved, but the add
        // can be lost on restore.
        childFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }
}

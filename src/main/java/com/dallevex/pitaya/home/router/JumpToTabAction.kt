/*
 * Handles the "jumptotab" router action: it maps a tab name to a HomeTabId and reopens the
 * "main/homepage" page with that id stored as a serializable extra. The home page later passes its
 * new intent to onNewIntent, which reads the same extra back and selects the matching TabLayout
 * tab. Both sides depend on the extra key "JumpToTabAction" being identical.
 */
package com.dallevex.pitaya.home.router

import android.content.Context
import android.content.Intent
import com.duowan.ark.util.KLog
import com.google.android.material.tabs.TabLayout
import com.dallevex.pitaya.home.tabinfo.HomeTabId
import com.dallevex.pitaya.home.tabinfo.ITabId
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import app.core.MapUtils

@RouterAction(desc = "跳转首页指定一级tab", hyAction = "jumptotab")
class JumpToTabAction : ActionHandler {

    companion object {
        const val TAG = "JumpToTabAction"

        /**
         * Only these three names are recognised, and HOME has no entry; for example "mine"
         * resolves to ME.
         */
        private val tabNameToTab: Map<String, HomeTabId> = mapOf(
            "livelist" to HomeTabId.FM,
            "message" to HomeTabId.MESSAGE,
            "mine" to HomeTabId.ME
        )

        fun onNewIntent(intent: Intent, findTab: (ITabId) -> TabLayout.Tab?) {
            val tab = intent.getSerializableExtra("JumpToTabAction")
            // A missing extra, or any value that is not a HomeTabId, becomes null, and the method
            // then returns without selecting a tab.
            val tabId = when(tab) {
                is HomeTabId -> tab
                else -> null
            }
            tabId?: return
            val actionTab = findTab(tabId)
            actionTab?.select()
        }
    }

    override fun doAction(context: Context?, params: ActionParams?) {
        if (params == null) {
            KLog.error(TAG, "no router info found")
            return
        }
        val name = params.getString("tabname")
        if (name == null) {
            KLog.error(TAG, "no 'tabname' parameter found")
            return
        }

        // A name missing from the map yields null, which is still sent as the extra; onNewIntent
        // then ignores it.
        val tabId = MapUtils.get(tabNameToTab, name, null)
        KLog.info(TAG, "jumpToTab $tabId")
        KRouterCore.builderFromString("main/homepage")
            .withSerializable("JumpToTabAction", tabId)
            .start(context)

    }
}

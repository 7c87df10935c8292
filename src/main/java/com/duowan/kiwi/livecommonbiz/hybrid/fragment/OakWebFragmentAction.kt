/*
 * Handles the half_screen router action. It reads the display options from the action parameters,
 * passes them to a new OakWebFragment through setParams, and then shows it.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.fragment

import android.content.Context
import com.duowan.HUYA.AdInfo
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams

@RouterAction(desc = "半屏弹窗", hyAction = "half_screen")
class OakWebFragmentAction: ActionHandler {
    override fun doAction(context: Context?, fg: ActionParams?) {
        val fragment = OakWebFragment()
        // Each option gets the same default whether fg is null or the key is absent. For example,
        // a null fg gives an empty url, isFull true and both from-ids "none".
        val url = fg?.getString("url", "") ?: ""
        val isFull = fg?.getBoolean("isFull", true) ?: true
        val ratio = fg?.getString("ratio", "") ?: ""
        val showTitle = fg?.getBoolean("showTitle", false) ?: false
        val isBgTransparent = fg?.getBoolean("isBgTransparent", false) ?: false
        val webId = fg?.getString("webId", "") ?: ""
        val showHide = fg?.getBoolean("showHide", false) ?: false
        val showProgressBar = fg?.getBoolean("showProgressBar", false) ?: false
        val fullScreenTop = fg?.getInt("fullScreenTop", 0) ?: 0
        val curFromId = fg?.getString("curFromId", "none") ?: "none"
        val extendFromId = fg?.getString("extFromId", "none") ?: "none"
        // adInfo is null when there is no bundle, no entry, or an entry of another type.
        val adInfo = fg?.getBundle()?.get("adInfo") as? AdInfo
        fragment.setParams(url, isFull, ratio, showTitle, isBgTransparent, webId, showHide, showProgressBar, fullScreenTop, adInfo, extendFromId, curFromId)
        fragment.show()
    }
}

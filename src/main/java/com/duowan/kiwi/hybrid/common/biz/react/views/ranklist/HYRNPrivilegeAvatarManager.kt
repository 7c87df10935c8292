/*
 * Registers HYRNPrivilegeAvatarView under the component name HYRNPrivilegeAvatarView. It unpacks
 * six fields of the "source" map (avatar uri, noble level and type, icon size, frame id and show
 * position) into a single setImage call.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNPrivilegeAvatarManager : SimpleViewManager<HYRNPrivilegeAvatarView>() {

    @ReactProp(name = "source")
    fun setView(view: HYRNPrivilegeAvatarView, params: ReadableMap) {
        val url = ReactHelper.safelyParseString(params, "uri", "")
        val level = ReactHelper.safelyParseInt(params, "nobleLevel", 0)
        // The JS key "frameId" becomes the view's decoId, which selects the pendant URL together
        // with showPos.
        val decoId = ReactHelper.safelyParseInt(params, "frameId", 0)
        val showPos = ReactHelper.safelyParseInt(params, "showPos", 0)
        val nobleType = ReactHelper.safelyParseInt(params, "nobleType", 0)
        // iconSize is in dp and the view multiplies it by screen density, so the default of 0
        // gives a zero-size badge.
        val iconSize = ReactHelper.safelyParseInt(params, "iconSize", 0)
        // The argument order differs from the reading order: nobleType goes third and iconSize
        // fourth, matching setImage's signature.
        view.setImage(url, level, nobleType, iconSize, decoId, showPos)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNPrivilegeAvatarView {
        return HYRNPrivilegeAvatarView(reactContext)
    }

    override fun getName(): String {
        return "HYRNPrivilegeAvatarView"
    }
}

/*
 * Registers HYRNPrivilegeAvatarView with React Native as HYRNPrivilegeAvatarView and unpacks the
 * source prop map into the four arguments of setImage.
 */
package com.dallevex.live.noble.rn

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNPrivilegeAvatarManager : SimpleViewManager<HYRNPrivilegeAvatarView>() {

    override fun getName(): String = "HYRNPrivilegeAvatarView"

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNPrivilegeAvatarView =
        HYRNPrivilegeAvatarView(reactContext)

    @ReactProp(name = "source")
    fun setView(view: HYRNPrivilegeAvatarView, params: ReadableMap) {
        // Each read passes a default, an empty string for uri and 0 for the numbers, and a
        // nobleLevel of 0 makes setImage clear the frame and badge.
        val avatar = ReactHelper.safelyParseString(params, "uri", "")
        val nobleLevel = ReactHelper.safelyParseInt(params, "nobleLevel", 0)
        val nobleType = ReactHelper.safelyParseInt(params, "nobleType", 0)
        val iconSize = ReactHelper.safelyParseInt(params, "iconSize", 0)

        view.setImage(avatar, nobleLevel, nobleType, iconSize)
    }
}

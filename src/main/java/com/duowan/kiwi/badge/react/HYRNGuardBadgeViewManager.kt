/*
 * Registers a native guard badge view for React Native under the name HYRNGuardBadgeView and
 * passes it the guard level and uri read from its source prop.
 */
package com.duowan.kiwi.badge.react

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

/**
 *  rn组件，guardBadge 专属
 */

class HYRNGuardBadgeViewManager constructor() : SimpleViewManager<HYRNGuardView>() {

    override fun getName(): String = "HYRNGuardBadgeView"

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNGuardView {
        return HYRNGuardView(reactContext)
    }

    @ReactProp(name = "source")
    fun setView(view: HYRNGuardView, params: ReadableMap) {
        // guardLevel falls back to the 0 given here, and the view is updated only when the parsed
        // uri is non-null.
        val guardLevel = ReactHelper.safelyParseInt(params, "guardLevel", 0)
        val uri = ReactHelper.safelyParseString(params,"uri","")
        uri?.let { view.setGuardInfo(it,guardLevel) }
    }
}

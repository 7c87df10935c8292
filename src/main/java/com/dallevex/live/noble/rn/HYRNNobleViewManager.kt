/*
 * Exposes HYRNNobleView to React Native under the name HYRNNobleView, and each update of the
 * source prop passes its nobleLevel and nobleType to setNobleLevel.
 */
package com.dallevex.live.noble.rn

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNNobleViewManager : SimpleViewManager<HYRNNobleView>() {
    override fun getName(): String {
        return "HYRNNobleView"
    }

    @ReactProp(name = "source")
    fun setView(view: HYRNNobleView, params: ReadableMap) {
        // Each field read passes 0 as its default, and a level of 0 hides the badge.
        view.setNobleLevel(
            ReactHelper.safelyParseInt(params, "nobleLevel", 0),
            ReactHelper.safelyParseInt(params, "nobleType", 0)
        )
    }

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNNobleView {
        return HYRNNobleView(reactContext)
    }



}

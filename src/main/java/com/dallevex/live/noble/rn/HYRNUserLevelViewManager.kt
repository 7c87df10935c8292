/*
 * Exposes HYRNUserLevelView to React Native as HYRNUserLevelView and forwards the level field of
 * the source prop to setLevel.
 */
package com.dallevex.live.noble.rn

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNUserLevelViewManager : SimpleViewManager<HYRNUserLevelView>() {
    override fun getName(): String {
        return "HYRNUserLevelView"
    }

    @ReactProp(name = "source")
    fun setView(view: HYRNUserLevelView, params: ReadableMap) {
        // The level read passes 0 as its default, and that value goes to setLevel like any other,
        // with no range check here.
        view.setLevel(
            ReactHelper.safelyParseInt(params, "level", 0)
        )
    }

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNUserLevelView {
        return HYRNUserLevelView(reactContext)
    }



}

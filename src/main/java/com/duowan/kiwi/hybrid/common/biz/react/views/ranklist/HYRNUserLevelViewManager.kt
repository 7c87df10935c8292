/*
 * Bridges HYRNUserLevelView to React Native: the manager creates the view and forwards the level
 * inside the "source" prop to it.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNUserLevelViewManager : SimpleViewManager<HYRNUserLevelView>() {

    @ReactProp(name = "source")
    fun setView(view: HYRNUserLevelView, params : ReadableMap) {
        // A missing or unparsable level becomes 0 before it reaches setLevel.
        val level = ReactHelper.safelyParseInt(params, "level", 0)
        view.setLevel(level)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNUserLevelView {
        return HYRNUserLevelView(reactContext)
    }

    override fun getName(): String {
        // This string must match the component name that the JS side requires.
        return "HYRNUserLevelView"
    }

}

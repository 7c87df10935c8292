/*
 * Bridges ReceptionLevelView to React Native as HYRNGuestLevelView. It reads "level" as an integer
 * and "isLight" as a boolean from the "source" map, then passes the flag to the view as 1 or 0.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import com.duowan.kiwi.ui.widget.view.ReceptionLevelView
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNGuestLevelViewManager : SimpleViewManager<ReceptionLevelView>() {

    @ReactProp(name = "source")
    fun setView(view: ReceptionLevelView, params: ReadableMap) {
        val level = ReactHelper.safelyParseInt(params, "level", 0)
        // Unlike the other managers here, the flag is parsed as a boolean and defaults to false
        // when absent.
        val isLight = ReactHelper.safelyParseBoolean(params, "isLight", false)
        // The view's setLevel takes the flag as an Int, so true maps to 1 and false maps to 0.
        if (isLight) {
            view.setLevel(level, 1)
        } else {
            view.setLevel(level, 0)
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReceptionLevelView {
        return ReceptionLevelView(reactContext)
    }

    override fun getName(): String {
        return "HYRNGuestLevelView"
    }
}

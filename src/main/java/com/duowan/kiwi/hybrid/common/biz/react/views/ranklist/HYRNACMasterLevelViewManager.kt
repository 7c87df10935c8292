/*
 * Exposes MasterLevelView to React Native as the native component HYRNACMasterLevelView, reading
 * one "source" map prop and passing its level and light flag to the view.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import com.duowan.kiwi.ui.widget.view.MasterLevelView
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNACMasterLevelViewManager : SimpleViewManager<MasterLevelView>() {
    @ReactProp(name = "source")
    fun setView(view: MasterLevelView, params: ReadableMap) {
        // A missing or unparseable "level" falls back to 0 through safelyParseInt's default.
        val level = ReactHelper.safelyParseInt(params, "level", 0)
        // Only the integer 1 counts as light, so 0, a missing key or any other number such as 2
        // gives false.
        val isLight = ReactHelper.safelyParseInt(params, "isLight", 0) == 1
        if (isLight) {
            view.setLevel(level, true)
        } else {
            view.setLevel(level, false)
        }
    }

    override fun createViewInstance(reactContext: ThemedReactContext): MasterLevelView {
        return MasterLevelView(reactContext)
    }

    override fun getName(): String {
        return "HYRNACMasterLevelView"
    }

}

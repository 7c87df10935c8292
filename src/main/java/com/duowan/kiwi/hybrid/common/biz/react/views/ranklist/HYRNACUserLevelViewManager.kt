/*
 * Registers HYRNACUserLevelView under the same component name and passes the "source" map's
 * "level" and "isLight" integers straight to setLevel. The master-level manager turns its flag
 * into a boolean; this one does not.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNACUserLevelViewManager : SimpleViewManager<HYRNACUserLevelView>() {

    @ReactProp(name = "source")
    fun setView(view: HYRNACUserLevelView, params: ReadableMap) {
        // Both values default to 0 when absent, and isLight stays an Int, so any number reaches
        // the view as given.
        view.setLevel(ReactHelper.safelyParseInt(params, "level", 0), ReactHelper.safelyParseInt(params, "isLight", 0))
    }

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNACUserLevelView {
        return HYRNACUserLevelView(reactContext)
    }

    override fun getName(): String {
        return "HYRNACUserLevelView"
    }

    companion object {
        const val TAG = "HYRNACUserLevelViewManager"
    }
}

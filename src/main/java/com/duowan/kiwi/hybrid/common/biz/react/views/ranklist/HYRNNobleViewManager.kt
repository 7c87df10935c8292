/*
 * Registers HYRNNobleView under the same component name and maps the "source" map's "nobleLevel"
 * and "nobleType" to setNobleLevel's level and attribute-type arguments.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.ranklist

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.dallevex.hybrid.react.utils.ReactHelper

class HYRNNobleViewManager : SimpleViewManager<HYRNNobleView>() {

    @ReactProp(name = "source")
    fun setView(view: HYRNNobleView, params: ReadableMap) {
        // Both default to 0, so a map without nobleLevel hides the badge because index -1 is out
        // of range.
        view.setNobleLevel(ReactHelper.safelyParseInt(params, "nobleLevel", 0), ReactHelper.safelyParseInt(params, "nobleType", 0))
    }

    override fun createViewInstance(reactContext: ThemedReactContext): HYRNNobleView {
        return HYRNNobleView(reactContext)
    }

    override fun getName(): String {
        return "HYRNNobleView"
    }
}

/*
 * Registers a Lizard component named RNView whose view is an HYLZRNView. The config prop is
 * unpacked into a url and two optional maps, which are passed to that view to load an RN fragment.
 */
package com.duowan.kiwi.videoplayer.hybrid.lizard.rn

import app.core.MapUtils
import com.dallevex.lizard.component.annotation.LizardComponent
import com.dallevex.lizard.component.annotation.LizardProp
import com.dallevex.lizard.component.manager.LZComponent
import com.dallevex.lizard.nodemanager.LZNodeContext

@LizardComponent(name = "RNView")
class HYLZRNComponent(lzNodeContext: LZNodeContext, lazyCreateView: Boolean) : LZComponent<HYLZRNView>(lzNodeContext, lazyCreateView) {
    override fun createView(): HYLZRNView {
        return HYLZRNView(getContext(), this)
    }

    /**
     * This runs each time config is set. If view is null at that moment, the config is dropped and
     * not kept for later.
     */
    @LizardProp(name = "config")
    fun setConfig(config: Map<String, Any>) {
        // A missing url becomes an empty string. If an entry holds a value of another type, its
        // cast throws ClassCastException.
        val url = MapUtils.get(
            config,
            "url",
            ""
        ) as String
        val extRouterParams = MapUtils.get(
            config,
            "extRouterParams",
            null
        ) as Map<String, Any>?
        val extAppInfo = MapUtils.get(
            config,
            "extAppInfo",
            null
        ) as Map<String, Any>?
        view?.addRNViewWithUrl(url, extAppInfo, extRouterParams)
    }

}

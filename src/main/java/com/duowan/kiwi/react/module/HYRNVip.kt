/*
 * Exposes a React Native native module whose only callable method, close(), posts two ArkUtils bus
 * events in order (landscape overlay click, then hide) to dismiss the VIP list.
 */
package com.duowan.kiwi.react.module

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.viplist.api.event.VipListEvent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

const val TAG = "HYRNVip"

class HYRNVip(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * React Native registers and looks up this module by this name.
     */
    override fun getName(): String {
        return TAG
    }

    @ReactMethod
    fun close() {
        ArkUtils.send(VipListEvent.ClickLandscapeOverlayView())
        ArkUtils.send(VipListEvent.HideVipListEvent())
    }

}

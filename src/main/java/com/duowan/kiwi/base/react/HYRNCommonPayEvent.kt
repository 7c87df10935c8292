/*
 * Relays PayCompletedEvent from the Ark event bus to React Native as the JS event
 * "kNotificationRnPayCompleted" with an empty payload. Events reach JS only between register and
 * unregister, which pair the base registration with the bus subscription.
 */
package com.duowan.kiwi.base.react

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.base.event.PayCompletedEvent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dallevex.hybrid.react.core.BaseReactEvent
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * 前端依赖该事件通知
 */
class HYRNCommonPayEvent(reactContext: ReactApplicationContext) : BaseReactEvent(reactContext) {

    /**
     * Delivered on the main thread, whichever thread sent the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPayCompleted(event: PayCompletedEvent) {
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit("kNotificationRnPayCompleted", Arguments.createMap())
    }

    override fun register() {
        super.register()
        // Subscribes to the bus after the base registration, so events are handled only once the
        // base has registered.
        ArkUtils.register(this)
    }

    override fun unregister() {
        super.unregister()
        // Without this, the bus would keep delivering events to this instance after it is
        // unregistered.
        ArkUtils.unregister(this)
    }
}

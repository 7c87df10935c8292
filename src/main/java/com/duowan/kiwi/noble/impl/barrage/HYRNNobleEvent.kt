/*
 * Forwards changes in the current user's NobleInfo to React Native as a device event. register
 * binds this object to the INobleInfo service through a ViewBinder, and every bindView callback
 * emits KEY_NOBLE_INFO_CHANGED with no payload. unregister removes that binding, so register and
 * unregister need to be called as a pair.
 */
package com.duowan.kiwi.noble.impl.barrage

import app.core.ServiceCenter2
import com.duowan.HUYA.NobleInfo
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.noble.api.INobleInfo
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dallevex.hybrid.react.core.BaseReactEvent

class HYRNNobleEvent(context: ReactApplicationContext) : BaseReactEvent(context) {

    companion object {
        const val TAG = "HYRNNobleEvent"
        const val KEY_NOBLE_INFO_CHANGED = "kNotificationCurrentUserNobleInfoDidQuery"
    }

    fun onNobleInfoChange() {
        // The payload is null, so JS listeners only learn that the info changed and must read it
        // themselves.
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(KEY_NOBLE_INFO_CHANGED, null)
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(INobleInfo::class.java).bindNobleInfo(this, object : ViewBinder<HYRNNobleEvent, NobleInfo>() {
            override fun bindView(hyrnNobleEvent: HYRNNobleEvent?, nobleInfo: NobleInfo?): Boolean {
                // The safe call skips the emit when the binder passes a null event object.
                hyrnNobleEvent?.onNobleInfoChange()
                return true
            }
        })
    }

    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(INobleInfo::class.java).unBindNobleInfo(this)
    }
}

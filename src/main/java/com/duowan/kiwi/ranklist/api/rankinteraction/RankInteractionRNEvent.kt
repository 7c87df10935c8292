/*
 * Forwards rank-related bus events to React Native JavaScript as device events. Each
 * RankEvents.OnConfigurationChanged or OnVisibilityChanged is handled on the main thread and
 * copied into a bridge map. The map is then emitted under its own event name, while null events
 * are logged and dropped. register and unregister pair the bus subscription with the base event's
 * own registration.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ranklist.api.event.RankEvents
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dallevex.hybrid.react.core.BaseReactEvent

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class RankInteractionRNEvent(context: ReactApplicationContext) : BaseReactEvent(context) {
    companion object {
        const val TAG = "RankInteractionRNEvent"

        /**
         * Keys and event names are matched by string on the JavaScript side, so renaming any of
         * them changes what listeners receive.
         */
        const val KEY_IS_VISIBLE = "isVisible"
        const val KEY_RANK_ID = "rankId"
        const val KEY_IS_LANDSCAPE = "isLandscape"

        const val KEY_VISIBILITY_CHANGED = "kRankInteractionVisibilityChanged"
        const val KEY_IS_LANDSCAPE_CHANGED = "kRankInteractionLandscapeChanged"
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onConfigurationChanged(callBack: RankEvents.OnConfigurationChanged?) {
        KLog.info(TAG, "onConfigurationChanged")
        if (callBack == null) {
            KLog.error(TAG, "onConfigurationChanged call back is null")
            return
        }
        val event = Arguments.createMap()
        event.putBoolean(KEY_IS_LANDSCAPE, callBack.isLandscape)
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(KEY_IS_LANDSCAPE_CHANGED, event)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onVisibilityChanged(callBack: RankEvents.OnVisibilityChanged?) {
        if (callBack == null) {
            KLog.error(TAG, "onVisibilityChanged call back is null")
            return
        }
        KLog.info(TAG, "onVisibilityChanged: visible: " + callBack.visible + " rankId: " + callBack.rankId)
        val event = Arguments.createMap()
        event.putBoolean(KEY_IS_VISIBLE, callBack.visible)
        // rankId is converted with toString, so listeners always receive a string under rankId.
        event.putString(KEY_RANK_ID, callBack.rankId.toString())
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(KEY_VISIBILITY_CHANGED, event)
    }

    override fun register() {
        super.register()
        ArkUtils.register(this)
    }

    override fun unregister() {
        super.unregister()
        ArkUtils.unregister(this)
    }
}

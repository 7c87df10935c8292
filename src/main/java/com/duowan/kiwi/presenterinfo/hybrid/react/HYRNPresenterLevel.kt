/*
 * Exposes a React Native module named HYRNPresenterLevel. JavaScript calls its close method, which
 * sends a NewPresenterLevelDialogFragmentClose event through ArkUtils; any closing is done by
 * whichever code subscribes to that event.
 */
package com.duowan.kiwi.presenterinfo.hybrid.react

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.presenterinfo.events.NewPresenterLevelDialogFragmentClose
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class HYRNPresenterLevel(reactContext: ReactApplicationContext?) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "HYRNPresenterLevel"
    }

    @ReactMethod
    fun close() {
        ArkUtils.send(NewPresenterLevelDialogFragmentClose())
    }
}

/*
 * Exposes a React Native bridge method that asks the host app to show a user card. It checks the
 * params map, parses "uid" to a long, posts a UserClickEvent through ArkUtils.call and resolves
 * the promise, or rejects with "INVALID_PARAMS" when the params or uid are unusable.
 */
package com.dallevex.live.hyext.module

import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import app.core.ParseUtil
import app.core.UserClickEvent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

class HYRNGuard(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    @ReactMethod
    fun showUserCard(params: ReadableMap?, promise: Promise?) {
        L.info(TAG, "showUserCard, params=$params")
        if (params == null) {
            promise?.reject("INVALID_PARAMS", "params is null")
            return
        }
        params.run {
            getString("nickName")
            // A missing or unparsable "uid" maps to -1, which is treated as "no user" and rejects
            // the promise.
            val anchorId = ParseUtil.parseLong(getString("uid"), -1L)
            if (anchorId == -1L) {
                promise?.reject("INVALID_PARAMS", "uid is missing or invalid")
                return
            }
            // Only the parsed id carries data here; the other constructor arguments are fixed
            // empty strings and zero.
            ArkUtils.call(UserClickEvent(anchorId, "", "", 0))
            promise?.resolve(null)
        }
    }
    /**
     * React Native uses this name to find the module from JavaScript, so it must match what the JS
     * side requests.
     */
    override fun getName() = TAG
    companion object {
        const val TAG = "HYRNGuard"
    }
}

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
        params?.run {
            getString("nickName")
            // A missing or unparsable "uid" maps to -1, which is treated as "no user" and drops
            // the call without resolving the promise.
            val anchorId = ParseUtil.parseLong(getString("uid"), -1L)
            if (anchorId == -1L) {
                return
            }
            // The user id is the only real value passed; the other event fields are left empty or
            // zero.
            ArkUtils.call(UserClickEvent(anchorId, "", "", 0))
        }
    }
    override fun getName() = TAG
    companion object {
        const val TAG = "HYRNGuard"
    }
}

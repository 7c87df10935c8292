/*
 * React Native native module registered under the name HYRNKiwiImageView; it declares no methods
 * that JavaScript can call.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class HYRNKiwiImageView(reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "HYRNKiwiImageView"
    }
}

/*
 * Reads the HY_IMMERSION_AD_VIDEO_CARD_DISPLAY config string and parses it with Gson into the
 * video card display settings.
 */
package com.duowan.kiwi.immersead.impl

import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.google.gson.Gson

import app.core.ServiceCenter2

/**
 * desc: 沉浸页视频广告位设置工厂
 */
object ImmersionAdVideoCardDisplayFactory : () -> ImmersionAdVideoCardDisplay {
    override fun invoke(): ImmersionAdVideoCardDisplay {
        try {
            // Gson returns null for an empty string, and that case falls back to (3, 5, 7). A
            // parse exception is logged and returns the same default.
            return Gson().fromJson(
                ServiceCenter2.getService(IDynamicConfigModule::class.java)
                    .getString(HY_IMMERSION_AD_VIDEO_CARD_DISPLAY, ""), ImmersionAdVideoCardDisplay::class.java
            ) ?: ImmersionAdVideoCardDisplay(3L, 5L, 7L)
        } catch (e: Exception) {
            KLog.error("ImmerseAdVideoView", "parse ImmersionAdVideoCardDisplay fail $e")
        }
        return ImmersionAdVideoCardDisplay(3L, 5L, 7L)
    }

}

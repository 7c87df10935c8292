/*
 * Sends the easter-egg barrage switch state to a mini app. Each call builds a map with an enable
 * flag of "1" or "0", serialises it to JSON, and posts it on the event bus as a HyExtEvent
 * addressed by the mini app uuid, the app_popup type and the send-switch notification name.
 */
package com.duowan.kiwi.base.barrage.easteregg.miniapp

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon
import com.dallevex.mtp.utils.json.JsonUtils
import com.dallevex.oak.miniapp.legacy.HyExtEvent
import app.core.MapUtils
import app.core.ServiceCenter2

object EasterEggMiniAppManager {

    const val TAG = "EasterEggMiniAppManager"

    private val extType = "app_popup"

    private val switchNotification = "kNotificationEasterEggSendSwitch"

    val getSwtichEvent = "kNotificationEasterEggGetSwitch"

    /**
     * Read from dynamic config on first use, with a fallback that depends on the test environment;
     * later config changes are not seen, because the value is cached.
     */
    private val extUuid: String by lazy (LazyThreadSafetyMode.NONE) {
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("hyadr_easter_egg_miniapp_uuid", if (ArkValue.isTestEnv()) "s4t07su3" else "37ztov23")
    }

    private fun buildData(on : Boolean) : Map<String, String> {
        val enable = on.so("1") ?: "0"
        return HashMap<String, String>().apply {
            MapUtils.put(this, "enable", enable)
        }
    }

    private fun postMessageToMiniApp(on : Boolean, messageName : String) {
        val data = buildData(on)
        KLog.info(TAG, "[switch] extString=$extUuid, extType=$extType, map=${data}")
        ArkUtils.send(HyExtEvent.c(extUuid, extType, messageName, JsonUtils.toJson(data)))
    }


    /**
     * Reports the switch state held by ILiveCommon, whereas switch sends the caller's value.
     */
    fun onGetSwitch() {
        postMessageToMiniApp(ServiceCenter2.getService(ILiveCommon::class.java).isEasterEggBarrageSwitchOn, switchNotification)
    }

    fun switch(on : Boolean) {
        postMessageToMiniApp(on, switchNotification)
    }


}

/*
 * Picks a room guide configuration by the meeting room mode and posts it on the event bus. Both
 * configurations are JSON strings from dynamic config. They are parsed into FMLiveCustomGuideInfo
 * on first use and cached for the process, and the has* checks trigger the same parse.
 */
package com.duowan.kiwi.fm.module

import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.meeting.api.FMLiveCustomGuideInfo
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.meeting.api.MeetingEvent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlin.LazyThreadSafetyMode

class FMRoomGuideDynamicConfig : FMRoomAbstractGuide("FMRoomGuidePitaya") {

    override fun showGuide() {
        val roomMode = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.getRoomMode()
        val info: FMLiveCustomGuideInfo? = when (roomMode) {
            // Room modes 1 and 2 use the accompany config; every other mode, including unknown
            // ones, uses the social config. Nothing is posted if the chosen config is null.
            1, 2 -> accompanyConfig
            else -> socialConfig
        }
        info?.let {
            ArkUtils.send(MeetingEvent.FMGuideConfigNotice(it))
        }

    }

    companion object {
        private const val ACCOMPANY_CONFIG = "FMLiveCustomGuideInfo"
        private const val SOCIAL_CONFIG = "MFLiveCustomGuideInfo"
        private const val TAG = "FMRoomGuidePitaya"

        /**
         * Computed once without locking. A null result is cached too, so an empty or unparsable
         * config stays null for the life of the process.
         */
        private val accompanyConfig: FMLiveCustomGuideInfo? by lazy(LazyThreadSafetyMode.NONE) {
            this.readConfig(ACCOMPANY_CONFIG)
        }

        private val socialConfig: FMLiveCustomGuideInfo? by lazy(LazyThreadSafetyMode.NONE) {
            this.readConfig(SOCIAL_CONFIG)
        }

        private fun readConfig(configName: String): FMLiveCustomGuideInfo? {
            val jsonStr = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(configName, "")
            // A blank or missing value yields null without parsing; malformed JSON is logged and
            // also yields null.
            return if (jsonStr.isNotBlank()) {
                try {
                    Gson().fromJson(jsonStr, FMLiveCustomGuideInfo::class.java)
                } catch (e: JsonParseException) {
                    KLog.error(TAG, e)
                    null
                }
            } else null
        }

        fun hasAccompanyConfig(): Boolean {
            return accompanyConfig != null
        }

        fun hasSocialConfig(): Boolean {
            return socialConfig != null
        }
    }

}
